/*
 * A bottom dialog with an animation style that lets the user choose between posting a dynamic or a
 * video. Listeners are wired by hand through findViewById rather than ButterKnife, and a tap
 * outside the dialog dismisses it. Each choice dismisses the dialog and then calls the
 * SelectItemListener, which must be set before a row is tapped.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.View;

import com.ixnenor.common.dialog.BGDialogBase;
import com.daldenor.voice.R;

/**
 * <P>发布动态/视频 弹窗</P>
 */
public class PushDynamicOrVideoDialog extends BGDialogBase implements View.OnClickListener {

    private Context context;

    private SelectItemListener selectItemListener;

    public PushDynamicOrVideoDialog(Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_push_dynamic_video_layout);
        // 点击外部区域可消失
        setCanceledOnTouchOutside(true);
        showBottom();
        paddings(0);

        initView();
        initData();
    }

    private void initView() {
        // Both rows go to this dialog's onClick, which picks the action by view id.
        findViewById(R.id.push_dynamic_ll).setOnClickListener(this);
        findViewById(R.id.push_video_ll).setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_dynamic_ll:
                dismiss();
                selectItemListener.onPushDynamicListener();
                break;
            case R.id.push_video_ll:
                dismiss();
                selectItemListener.onPushVideoListener();
                break;
        }
    }

    /**
     * Neither case in onClick checks for null, so this must be called before the dialog is shown.
     */
    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public interface SelectItemListener {
        void onPushDynamicListener();

        void onPushVideoListener();
    }
}
