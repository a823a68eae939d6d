// Stand-in for Tencent Cloud's foundation library
// (com.tencent.qcloud.core.auth.QCloudLifecycleCredentials): credentials that are valid for a time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /** Whether the credentials are still valid now. */
    boolean isValid();
}
