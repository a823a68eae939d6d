/*
 * Lets pulls refresh but hands any gesture that moves sideways more than down, past the touch
 * slop, to the child views for the rest of that gesture. The start point and the sideways flag are
 * set on each down and cleared when the gesture ends.
 */
package com.daldenor.voice.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that leaves horizontal drags to its content (banners, pagers inside the list):
 * once a drag turns out horizontal, it is not taken for a pull.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Scaled touch slop in pixels; sideways moves at or under it never count as horizontal.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean isHorizontalDrag;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example with a slop of 16: 20 sideways and 10 down is horizontal, while 12
                // sideways and 5 down stays undecided and goes on to the super class.
                if (dx > touchSlop && dx > dy) {
                    isHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
