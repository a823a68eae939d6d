// Stand-in for Tencent Cloud's foundation library
// (com.tencent.qcloud.core.auth.SessionQCloudCredentials): temporary keys with a session token,
// valid from startTime to expiredTime (seconds since the epoch).
package com.tencent.qcloud.core.auth;

/**
 * Holds temporary keys; validity is checked against the device clock in seconds and expiredTime
 * only, and an expiredTime of zero or less never expires.
 */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {

    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getToken() {
        return token;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return expiredTime <= 0 || now < expiredTime;
    }
}
