package com.daldenor.voice.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daldenor.voice.CuckooApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files: saving a bitmap, and reading one back scaled to a reasonable size.
 */
public class ImageUtil {

    private static final int MAX_SIDE = 1280;

    /** Writes the bitmap as "name.jpg" into the app's cache dir and returns the file. */
    public static File getSaveFile(Bitmap bitmap, String name) throws IOException {
        File file = new File(CuckooApplication.getInstances().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        }
        return file;
    }

    /** The image at the path, scaled down so no side exceeds 1280 px; null when unreadable. */
    public static Bitmap getBitmapByPath(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
