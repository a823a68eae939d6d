package com.daldenor.voice.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the app's own dialogs. It holds a plain Dialog ("dialog") whose content is the layout
 * setRes names; the constructor builds it, binds the subclass's views (ButterKnife) and calls
 * init(), so a subclass can use its bound views right after super(context). The window helpers
 * (setWith, setHeight, setBottomPop, setTrans ...) act on the dialog's window and are called by
 * the subclasses after show().
 */
public abstract class BaseDialog {

    protected Context context;
    protected Dialog dialog;
    private View view;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(setRes(), null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        init();
    }

    /** The dialog's layout. */
    public abstract int setRes();

    /** Runs once at the end of the constructor, after the views are bound. */
    public void init() {
    }

    public void show() {
        dialog.show();
    }

    /** Closes the dialog; the same instance can be shown again. */
    public void hide() {
        dialog.dismiss();
    }

    public String getStringStr(int resId) {
        return context.getResources().getString(resId);
    }

    /** Transparent window background, so only the layout's own background shows. */
    public void setTrans() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Width as a share of the screen width (1 = full width). */
    public void setWith(float ratio) {
        setWithSize((int) (context.getResources().getDisplayMetrics().widthPixels * ratio));
    }

    /** Width in px. */
    public void setWithSize(int width) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
    }

    /** Height as a share of the screen height. */
    public void setHeight(float ratio) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * ratio);
            window.setAttributes(lp);
        }
    }

    /** Shows the dialog at the bottom of the screen. */
    public void setBottomPop() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** Shows the dialog at the top of the screen. */
    public void setTopPop() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
    }

    /** Full screen width with no window padding. */
    public void setFullDialog() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /** Whether back and a touch outside close the dialog. */
    public void setCancel(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
    }
}
