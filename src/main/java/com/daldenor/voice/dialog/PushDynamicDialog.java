/*
 * A bottom-anchored dialog that offers video or picture for a new post and passes the choice to a
 * listener set by the caller. The constructor inflates the layout, binds the annotated views and
 * click method through ButterKnife, then docks the dialog at the bottom with zero padding. Each
 * handled choice dismisses the dialog before it calls the listener.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnenor.common.dialog.BGDialogBase;
import com.daldenor.voice.R;

/**
 * <p>发动态选择类型弹窗</p>
 */
public class PushDynamicDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.push_dynamic_delete_tv)
    TextView deleteImgTv;
    @BindView(R.id.push_dynamic_video_tv)
    TextView pushVideoTv;
    @BindView(R.id.push_dynamic_picture_tv)
    TextView pushImgTv;

    private String type;
    private DialogClickListener dialogClickListener;

    public PushDynamicDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_push_dynamic_layout);
        // Must come after setContentView, because binding looks the annotated ids up in the
        // content that was just set.
        ButterKnife.bind(this);
        showBottom();
        paddings(0);

        initView();
        initData();
    }

    private void initView() {
    }

    private void initData() {
    }

    @OnClick({R.id.push_dynamic_cancel_tv, R.id.push_dynamic_video_tv, R.id.push_dynamic_picture_tv, R.id.push_dynamic_delete_tv})
    @Override
    public void onClick(View v) {
        // Cancel only dismisses. The delete view is bound to this method too, but it matches no
        // case, so a tap on it falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.push_dynamic_cancel_tv: // 取消
                dismiss();
                break;
            case R.id.push_dynamic_video_tv: // 拍视频
                dismiss();
                dialogClickListener.onVideoClickListener();
                break;
            case R.id.push_dynamic_picture_tv: // 拍照及从相册选择文件
                dismiss();
                dialogClickListener.onPictureClickListener();
                break;
        }
    }

    /**
     * Replaces any earlier listener. The video and picture cases call it without a null check, so
     * it must be set before the user can tap either one.
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Both callbacks run after the dialog is already dismissed, so an implementation can open a
     * camera or picker screen right away.
     */
    public interface DialogClickListener {
        void onVideoClickListener();

        void onPictureClickListener();
    }
}
