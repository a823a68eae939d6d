// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a popup laid over the whole content of
// the activity it belongs to. show() inflates the popup's own layout (getImplLayoutId) once, calls
// onCreate() and adds it over the activity's content (with a dimmed background unless the shadow is
// turned off); a tap on the background, the back key (the library's isDismissOnBackPressed default)
// or dismiss() removes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    private boolean created;
    private boolean hasShadowBg = true;
    protected boolean dismissOnTouchOutside = true;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when the popup builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the popup's content sits over the screen. */
    protected int getContentGravity() {
        return android.view.Gravity.CENTER;
    }

    /** Called once, after the content view is in place, before the popup first shows. */
    protected void onCreate() {
    }

    /** Builds the content view the first time; subclasses with their own views override it. */
    protected View createContentView() {
        int layoutId = getImplLayoutId();
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    public void setHasShadowBg(boolean hasShadowBg) {
        this.hasShadowBg = hasShadowBg;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            created = true;
            View content = createContentView();
            if (content != null) {
                FrameLayout.LayoutParams lp;
                ViewGroup.LayoutParams given = content.getLayoutParams();
                if (given != null) {
                    lp = new FrameLayout.LayoutParams(given.width, given.height, getContentGravity());
                } else {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity());
                }
                if (given instanceof MarginLayoutParams) {
                    MarginLayoutParams m = (MarginLayoutParams) given;
                    lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                }
                content.setClickable(true);
                addView(content, lp);
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissOnTouchOutside) {
                        dismiss();
                    }
                }
            });
            onCreate();
        }
        setBackgroundColor(hasShadowBg ? 0x7F000000 : 0x00000000);
        if (getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
        bringToFront();
        setFocusableInTouchMode(true);
        requestFocus(); // the back key comes to the popup first
        return this;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        }
    }

    /** Called after the popup was taken off the screen. */
    protected void onDismiss() {
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
