// Stand-in for Tencent Cloud's foundation library (com.tencent.qcloud.core.common.QCloudClientException):
// a failure on the client side (credentials, file, network).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
