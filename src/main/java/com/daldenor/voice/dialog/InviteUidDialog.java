/*
 * Shows a white, round-cornered dialog 90% of the screen wide where the user types a uid; tapping
 * ok with non-blank text closes it and hands the trimmed text to the listener.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;

/**
 * 包名 com.daldenor.voice.dialog
 */
public class InviteUidDialog extends BGDialogBase implements View.OnClickListener {
    @BindView(R.id.ed)
    EditText ed;
    @BindView(R.id.ok)
    View ok;

    private UidInputListener uidInputListener;

    public InviteUidDialog(Context context) {
        super(context, R.style.dialogBlackBg);
        init();
    }

    /**
     * The content view is set first and bound second, so ed and ok exist when they are bound. On a
     * 1080 px screen the width is (int)(1080 * .9) = 972 px.
     */
    private void init() {
        setContentView(R.layout.dialog_input_uid_code);
        ButterKnife.bind(this);
        BGViewUtil.setBackgroundDrawable(getContentView(),
                new BGDrawable().color(Color.WHITE).cornerAll(30));
        setWidth((int) (ScreenUtils.getScreenWidth() * .9));
        paddings(0);
        initInput();
        initView();
        initData();
    }

    private void initInput() {

    }

    private void initView() {
        ok.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok) {
            String s = ed.getText().toString().trim();
            // Input of only spaces trims to empty, so it gets the toast and the dialog stays open.
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showShort(getStringStr(R.string.please_input_uid));
                return;
            }
            // The listener is called without a null check, so setUidInputListener must run before
            // the user can tap ok.
            dismiss();
            uidInputListener.onUidInputListener(s);
        }
    }

    public void setUidInputListener(UidInputListener uidInputListener) {
        this.uidInputListener = uidInputListener;
    }

    public interface UidInputListener {
        void onUidInputListener(String uid);
    }
}
