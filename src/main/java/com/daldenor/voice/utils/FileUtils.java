package com.daldenor.voice.utils;

import android.graphics.Bitmap;

import com.daldenor.voice.CuckooApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves images to files.
 */
public class FileUtils {

    /** Writes the bitmap as a JPEG into the app's cache dir; null when it cannot be written. */
    public static File getFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(CuckooApplication.getInstances().getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }
}
