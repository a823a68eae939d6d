/*
 * Centered tip dialog, 80% of the screen wide, with a content text and cancel and confirm labels
 * that callers set through the setters. The user cannot close it with the back key or by touching
 * outside. Nothing in this class sets click handlers or dismisses it, so the caller has to do
 * that.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;

/**
 * 此类描述的是：扫描提示弹窗
 */

public class BogoScanTipsDialog extends BGDialogBase {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confrim)
    TextView tvConfrim;
    public BogoScanTipsDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_scan_tips);
        ButterKnife.bind(this);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable()
                .color(Color.WHITE)
                .cornerAll(20.0F));
        // Width is 80% of the screen, e.g. 1080 px gives 864 px.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        paddings(0);
        // Both flags are off, so neither an outside touch nor the back key closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);


    }

    /**
     * Works only after the constructor's ButterKnife.bind has filled tv_content.
     */
    public void setTv_content(String content){
        tv_content.setText(content);
    }
    public void setCancleText(String str){
        tvCancle.setText(str);
    }
    public void setConfrimText(String str){
        tvConfrim.setText(str);
    }
}
