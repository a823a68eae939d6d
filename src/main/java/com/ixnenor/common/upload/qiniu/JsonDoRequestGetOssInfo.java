package com.ixnenor.common.upload.qiniu;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of the upload-token request: the token an upload is sent with and the domain the stored
 * key is reachable under (url = domain + "/" + key).
 */
public class JsonDoRequestGetOssInfo extends JsonRequestBase {
    private String token;//上传凭证
    private String domain;//访问域名
    private String bucket;//存储空间

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
