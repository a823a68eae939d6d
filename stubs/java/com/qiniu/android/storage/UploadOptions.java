// Stand-in for the Qiniu Android SDK (com.qiniu.android.storage.UploadOptions): extra upload
// settings (mime type); null means the defaults.
package com.qiniu.android.storage;

public class UploadOptions {

    public final String mimeType;

    public UploadOptions(String mimeType) {
        this.mimeType = mimeType;
    }
}
