/*
 * Debounces clicks: onNoDoubleClick runs only when more than 2000 ms have passed since the last
 * accepted click, e.g. accepted at 5000, 6500 ignored, 7001 accepted.
 */
package com.daldenor.voice.inter;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    private long lastClickTime = 0;

    public NoDoubleClickListener() {
    }

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();

        // Rejected clicks leave lastClickTime unchanged.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }

    }

    protected abstract void onNoDoubleClick(View v);
}
