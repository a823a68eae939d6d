/*
 * A two-button confirmation dialog on BaseDialog. Callers chain the setters to fill the title,
 * content and button labels, then call show. A tap on either button hides the dialog and then
 * calls the matching ConfirmDialogCallback method. With no callback set, a tap only hides the
 * dialog.
 */
package com.daldenor.voice.oto.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    private ConfirmDialogCallback callback;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The setters write straight into the bound views and return this for chaining. They need the
     * view binding to have filled those fields first, or they throw NullPointerException.
     */
    public ConfirmDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public ConfirmDialog setLeftButton(String text) {
        btnLeft.setText(text);
        return this;
    }

    public ConfirmDialog setRightButton(String text) {
        btnRight.setText(text);
        return this;
    }

    /**
     * Hides both divider views, line1 and line2. No method here shows them again.
     */
    public ConfirmDialog setLiveRoomType() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void show() {
        super.show();
        setWith(0.8f);
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setCancel(true);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_confirm;
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // hide() runs before the callback, so the callback sees the dialog already hidden and is
        // free to open another one.
        hide();
        switch (view.getId()) {
            case R.id.btn_left:
                if (callback != null)
                    callback.onClickLeft();
                break;
            case R.id.btn_right:
                if (callback != null)
                    callback.onClickRight();
                break;
        }
    }

    /**
     * Implemented by callers. Each button tap calls exactly one of these methods.
     */
    public interface ConfirmDialogCallback {
        void onClickLeft();
        void onClickRight();
    }
}
