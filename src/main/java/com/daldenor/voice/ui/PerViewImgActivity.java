package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;

/**
 * One of the user's album images full screen (from the profile editor). The same screen as
 * ImagePreviewActivity: the image is passed under IMG_PATH and a tap closes it.
 */
public class PerViewImgActivity extends ImagePreviewActivity {

    public static void startPerViewImg(Context context, String img) {
        Intent intent = new Intent(context, PerViewImgActivity.class);
        intent.putExtra(IMG_PATH, img);
        context.startActivity(intent);
    }
}
