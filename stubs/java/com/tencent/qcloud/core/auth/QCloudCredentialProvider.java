// Stand-in for Tencent Cloud's foundation library
// (com.tencent.qcloud.core.auth.QCloudCredentialProvider): gives the credentials for a request.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;
}
