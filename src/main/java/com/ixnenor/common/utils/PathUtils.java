package com.ixnenor.common.utils;

import android.os.Build;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Paths of media picked with the picture selector.
 */
public class PathUtils {

    /**
     * The file to use for a picked item: the cropped file if it was cropped, else the compressed
     * one, else (Android 10+) the copy the selector made in the app's sandbox, else the real path.
     */
    public static String getLocalMediaPath(LocalMedia media) {
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (Build.VERSION.SDK_INT >= 29 && !TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}
