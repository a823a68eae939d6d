/*
 * The same white, rounded card as the other dialogs, with one difference: neither the back key nor
 * a touch outside can close it. One of its two buttons must be pressed. Each tap closes the
 * dialog, then calls the matching listener if one is set. The text passed in is shown as given.
 */
package com.ixnenor.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.common.R;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;

/**
 * Explains why a permission is needed after the user denied it: "去设置" calls the confirm
 * listener (which opens the settings), "取消" the cancel listener. Both close the dialog.
 */
public class PremissionDialog extends BGDialogBase implements View.OnClickListener {
    private ConfimClickListener confimClickListener;
    private CancelClickListener cancelClickListener;

    public PremissionDialog(Context context, String content) {
        super(context);
        setContentView(R.layout.dialog_common_permission_layout);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(ConvertUtils.dp2px(10)));
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        paddings(0);
        // Together with the next line, this overrides the base class's
        // setCanceledOnTouchOutside(true), so only the buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.permission_dialog_content_tv)).setText(content);
        findViewById(R.id.permission_dialog_cancel_tv).setOnClickListener(this);
        findViewById(R.id.permission_dialog_confirm_tv).setOnClickListener(this);
    }

    public void setConfimClickListener(ConfimClickListener confimClickListener) {
        this.confimClickListener = confimClickListener;
    }

    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any click that is not on the confirm button counts as cancel.
        if (v.getId() == R.id.permission_dialog_confirm_tv) {
            if (confimClickListener != null) confimClickListener.onConfimClickListener();
        } else {
            if (cancelClickListener != null) cancelClickListener.onCancelClickListener();
        }
    }

    public interface ConfimClickListener {
        void onConfimClickListener();
    }

    public interface CancelClickListener {
        void onCancelClickListener();
    }
}
