/*
 * Shows a content view as a wrap-content pop-up placed relative to an anchor view.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Pop-up menus.
 */
public class PopWindowUtil {

    /**
     * Shows {@code content} in a pop-up at (x, y) inside {@code anchor}; a touch outside closes it.
     */
    public static PopupWindow popupWindowDown(Activity activity, View content, View anchor, int x, int y) {
        // The last argument makes the window focusable, so it takes key input while it is shown.
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        int[] location = new int[2];
        // Window coordinates of the anchor plus the offsets give the position; an anchor at (40,
        // 300) with x=10, y=20 shows the pop-up at (50, 320).
        anchor.getLocationInWindow(location);
        // For a finishing activity the window is still returned, but it is never shown.
        if (!activity.isFinishing()) {
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + x, location[1] + y);
        }
        return window;
    }
}
