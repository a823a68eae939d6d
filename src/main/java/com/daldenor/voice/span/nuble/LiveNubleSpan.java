/*
 * Measures and draws a bitmap icon followed by the level name and the text. Glide loads the icon
 * asynchronously into a field, so getSize and draw give it zero width until it arrives. Both scale
 * the icon to the paint's font height, keeping its aspect ratio. getSize copies the paint's
 * metrics, so the span never changes the line height.
 */
package com.daldenor.voice.span.nuble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A badge in a line of room text: an icon loaded from its URL (the noble / gift icon, as high as
 * the text) followed by an optional text. The text view redraws once the icon has loaded.
 */
public class LiveNubleSpan extends ReplacementSpan {

    /**
     * Supplies Glide's context and is re-set after the load. With a null view, no icon is ever
     * loaded.
     */
    private final TextView textView;
    private Bitmap icon;
    private String levelName = "";
    private String text = "";

    public LiveNubleSpan(TextView textView) {
        this.textView = textView;
    }

    /** The icon's URL and the level's name (drawn after the icon, before the text). */
    public void setLevel(String iconUrl, String levelName) {
        this.levelName = levelName == null ? "" : levelName;
        // An empty URL leaves any earlier icon in place, while the level name is still updated.
        if (TextUtils.isEmpty(iconUrl) || textView == null) {
            return;
        }
        Glide.with(textView.getContext()).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                icon = resource;
                // Measures the line again with the icon's width.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /**
     * The drawn text comes from these fields, not from the characters the span replaces.
     */
    private String label() {
        return levelName + text;
    }

    /**
     * Gives the width of the icon scaled to the font height: a 64x32 icon with ascent -15 and
     * descent 5 (height 20) gets 40. A missing or zero-height icon gets 0.
     */
    private float iconWidth(Paint paint) {
        if (icon == null || icon.getHeight() == 0) {
            return 0;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float h = fm.descent - fm.ascent;
        return icon.getWidth() * h / icon.getHeight();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        // Rounded up so the drawn icon and text fit inside the reported advance.
        return (int) Math.ceil(iconWidth(paint) + paint.measureText(label()));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        float w = iconWidth(paint);
        if (icon != null && w > 0) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The bitmap is stretched from the baseline's ascent to its descent, the same height
            // used for its width, and the label starts where the bitmap ends.
            canvas.drawBitmap(icon, null, new RectF(x, y + fm.ascent, x + w, y + fm.descent), paint);
        }
        String label = label();
        if (!label.isEmpty()) {
            canvas.drawText(label, x + w, y, paint);
        }
    }
}
