package com.daldenor.voice.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.orzangleli.xdanmuku.XAdapter;

import java.util.LinkedList;

/**
 * A one-line broadcast bar: items queue up and cross the bar one after another, from the right
 * edge to past the left edge, each drawn by the XAdapter's row view. The bar hides itself once
 * the queue is empty.
 */
abstract class DanmuBarView<M> extends FrameLayout {

    /** Time one item takes to cross the bar. */
    private static final long CROSS_TIME = 6000;

    private final LinkedList<M> queue = new LinkedList<>();
    private XAdapter<M> adapter;
    private boolean isShowing;
    private ObjectAnimator animator;

    DanmuBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }

    /** The adapter that draws one item. */
    protected abstract XAdapter<M> createAdapter();

    protected void addItem(M item) {
        if (item == null) {
            return;
        }
        queue.add(item);
        if (!isShowing) {
            showNext();
        }
    }

    private void showNext() {
        final M item = queue.poll();
        if (item == null) {
            isShowing = false;
            removeAllViews();
            setVisibility(View.GONE);
            return;
        }
        isShowing = true;
        setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = createAdapter();
        }
        removeAllViews();
        final View row = adapter.getView(item, null);
        if (row == null) {
            showNext();
            return;
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int barWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        animator = ObjectAnimator.ofFloat(row, View.TRANSLATION_X, barWidth, -row.getMeasuredWidth());
        animator.setDuration(CROSS_TIME);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showNext();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        queue.clear();
        isShowing = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
