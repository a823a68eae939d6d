/*
 * Draws its own track and fill in place of the platform progress drawable. onMeasure fixes the
 * height to a 6 dp bar plus padding, and onDraw paints a rounded grey track over the inner width,
 * then a rounded fill sized by progress / max.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.daldenor.voice.R;

/**
 * A flat, rounded horizontal progress bar (the sign-in week). Its max is 7, one step a day,
 * unless the layout sets android:max.
 */
public class HorizontalProgressBar extends ProgressBar {

    private static final int DAYS_OF_WEEK = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int barHeight;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style attribute keeps the base class in determinate horizontal mode.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        // Checks for the raw android:max attribute; only its absence sets the 7-day default, so a
        // value set in the layout wins.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "max") == null) {
            setMax(DAYS_OF_WEEK);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width takes whatever the parent offers, and resolveSize fits the wanted height into
        // the height spec.
        int height = resolveSize(barHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // Centres the bar vertically; a radius of half the height gives fully round ends.
        float top = (getHeight() - barHeight) / 2f;
        float radius = barHeight / 2f;
        rect.set(left, top, right, top + barHeight);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorTextG4));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Progress above max is clamped to a full bar, and a max of 0 or less gives no fill;
        // progress 3 of 7 fills 3/7 of the inner width, about 43%.
        float ratio = getMax() <= 0 ? 0 : Math.min(1f, getProgress() * 1f / getMax());
        if (ratio > 0) {
            rect.set(left, top, left + (right - left) * ratio, top + barHeight);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.live_main_color));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
