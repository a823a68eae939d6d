/*
 * A reusable two-button text dialog whose views are looked up once in the constructor and kept in
 * final fields. Either setContent overload fills the texts. The longer one also hides the title or
 * the second line when it is empty. A tap closes the dialog, then tells the listener which button
 * was pressed.
 */
package com.ixnenor.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.common.R;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;

/**
 * The app's confirm dialog: an optional title, the message (and an optional second line), and a
 * cancel and a confirm button. Either button closes the dialog and then calls the listener.
 */
public class YouXinStyleTextDialog extends BGDialogBase implements View.OnClickListener {
    /**
     * The title's visibility stays as the layout defines it until setTipContent or the
     * five-argument setContent sets it.
     */
    private final TextView titleTv;
    private final TextView contentTv;
    private final TextView subContentTv;
    private final TextView cancelTv;
    private final TextView confirmTv;
    private SelectItemListener selectItemListener;

    public YouXinStyleTextDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_youxin_style_text_layout);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(ConvertUtils.dp2px(10)));
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        paddings(0);
        titleTv = findViewById(R.id.youxin_text_dialog_title_tv);
        contentTv = findViewById(R.id.youxin_text_dialog_content_tv);
        subContentTv = findViewById(R.id.youxin_text_dialog_sub_content_tv);
        cancelTv = findViewById(R.id.youxin_text_dialog_cancel_tv);
        confirmTv = findViewById(R.id.youxin_text_dialog_confirm_tv);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    /**
     * @param content 提示内容
     * @param cancel  取消按钮文字
     * @param confirm 确认按钮文字
     */
    public void setContent(String content, String cancel, String confirm) {
        // This overload leaves the title unchanged and always hides the second line.
        contentTv.setText(content);
        subContentTv.setVisibility(View.GONE);
        cancelTv.setText(cancel);
        confirmTv.setText(confirm);
    }

    /**
     * @param title      标题，空则不显示
     * @param content    提示内容
     * @param subContent 第二行说明，空则不显示
     */
    public void setContent(String title, String content, String subContent, String cancel, String confirm) {
        setTipContent(title);
        contentTv.setText(content);
        subContentTv.setText(subContent);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line.
        subContentTv.setVisibility(TextUtils.isEmpty(subContent) ? View.GONE : View.VISIBLE);
        cancelTv.setText(cancel);
        confirmTv.setText(confirm);
    }

    /**
     * 标题
     */
    public void setTipContent(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Without a listener, a tap only closes the dialog.
        if (selectItemListener == null) return;
        if (v.getId() == R.id.youxin_text_dialog_confirm_tv) {
            selectItemListener.onConfimClickListener();
        } else {
            selectItemListener.onCancleClickListener();
        }
    }

    public interface SelectItemListener {
        void onConfimClickListener();

        void onCancleClickListener();
    }
}
