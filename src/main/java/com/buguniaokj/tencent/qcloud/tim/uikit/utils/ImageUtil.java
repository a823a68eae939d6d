/*
 * Reads an image's pixel size from a content or file uri without decoding its pixels.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKit;

import java.io.InputStream;

/**
 * Image sizes.
 */
public class ImageUtil {

    /**
     * Width and height of the image behind a uri ({0, 0} when it can't be read).
     */
    public static int[] getImageSize(Uri uri) {
        int[] size = new int[]{0, 0};
        Context context = TUIKit.getAppContext();
        if (uri == null || context == null) {
            return size;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no bitmap is allocated and decodeStream returns null here.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return size;
        }
        // A failed decode leaves the out sizes at -1, which is clamped to 0.
        size[0] = Math.max(options.outWidth, 0);
        size[1] = Math.max(options.outHeight, 0);
        return size;
    }
}
