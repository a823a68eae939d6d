package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daldenor.voice.R;

/**
 * The speaking ring around a seat's avatar: circles spread from the centre out to the maximum
 * width (setMaxWidth, the radius limit in px) and fade, while started.
 */
public class DiffuseView extends View {

    /** Px the circles grow per frame. */
    private static final int STEP = 2;
    /** Gap between two circles, in px of radius. */
    private static final int GAP = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxWidth;
    private int offset;
    private boolean isDiffuse;

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.white));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        invalidate();
    }

    public void start() {
        isDiffuse = true;
        invalidate();
    }

    public void stop() {
        isDiffuse = false;
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isDiffuse) {
            return;
        }
        int limit = maxWidth > 0 ? maxWidth : Math.min(getWidth(), getHeight()) / 2;
        if (limit <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int r = offset % GAP; r <= limit; r += GAP) {
            paint.setAlpha((int) (255 * (1 - r * 1f / limit)));
            canvas.drawCircle(cx, cy, r, paint);
        }
        offset += STEP;
        postInvalidateOnAnimation();
    }
}
