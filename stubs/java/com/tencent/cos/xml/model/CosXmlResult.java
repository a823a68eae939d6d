// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.model.CosXmlResult): the answer to a request;
// accessUrl is where the object is fetched.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
