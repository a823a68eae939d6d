// Stand-in for Tencent Cloud's foundation library (com.tencent.qcloud.core.auth.QCloudCredentials):
// the keys a request is signed with.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
