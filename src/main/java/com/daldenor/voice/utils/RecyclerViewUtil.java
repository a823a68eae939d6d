/*
 * Watches the list's touches without consuming them and, on finger up, classifies the move from
 * the down point. A move longer than the touch slop is reported as a left, up or down swipe to the
 * listener.
 */
package com.daldenor.voice.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the swipes made on a list: left, up (onTopTouchClick) and down (onBottomTouchClick). The
 * list still scrolls as usual.
 */
public class RecyclerViewUtil {

    /**
     * The system's minimum distance for a move to count as a drag, scaled to the screen.
     */
    private final int touchSlop;
    private OnLeftTouchClickListener listener;
    private float downX;
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    public RecyclerViewUtil(Context context, RecyclerView recyclerView) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A View holds a single touch listener, so this replaces any listener set on the list
        // before.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        onSwipe(event.getX() - downX, event.getY() - downY);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the RecyclerView, so scrolling is
                // unaffected.
                return false;
            }
        });
    }

    private void onSwipe(float dx, float dy) {
        if (listener == null) {
            return;
        }
        // The larger axis decides the direction. For example, with a slop of 24, dx -60 and dy 10
        // is a left swipe, while dx 10 and dy -40 is an up swipe (onTopTouchClick). Right swipes
        // and moves within the slop report nothing.
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx < -touchSlop) {
                listener.onLeftTouchClick();
            }
        } else if (dy < -touchSlop) {
            listener.onTopTouchClick();
        } else if (dy > touchSlop) {
            listener.onBottomTouchClick();
        }
    }

    public void setOnLeftTouchClickListener(OnLeftTouchClickListener listener) {
        this.listener = listener;
    }

    public interface OnLeftTouchClickListener {
        void onLeftTouchClick();

        void onTopTouchClick();

        void onBottomTouchClick();
    }
}
