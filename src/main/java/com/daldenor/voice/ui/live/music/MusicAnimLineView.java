/*
 * Draws four bars whose heights follow a sine wave while playing. A runnable that reposts itself
 * advances a frame counter every 80 ms and redraws, until cancel or detaching from the window
 * stops it.
 */
package com.daldenor.voice.ui.live.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daldenor.voice.R;

/**
 * The "now playing" mark of a song row: a few bars that rise and fall while playing (startPlay)
 * and lie flat when stopped (cancel).
 */
public class MusicAnimLineView extends View {

    private static final int BARS = 4;
    private static final long FRAME = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isPlaying;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying) {
                return;
            }
            frame++;
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public MusicAnimLineView(Context context) {
        this(context, null);
    }

    public MusicAnimLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.live_main_color));
    }

    public void startPlay() {
        // Guards against a second tick chain, which would advance the frames twice as fast.
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        post(tick);
    }

    public void cancel() {
        isPlaying = false;
        removeCallbacks(tick);
        // Resetting frame makes the next startPlay begin from the same pose.
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Four bars with three equal gaps take seven widths, so 70 px gives 10 px bars at offsets
        // 0, 20, 40 and 60.
        float barWidth = w / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            // Heights run from 0.3 to 1.0 of the height, each bar three frames ahead of the one
            // before; a stopped view shows every bar at 0.2.
            float level = isPlaying ? (float) (0.3 + 0.7 * Math.abs(Math.sin((frame + i * 3) * 0.4))) : 0.2f;
            float left = getPaddingLeft() + i * barWidth * 2;
            float bottom = getPaddingTop() + h;
            canvas.drawRect(left, bottom - h * level, left + barWidth, bottom, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
