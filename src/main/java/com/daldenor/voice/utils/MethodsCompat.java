/*
 * Static wrappers that forward to Android framework calls. Three of them check the SDK level and
 * silently skip the call on older releases.
 */
package com.daldenor.voice.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;

/**
 * 版本兼容类
 */

public class MethodsCompat {

	public static void overridePendingTransition(Activity activity, int enter_anim, int exit_anim) {
		activity.overridePendingTransition(enter_anim, exit_anim);
	}

    public static Bitmap getThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options options) {
		return MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, options);
	}

	public static File getExternalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}

	public static void recreate(Activity context) {
		// Below Honeycomb nothing happens, so the activity is not rebuilt.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			context.recreate();
		}
	}

	public static void setLayerType(View view, int layerType, Paint paint) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Below Honeycomb the layer type is left as it was.
			view.setLayerType(layerType, paint);
		}
	}

	public static void setUiOptions(Window window, int uiOptions) {
		// Below Ice Cream Sandwich the options are dropped without notice.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			window.setUiOptions(uiOptions);
		}
	}

}
