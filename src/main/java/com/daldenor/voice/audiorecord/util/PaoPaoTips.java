package com.daldenor.voice.audiorecord.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short tips of the voice recorder, shown as a bubble in the middle of the screen.
 */
public class PaoPaoTips {

    private PaoPaoTips() {
    }

    public static void showDefault(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
