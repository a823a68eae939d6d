/*
 * Centered white tip dialog, 95% of the screen wide with 5 dp rounded corners, that closes on an
 * outside touch or a tap on its confirm text. Callers set the main text and the confirm label
 * through setContent.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;

/**
 * 包名 com.daldenor.voice.dialog
 * 描述 ：麦位提示
 */
public class LiveRoomMicTipDialog extends BGDialogBase {

    TextView tipTv;
    TextView contentTv;
    TextView comtentSmallTv;
    TextView confimTv;
    private Context context;

    public LiveRoomMicTipDialog(Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }


    private void init() {
        setContentView(R.layout.dialog_live_room_mic_tip_layout);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        BGViewUtil.setBackgroundDrawable(getContentView(),
                new BGDrawable().color(Color.WHITE).cornerAll(ConvertUtils.dp2px(5)));
        // Example: a 1080 px screen gives (int)(1080 * .95) = 1026 px.
        setWidth((int) (ScreenUtils.getScreenWidth() * .95));
        initView();
    }

    private void initView() {
        // Views are found by id here rather than bound, so they exist as soon as the constructor
        // returns and setContent may be called right away.
        contentTv =  findViewById(R.id.content_text_tv);
        confimTv =  findViewById(R.id.confim_text_tv);
        tipTv =  findViewById(R.id.content_tip_text_tv);
        comtentSmallTv = findViewById(R.id.content_small_text_tv);
        findViewById(R.id.confim_text_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String content, String confim) {
        // A null text shows as empty in a TextView.
        contentTv.setText(content);
        confimTv.setText(confim);
    }
}
