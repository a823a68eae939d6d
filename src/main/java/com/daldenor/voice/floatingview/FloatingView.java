/*
 * Keeps one lazily made EnFloatingView in a process-wide instance and moves it between
 * FrameLayouts. The container is held weakly, so a finished activity's layout is not kept alive.
 * The icon, text and listener builders create the view on first use. attach places it in a layout,
 * or only remembers the layout if the view does not exist yet; add() then puts the view into that
 * remembered layout. detach takes it out of one layout. remove() drops the view altogether, so the
 * next builder call makes a fresh one without the earlier icon, text or listener.
 */
package com.daldenor.voice.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldenor.voice.CuckooApplication;

import java.lang.ref.WeakReference;

/**
 * Keeps the one floating room window (EnFloatingView) and puts it on the screen the user is on:
 * add() creates it, attach() shows it on an activity's content (or a frame layout), detach()
 * takes it off, remove() drops it. The builder calls return this, so they can be chained.
 */
public class FloatingView implements IFloatingView {

    /**
     * Double-checked locking; volatile makes the constructed instance visible to other threads
     * before they use it.
     */
    private static volatile FloatingView instance;

    private EnFloatingView mEnFloatingView;
    private WeakReference<FrameLayout> mContainer;
    /**
     * Applied both when the view is created and every time it is added to a layout.
     */
    private ViewGroup.LayoutParams mLayoutParams = defaultParams();

    private FloatingView() {
    }

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) {
                    instance = new FloatingView();
                }
            }
        }
        return instance;
    }

    @Override
    public FloatingView icon(String iconUrl) {
        ensureView();
        // The view is created first if needed, so this call works before add().
        mEnFloatingView.setIconImage(iconUrl);
        return this;
    }

    @Override
    public FloatingView text(String userName, String userId) {
        ensureView();
        mEnFloatingView.setTitle(userName, userId);
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener listener) {
        ensureView();
        mEnFloatingView.setMagnetViewListener(listener);
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Stored so later attach and add use it too, and applied at once if the view exists.
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout frameLayout) {
        // A null layout, or a view not made yet, only records the container. add() later uses it.
        // A null layout stored here makes add() do nothing.
        if (frameLayout == null || mEnFloatingView == null) {
            mContainer = new WeakReference<>(frameLayout);
            return this;
        }
        // Already in this layout, so it is not removed and added again.
        if (mEnFloatingView.getParent() == frameLayout) {
            return this;
        }
        // A view can have only one parent, so it leaves the old layout before it joins the new
        // one.
        if (mEnFloatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(frameLayout);
        frameLayout.addView(mEnFloatingView, mLayoutParams);
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        return attach(getActivityRoot(activity));
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    @Override
    public FloatingView detach(FrameLayout frameLayout) {
        // Removes the view only if this layout is its parent, so detaching an activity the view
        // has already left changes nothing there.
        if (mEnFloatingView != null && frameLayout != null && mEnFloatingView.getParent() == frameLayout) {
            frameLayout.removeView(mEnFloatingView);
        }
        // Forgets the container only if it is this one, so add() will not reuse a detached layout.
        if (mContainer != null && mContainer.get() == frameLayout) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingView add() {
        ensureView();
        FrameLayout container = mContainer == null ? null : mContainer.get();
        // The parent check keeps add() from adding the view a second time. With no remembered
        // container, the view is only created.
        if (container != null && mEnFloatingView.getParent() == null) {
            container.addView(mEnFloatingView, mLayoutParams);
        }
        return this;
    }

    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            // After this, getView returns null until a builder call or add() makes a new view.
            if (mEnFloatingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            mEnFloatingView = null;
        }
        return this;
    }

    @Override
    public EnFloatingView getView() {
        // Null before the first icon, text, listener or add call, and again after remove().
        return mEnFloatingView;
    }

    private void ensureView() {
        if (mEnFloatingView == null) {
            // Built with the application context, so the view does not hold any activity.
            mEnFloatingView = new EnFloatingView(CuckooApplication.getInstances());
            mEnFloatingView.setLayoutParams(mLayoutParams);
        }
    }

    private static FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Null for a null activity, or when the content view is not a FrameLayout. attach then
        // only stores that null.
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }

    private static FrameLayout.LayoutParams defaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // The margins are in pixels, so the 300 bottom offset differs in size between screens of
        // different density.
        params.setMargins(0, 0, 0, 300);
        return params;
    }
}
