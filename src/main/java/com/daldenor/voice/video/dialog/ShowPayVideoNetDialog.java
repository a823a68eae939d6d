/*
 * Builds the paid-video dialog from its layout and fills the cover and owner name from the video
 * data. Both buttons share one click listener, which hides the dialog and then calls the optional
 * callback. The constructor's body looks views up on dialog, so it relies on the base constructor
 * having built it.
 */
package com.daldenor.voice.video.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.RechargeActivity;

/**
 * Shown when the server answers that a video has to be paid for first: the video's cover and
 * owner, "back" (left, the callback's onClickLeft) and "recharge" (right: opens the recharge
 * screen, then onClickRight).
 */
public class ShowPayVideoNetDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Optional; while it is null the buttons only hide the dialog, and right still opens recharge.
     */
    private DialogClickCallback dialogClickCallback;

    public ShowPayVideoNetDialog(Context context, VideoModelBean videoData) {
        super(context);
        ImageView cover = dialog.findViewById(R.id.pay_video_cover_iv);
        TextView title = dialog.findViewById(R.id.pay_video_title_tv);
        // A null video leaves the cover and title as the layout has them.
        if (videoData != null) {
            GlideUtils.loadImgToView(videoData.getImg(), cover);
            title.setText(videoData.getUser_nickname());
        }
    }

    @Override
    public int setRes() {
        return R.layout.dialog_show_pay_video_net;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setCancel(false);
        dialog.findViewById(R.id.pay_video_left_tv).setOnClickListener(this);
        dialog.findViewById(R.id.pay_video_right_tv).setOnClickListener(this);
    }

    public void setDialogClickCallback(DialogClickCallback dialogClickCallback) {
        this.dialogClickCallback = dialogClickCallback;
    }

    @Override
    public void show() {
        super.show();
        setWith(0.8f);
    }

    @Override
    public void onClick(View v) {
        // Hidden before either action, so the dialog is gone even when no callback is set.
        hide();
        if (v.getId() == R.id.pay_video_left_tv) {
            if (dialogClickCallback != null) {
                dialogClickCallback.onClickLeft();
            }
        } else if (v.getId() == R.id.pay_video_right_tv) {
            // The recharge screen is started whether or not a callback is set, and the callback
            // runs after that start request.
            context.startActivity(new Intent(context, RechargeActivity.class));
            if (dialogClickCallback != null) {
                dialogClickCallback.onClickRight();
            }
        }
    }

    public interface DialogClickCallback {
        void onClickLeft();

        void onClickRight();
    }
}
