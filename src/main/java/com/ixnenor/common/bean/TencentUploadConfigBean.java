/*
 * Reads the storage upload settings and temporary keys from an answer that puts them next to code
 * and msg, not under a data object. If parsed with JsonRequestBase.getJsonObj, a failed body gives
 * code 0 with every field here null, so check isOk before use.
 */
package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Upload settings and temporary keys that the server hands out for the cloud object storage.
 */
public class TencentUploadConfigBean extends JsonRequestBase {
    private String region;//存储桶地域
    private String bucket;//存储桶
    private String tmpSecretId;//临时密钥id
    private String tmpSecretKey;//临时密钥
    private String sessionToken;//临时会话令牌
    /**
     * Both times are Strings of seconds; nothing here compares them with the clock, so a caller
     * must parse them to tell whether the keys are still valid.
     */
    private String startTime;//生效时间（秒）
    private String expiredTime;//过期时间（秒）

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }
}
