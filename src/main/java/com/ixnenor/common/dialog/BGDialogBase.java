package com.ixnenor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.common.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the app's dialogs: a window without title or frame that shows the subclass's content
 * view (the content view paints its own background). By default it is as wide as the screen less
 * a margin of 20dp each side and as tall as its content, centred; showBottom() docks it to the
 * bottom instead. padding(...)/paddings(...) change the margin, setWidth/setHeight the size.
 */
public class BGDialogBase extends Dialog {
    private View contentView;
    private QMUITipDialog loadingDialog;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;

    public BGDialogBase(Context context) {
        this(context, R.style.common_base_dialog);
    }

    public BGDialogBase(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int margin = ConvertUtils.dp2px(20);
            window.getDecorView().setPadding(margin, 0, margin, 0);
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        applyWindow();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
        applyWindow();
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * The space between the screen's edges and the content, in pixels.
     */
    public void padding(int left, int top, int right, int bottom) {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(left, top, right, bottom);
        }
    }

    public void paddings(int padding) {
        padding(padding, padding, padding, padding);
    }

    /**
     * The dialog's width in pixels (or a LayoutParams constant).
     */
    public void setWidth(int width) {
        this.width = width;
        applyWindow();
    }

    public void setHeight(int height) {
        this.height = height;
        applyWindow();
    }

    /**
     * Shows the dialog docked to the bottom of the screen.
     */
    public void showBottom() {
        gravity = Gravity.BOTTOM;
        applyWindow();
        show();
    }

    /**
     * Shows the dialog in the middle of the screen.
     */
    public void showCenter() {
        gravity = Gravity.CENTER;
        applyWindow();
        show();
    }

    public String getStringStr(int resId) {
        return getContext().getResources().getString(resId);
    }

    public void showLoadingDialog(String msg) {
        hideLoadingDialog();
        loadingDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void dismiss() {
        hideLoadingDialog();
        super.dismiss();
    }

    private void applyWindow() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
    }
}
