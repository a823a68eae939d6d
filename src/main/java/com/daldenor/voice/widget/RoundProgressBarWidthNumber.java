/*
 * Draws progress as a ring with the percentage centered inside, reusing the bar heights, colors
 * and paint of its horizontal parent class. onMeasure forces a square size and recomputes the
 * radius to fit it, and onDraw paints the track, the reached arc and the text with that radius.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.daldenor.voice.R;

public class RoundProgressBarWidthNumber extends HorizontalProgressBarWithNumber {
    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes take the unreached height, so the two rings have the same width.
        mReachedProgressBarHeight = (int) (mUnReachedProgressBarHeight * 1.0f);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarWidthNumber);
        // Field initializers run after super returns, so mRadius already holds 30dp here and
        // serves as the default.
        mRadius = (int) ta.getDimension(0, mRadius);
        ta.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    private int mRadius = dp2px(30);
    private int mMaxPaintWidth;

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMaxPaintWidth = Math.max(mReachedProgressBarHeight, mUnReachedProgressBarHeight);
        int expect = mRadius * 2 + mMaxPaintWidth + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(expect, widthMeasureSpec);
        int height = resolveSize(expect, heightMeasureSpec);
        int realWidth = Math.min(width, height);
        // Example: radius 60px, stroke 4 and no padding give expect 124; if the parent allows only
        // 100 wide, the view is 100 square and the radius shrinks to (100 - 4) / 2 = 48.
        mRadius = (realWidth - getPaddingLeft() - getPaddingRight() - mMaxPaintWidth) / 2;

        setMeasuredDimension(realWidth, realWidth);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        String text = getProgress() + "%";
        float textWidth = mPaint.measureText(text);
        // Ascent is negative, so this half-sum, once subtracted below, moves the baseline to
        // center the text vertically.
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.save();
        // Shifting by half the stroke width keeps the outer half of the stroke inside the view.
        canvas.translate(getPaddingLeft() + mMaxPaintWidth / 2, getPaddingTop() + mMaxPaintWidth / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mUnReachedBarColor);
        mPaint.setStrokeWidth(mUnReachedProgressBarHeight);
        canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
        mPaint.setColor(mReachedBarColor);
        mPaint.setStrokeWidth(mReachedProgressBarHeight);
        // The arc starts at 3 o'clock and sweeps clockwise; progress 25 of 100 sweeps 90 degrees.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360;
        canvas.drawArc(new RectF(0, 0, mRadius * 2, mRadius * 2), 0, sweepAngle, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);

        canvas.drawText(text, mRadius - textWidth / 2, mRadius - textHeight, mPaint);
        canvas.restore();

    }
}
