// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): an ImageView that "plays" the
// SVGADrawable it holds. A renderer stand-in: nothing is drawn, but the timing is kept: each loop
// lasts the animation's length, the callback hears onStep/onRepeat per loop and onFinished after the
// set number of loops (0 = endless); a cleared view drops its drawable after stopping.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Nothing is drawn here, unlike the library, which renders each frame of the animation into the
 * view.
 */
public class SVGAImageView extends AppCompatImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private boolean animating;
    private int loopsDone;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            loopsDone++;
            SVGAVideoEntity entity = entity();
            // This stub reports onStep only at the start of playing and at the end of each loop.
            // The library reports it for every frame played.
            if (callback != null && entity != null) {
                callback.onStep(entity.getFrames() - 1, 1.0);
            }
            if (loops > 0 && loopsDone >= loops) {
                stopAnimation(clearsAfterStop);
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            if (callback != null) {
                callback.onRepeat();
            }
            scheduleLoop();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    private SVGAVideoEntity entity() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? ((SVGADrawable) d).getVideoItem() : null;
    }

    /** Starts playing the SVGADrawable set on this view (nothing happens without one). */
    public void startAnimation() {
        if (entity() == null) {
            return;
        }
        handler.removeCallbacks(loopEnd);
        animating = true;
        loopsDone = 0;
        if (callback != null) {
            callback.onStep(0, 0.0);
        }
        scheduleLoop();
    }

    private void scheduleLoop() {
        SVGAVideoEntity entity = entity();
        if (entity == null) {
            animating = false;
            return;
        }
        long loopMs = Math.max(1, entity.getFrames() * 1000L / Math.max(1, entity.getFPS()));
        handler.postDelayed(loopEnd, loopMs);
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(loopEnd);
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animating) {
            stopAnimation(clearsAfterDetached);
        }
    }
}
