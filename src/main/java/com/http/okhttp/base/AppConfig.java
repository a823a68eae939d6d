package com.http.okhttp.base;

import android.content.Context;

import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;

/**
 * Where the app's server is. MAIN_URL is the setting {@code server_url}: the system property of
 * that name when one is set (tests, the backend stand-in on a chosen port), otherwise the string
 * resource R.string.server_url (res/values/http.xml). The API lives under MAIN_URL + "/api".
 */
public class AppConfig {
    public static final String SERVER_URL_PROPERTY = "server_url";

    public static String MAIN_URL = readMainUrlOrNull();

    private static String readMainUrlOrNull() {
        try {
            return readMainUrl();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Reads the setting again (it may have changed) and keeps it in MAIN_URL. */
    public static String readMainUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            Context context = CuckooApplication.getInstances();
            if (context == null) {
                throw new IllegalStateException("server_url is not set: no system property, and no application to read the resource from");
            }
            url = context.getString(R.string.server_url);
        }
        url = url.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        MAIN_URL = url;
        return url;
    }

    /** The base of all API paths, from the current setting. */
    public static String getApiUrl() {
        return readMainUrl() + "/api";
    }
}
