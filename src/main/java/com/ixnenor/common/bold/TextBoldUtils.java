package com.ixnenor.common.bold;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Draws a text view's glyphs with an outline of the given width, which makes them look bolder than
 * the font's own weight (0 draws the plain glyphs).
 */
public class TextBoldUtils {

    public static void setTextBoldStyle(TextView textView, float strokeWidth) {
        Paint paint = textView.getPaint();
        paint.setStyle(strokeWidth > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        textView.invalidate();
    }
}
