package com.ixnenor.common.upload;

import android.content.Context;

import com.ixnenor.common.upload.tencent.TencentUploadUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Uploads files to the app's cloud storage and calls back with the address each is stored under.
 * Create it when the screen opens: it fetches the storage settings at once, and uploads started
 * before they arrive are refused.
 */
public class FileUploadUtils {
    private final TencentUploadUtils uploadUtils;

    public FileUploadUtils(Context context) {
        uploadUtils = new TencentUploadUtils(context);
    }

    /**
     * @param fileBakPath the folder (key prefix, e.g. LiveConstant.IMG_DIR) to store the files in
     */
    public void uploadFile(String fileBakPath, List<File> files, FileUploadCallback callback) {
        uploadUtils.uploadFile(fileBakPath, files, callback);
    }

    /**
     * Uploads picked media; items that already are network addresses are passed on unchanged.
     */
    public void uploadFileLocalMedia(String fileBakPath, List<LocalMedia> media, FileUploadCallback callback) {
        uploadUtils.uploadFileLocalMedia(fileBakPath, media, callback);
    }

    /**
     * A FileUploadCallback in the form some screens write it (onSuccess).
     */
    public interface FileCallBacks extends FileUploadCallback {
        void onSuccess(List<String> fileUrlList);

        @Override
        default void onUploadFileSuccess(List<String> fileUrlList) {
            onSuccess(fileUrlList);
        }
    }

    /**
     * A FileUploadCallback in the form some screens write it (onFilesUpload).
     */
    public interface FileUploadCallBack extends FileUploadCallback {
        void onFilesUpload(List<String> fileUrlList);

        @Override
        default void onUploadFileSuccess(List<String> fileUrlList) {
            onFilesUpload(fileUrlList);
        }
    }
}
