/*
 * Centered white confirmation dialog with a main message, an optional tip line, an optional small
 * line, and cancel and confirm buttons. Callers fill in the text through the setContent overloads
 * or the single-button setters and may register a SelectItemListener. Each button dismisses the
 * dialog first and then calls the matching listener method if a listener is set.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;

public class ToBlackDialog extends BGDialogBase implements View.OnClickListener{

    private Context context;
    private SelectItemListener selectItemListener;

    @BindView(R.id.content_text_tv)
    TextView contentTv;
    @BindView(R.id.cancel_text_tv)
    TextView cancelTv;
    @BindView(R.id.confim_text_tv)
    TextView confimTv;

    @BindView(R.id.content_tip_text_tv)
    TextView tipTv;
    @BindView(R.id.content_small_text_tv)
    TextView comtentSmallTv;


    /**
     * Callbacks for the two buttons; the dialog works without them and then only dismisses.
     */
    public interface SelectItemListener{
        void onCancleClickListener();
        void onConfimClickListener();
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public ToBlackDialog(Context cx) {
        super(cx, R.style.accompany_dialog_anim);
        context = cx;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_to_black_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        // White background with 30-unit rounded corners on the content view, inset 120 on the left
        // and right.
        BGViewUtil.setBackgroundDrawable(getContentView()
                ,new BGDrawable()
                        .color(Color.WHITE)
                        .cornerAll(30));
        padding(120,0,120,0);
        initView();
        initClassData();
    }

    @OnClick({R.id.cancel_text_tv, R.id.confim_text_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_text_tv:
                // Dismissing happens before the listener call, so the listener runs after the
                // dialog has started closing.
                dismiss();
                if (selectItemListener!=null){
                    selectItemListener.onCancleClickListener();
                }
                break;
            case R.id.confim_text_tv:
                dismiss();
                if (selectItemListener!=null){
                    selectItemListener.onConfimClickListener();
                }
                break;
        }
    }

    /**
     * 设置显示内容
     * @param content
     */
    public void setContent(String content){
        // Changes only the main message; the button labels keep their current text.
        contentTv.setText(content);
    }


    /**
     * 设置左边文字
     * @param content
     */
    public void setLeftContent(String content){
        cancelTv.setText(content);
    }

    /**
     * 设置右边文字
     * @param content
     */
    public void setRighttContent(String content){
        confimTv.setText(content);
    }


    /**
        设置显示内容
     * @param content
     * @param leftText 左边文字
     * @param rightText 右边边文字
     */
    public void setContent(String content,String leftText,String rightText){
        // Sets the message and both button labels in one call; the tip and small lines are left
        // unchanged.
        contentTv.setText(content);
        cancelTv.setText(leftText);
        confimTv.setText(rightText);
    }



    /**
     * 设置显示内容
     * @param content
     * @param leftText 左边文字
     * @param rightText 右边边文字
     */
    public void setContent(String tipContent,String content,String smallContent,String leftText,String rightText){
        // The tip and small lines are made visible only when given non-empty text; null or empty
        // text leaves their visibility and text as they were.
        contentTv.setText(content);
        cancelTv.setText(leftText);
        confimTv.setText(rightText);
        if (!TextUtils.isEmpty(tipContent)){
            tipTv.setVisibility(View.VISIBLE);
            tipTv.setText(tipContent);
        }

        if (!TextUtils.isEmpty(smallContent)){
            comtentSmallTv.setVisibility(View.VISIBLE);
            comtentSmallTv.setText(smallContent);
        }


    }

    private void initClassData() {
    }



    private void initView() {
    }

}
