// Stand-in for the Qiniu Android SDK (com.qiniu.android.http.ResponseInfo): how an upload went.
package com.qiniu.android.http;

public class ResponseInfo {

    public static final int NetworkError = -1;
    public static final int InvalidArgument = -4;

    public final int statusCode;
    public final String error;
    public final String host;

    public ResponseInfo(int statusCode, String error, String host) {
        this.statusCode = statusCode;
        this.error = error;
        this.host = host;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + ", host=" + host + "}";
    }
}
