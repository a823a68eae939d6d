// Stand-in for AMap search (com.amap.api.services.core.AMapException): a failed search call.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final String AMAP_CLIENT_INVALID_PARAMETER = "invalid parameter";

    private final int errorCode;

    public AMapException(String message) {
        this(message, 1800);
    }

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
