package com.ixnenor.common.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * A solid rectangle drawable built by chained calls, e.g.
 * {@code new BGDrawable().color(Color.WHITE).cornerAll(15)}.
 */
public class BGDrawable extends GradientDrawable {

    public BGDrawable() {
        setShape(RECTANGLE);
    }

    public BGDrawable color(int color) {
        setColor(color);
        return this;
    }

    /**
     * The same corner radius (pixels) on all four corners.
     */
    public BGDrawable cornerAll(float radius) {
        setCornerRadius(radius);
        return this;
    }
}
