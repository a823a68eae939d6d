package com.ixnenor.common.upload;

import java.util.List;

/**
 * Gets the addresses of the uploaded files once all of a batch are stored.
 */
public interface FileUploadCallback {
    void onUploadFileSuccess(List<String> fileUrlList);
}
