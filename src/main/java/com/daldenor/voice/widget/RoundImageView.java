/*
 * Draws an image view whose content is clipped to a rectangle with 12-pixel rounded corners.
 * onLayout caches the view size, and onDraw builds the clip path from that size before the image
 * draws.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Description 圆角矩形图片
 */

public class RoundImageView extends AppCompatImageView {
    float width, height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so those
        // versions draw in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Views 12 pixels or smaller in either dimension are drawn without clipping.
        if (width > 12 && height > 12) {
            final int mRadius = 12;
            Path path = new Path();
            // The path runs clockwise from the top edge, and each quadTo uses the corner as its
            // control point; on a 100 by 80 view the top-right curve goes from (88,0) to (100,12).
            path.moveTo(0 + mRadius, 0);
            path.lineTo(0 + (width - mRadius), 0);
            path.quadTo(0 + width, 0, 0 + width, 0 + mRadius);
            path.lineTo(0 + width, 0 + (height - mRadius));
            path.quadTo(0 + width, 0 + height, 0 + (width - mRadius), 0 + height);
            path.lineTo(0 + mRadius, 0 + height);
            path.quadTo(0, 0 + height, 0, 0 + (height - mRadius));
            path.lineTo(0, 0 + mRadius);
            path.quadTo(0, 0, 0 + mRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
