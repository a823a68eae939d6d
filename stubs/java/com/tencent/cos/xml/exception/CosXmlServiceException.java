// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.exception.CosXmlServiceException): an upload
// the server refused (its HTTP status is kept).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    private final int statusCode;

    public CosXmlServiceException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
