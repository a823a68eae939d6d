package com.http.okhttp.base;

/**
 * Request-related switches of the app, taken from the saved configuration (ConfigModel): the
 * address the splash image opens, and whether the room heat heartbeat is requested at all.
 */
public class RequestConfig {
    private final String splashUrl;
    private final int requestIntervalIsOnLine;

    private RequestConfig(String splashUrl, int requestIntervalIsOnLine) {
        this.splashUrl = splashUrl;
        this.requestIntervalIsOnLine = requestIntervalIsOnLine;
    }

    /** The switches as the last saved configuration has them. */
    public static RequestConfig getConfigObj() {
        ConfigModel config = ConfigModel.getInitData();
        return new RequestConfig(config.getSplash_url(), config.getRequest_interval_is_online());
    }

    public String getSplashUrl() {
        return splashUrl;
    }

    public int getRequestIntervalIsOnLine() {
        return requestIntervalIsOnLine;
    }
}
