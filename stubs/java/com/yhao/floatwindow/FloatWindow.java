// Stand-in for FloatWindow (com.yhao.floatwindow.FloatWindow): floating windows kept by tag. build()
// makes the window for a view (size and place as fractions of the screen); show()/hide() add it to /
// take it off the WindowManager as an application overlay and tell the ViewStateListener; destroy(tag)
// removes it for good. Moving is not done: the window stays where it was placed.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {

    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> WINDOWS = new HashMap<>();

    private FloatWindow() {
    }

    public static B with(Context applicationContext) {
        return new B(applicationContext);
    }

    public static IFloatWindow get(String tag) {
        return WINDOWS.get(tag == null ? DEFAULT_TAG : tag);
    }

    public static void destroy(String tag) {
        IFloatWindow window = WINDOWS.remove(tag == null ? DEFAULT_TAG : tag);
        if (window != null) {
            window.dismiss();
        }
    }

    /** Screen dimension a size or position fraction is taken of. */
    public static final class Screen {
        public static final int width = 0;
        public static final int height = 1;
    }

    public static class B {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private int moveType;
        private int slideLeftMargin;
        private int slideRightMargin;
        private long moveDuration;
        private TimeInterpolator moveInterpolator;
        private ViewStateListener viewStateListener;
        private PermissionListener permissionListener;
        private boolean desktopShow;
        private String tag = DEFAULT_TAG;

        B(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        private int screen(int screenType) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return screenType == Screen.width ? dm.widthPixels : dm.heightPixels;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int screenType, float ratio) {
            this.width = (int) (screen(screenType) * ratio);
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            this.height = (int) (screen(screenType) * ratio);
            return this;
        }

        public B setX(int screenType, float ratio) {
            this.x = (int) (screen(screenType) * ratio);
            return this;
        }

        public B setY(int screenType, float ratio) {
            this.y = (int) (screen(screenType) * ratio);
            return this;
        }

        /**
         * setMoveType and setMoveStyle only store their values, which nothing reads, and
         * onMoveAnimStart and onMoveAnimEnd are never called; the library uses these settings to
         * make the window draggable.
         */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.moveDuration = duration;
            this.moveInterpolator = interpolator;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        /**
         * desktopShow is never read and onBackToDesktop is never called, so the window stays up
         * while the app is in the background; the library hides it there unless desktopShow is
         * set.
         */
        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        /** Makes the window (not shown yet); a window built earlier under the same tag is replaced. */
        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            // The library throws IllegalArgumentException when the tag is already in use, rather
            // than replacing the earlier window.
            destroy(tag);
            WINDOWS.put(tag, new Window(this));
        }
    }

    private static final class Window extends IFloatWindow {
        private final B b;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params;
        private boolean showing;

        Window(B b) {
            this.b = b;
            this.windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            int type = Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params = new WindowManager.LayoutParams(b.width, b.height, type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = b.x;
            params.y = b.y;
        }

        @Override
        public void show() {
            if (showing) {
                return;
            }
            if (b.view.getParent() == null) {
                windowManager.addView(b.view, params);
            }
            b.view.setVisibility(View.VISIBLE);
            showing = true;
            // onSuccess fires on each change from hidden to shown without any overlay permission
            // check, and onFail never fires; the library checks the permission first and asks for
            // it when it is missing.
            if (b.permissionListener != null) {
                b.permissionListener.onSuccess();
            }
            if (b.viewStateListener != null) {
                b.viewStateListener.onShow();
                b.viewStateListener.onPositionUpdate(params.x, params.y);
            }
        }

        @Override
        public void hide() {
            if (!showing) {
                return;
            }
            b.view.setVisibility(View.INVISIBLE);
            showing = false;
            if (b.viewStateListener != null) {
                b.viewStateListener.onHide();
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public View getView() {
            return b.view;
        }

        @Override
        void dismiss() {
            showing = false;
            if (b.view.getParent() != null) {
                try {
                    windowManager.removeView(b.view);
                } catch (RuntimeException ignored) {
                    // already gone
                }
            }
            if (b.viewStateListener != null) {
                b.viewStateListener.onDismiss();
            }
        }
    }
}
