/*
 * A FrameLayout that onTouchEvent moves with the finger. ACTION_DOWN stores the finger's screen
 * position and the view's own x/y and stops any running edge animation. ACTION_MOVE starts a drag
 * only once the finger has moved farther than the system touch slop, then places the view at its
 * start position plus the finger's offset, keeping y inside the parent. On ACTION_UP a drag
 * animates to the left or right edge, and a touch with no drag calls dealClickEvent.
 */
package com.daldenor.voice.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating view that follows the finger and, when let go, moves to the nearer side edge of its
 * parent (the magnet). A touch that barely moves is a click: dealClickEvent.
 */
public abstract class FloatingMagnetView extends FrameLayout {

    /**
     * The edge animation's duration, in milliseconds.
     */
    private static final long MAGNET_TIME = 300;

    private final int touchSlop;
    /**
     * Screen coordinates are used, so moving the view during the drag does not shift the measured
     * finger offset.
     */
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean isDragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once, in pixels for this display. It is the distance a touch must travel before it
        // counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /** A click on the view (a touch without a drag). */
    protected abstract void dealClickEvent();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                isDragging = false;
                // Stops a running edge animation, so a grab during it starts from where the view
                // is now.
                animate().cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a slop of 8, dx=5 and dy=6 give about 7.8, which is still a click; dx=6 and
                // dy=6 give about 8.5, which starts a drag.
                if (!isDragging && Math.hypot(dx, dy) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // x is not clamped while dragging, so the view can go partly off screen until
                    // moveToEdge pulls it back.
                    setX(downX + dx);
                    setY(clampY(downY + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    moveToEdge();
                } else {
                    dealClickEvent();
                }
                isDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch still snaps back to an edge after a drag, but it never counts
                // as a click.
                if (isDragging) {
                    moveToEdge();
                }
                isDragging = false;
                return true;
            default:
                // Other actions, including extra-finger events, go to the FrameLayout's own
                // handling.
                return super.onTouchEvent(event);
        }
    }

    /** Moves to the nearer side edge of the parent. */
    public void moveToEdge() {
        View parent = (View) getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        // Picks the edge by the view's centre. With a parent 1080 wide and a view 200 wide, x=300
        // gives a centre of 400, so it goes to 0; x=700 gives a centre of 800, so it goes to 880.
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(MAGNET_TIME).start();
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) {
            return y;
        }
        // With a parent 1920 high and a view 200 high, y stays in 0..1720. If the view is taller
        // than the parent, max makes it 0.
        return Math.max(0, Math.min(parent.getHeight() - getHeight(), y));
    }
}
