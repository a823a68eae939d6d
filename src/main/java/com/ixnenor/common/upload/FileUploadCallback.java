package com.ixnenor.common.upload;

import java.util.List;

/**
 * Gets the addresses of the uploaded files once all of a batch are stored, or is told that an
 * upload failed (the user has been shown why).
 */
public interface FileUploadCallback {
    void onUploadFileSuccess(List<String> fileUrlList);

    default void onUploadFileError() {
    }
}
