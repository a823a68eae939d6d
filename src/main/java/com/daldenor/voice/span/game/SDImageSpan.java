/*
 * getDrawable sizes the drawable, and both getSize and draw call it, so the width, margins and
 * alignment set before layout all take effect there. getSize widens the line's ascent and descent
 * when the image is taller than the font. draw then shifts the canvas to the left margin and the
 * chosen top before drawing.
 */
package com.daldenor.voice.span.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.daldenor.voice.span.level.IImageSpanHelper;

/**
 * An image in a line of text: a drawable resource, scaled to a width (setWidth, px; its own width
 * by default) keeping its aspect ratio, with margins on both sides, centred on the line or sitting
 * on its bottom (setVerticalAlignType).
 */
public class SDImageSpan extends ImageSpan {

    /**
     * Loaded once from the resource; when it is null, getDrawable falls back to ImageSpan's own
     * drawable.
     */
    private final Drawable drawable;
    private int width;
    private int marginLeft;
    private int marginRight;
    /**
     * Any value other than ALIGN_BOTTOM is drawn centred.
     */
    private int verticalAlignType = IImageSpanHelper.VerticalAlignType.ALIGN_MIDDLE;

    public SDImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        drawable = ContextCompat.getDrawable(context, resourceId);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setVerticalAlignType(int verticalAlignType) {
        this.verticalAlignType = verticalAlignType;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            return super.getDrawable();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Scales only when a width is set and both intrinsic sizes are positive: a 100x50 drawable
        // with width 60 becomes 60x30.
        if (width > 0 && w > 0 && h > 0) {
            h = (int) (h * (width * 1f / w));
            w = width;
        }
        // The bounds start at 0,0, so bounds.right is the image's width. Negative sizes, from
        // drawables with no intrinsic size, are clamped to 0.
        drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int imageHeight = bounds.height();
            // The surplus is split around the text: a font height of 40 and an image of 51 give an
            // extra of 11, so the ascent goes up by 5 and the descent down by 6.
            if (imageHeight > fontHeight) {
                int extra = imageHeight - fontHeight;
                fm.ascent = pfm.ascent - extra / 2;
                fm.descent = pfm.descent + (extra - extra / 2);
            } else {
                fm.ascent = pfm.ascent;
                fm.descent = pfm.descent;
            }
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The total advance is the left margin, the image width and the right margin.
        return marginLeft + bounds.right + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable d = getDrawable();
        int imageHeight = d.getBounds().height();
        float transY;
        if (verticalAlignType == IImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM) {
            transY = bottom - imageHeight;
        } else {
            // Centres the image in the line box: top 0, bottom 60 and an image 30 high give a top
            // of 15.
            transY = top + (bottom - top - imageHeight) / 2f;
        }
        canvas.save();
        canvas.translate(x + marginLeft, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
