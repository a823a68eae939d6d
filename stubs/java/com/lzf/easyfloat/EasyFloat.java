// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat): one floating view laid over the activity it
// was built with (on top of that activity's content, placed by gravity and offsets); dismiss()
// takes it away, isShow() tells whether it is on screen.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;

import java.lang.ref.WeakReference;

public class EasyFloat {

    private static WeakReference<View> sShowing = new WeakReference<>(null);

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Takes the floating view off the screen, if one is showing. */
    public static void dismiss() {
        View view = sShowing.get();
        sShowing = new WeakReference<>(null);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static boolean isShow() {
        View view = sShowing.get();
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    public static class Builder {
        private final Activity activity;
        private View layout;
        private ShowPattern showPattern = ShowPattern.FOREGROUND;
        private int gravity = android.view.Gravity.TOP | android.view.Gravity.START;
        private int offsetX;
        private int offsetY;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(View layout) {
            this.layout = layout;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        /** Gravity inside the screen, then shifted by offsetX/offsetY pixels (negative = left/up). */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public void show() {
            if (layout == null || activity.isFinishing()) {
                return;
            }
            dismiss();
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            layout.setTranslationX(offsetX);
            layout.setTranslationY(offsetY);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(layout, lp);
            layout.setVisibility(View.VISIBLE);
            layout.bringToFront();
            sShowing = new WeakReference<>(layout);
        }
    }
}
