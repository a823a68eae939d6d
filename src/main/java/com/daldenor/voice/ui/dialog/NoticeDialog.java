/*
 * Top banner announcing a user's room with the name and the current time; it closes itself after
 * four seconds or, when tapped, closes and enters the room by its id. Both the timer's end and the
 * tap call the DialogDiss callback before hiding, and onDismiss calls it as well and cancels the
 * timer.
 */
package com.daldenor.voice.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.common.Common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 推送弹窗
 */
public class NoticeDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private String voice_id;
    private DialogDiss dialogDiss;
    private Activity mContext;
    /**
     * Created anew on each show; onDismiss cancels and clears it.
     */
    private CountDownTimer matchTimer;

    public NoticeDialog(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
    }

    public void show(String nickName, String id, DialogDiss dialogDiss) {
        super.show();
        setTopPop();
        setWith(0.98f);
        setTrans();
        this.dialogDiss = dialogDiss;
        // Runs 4000 ms with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
        matchTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (NoticeDialog.this.dialogDiss != null) {
                    NoticeDialog.this.dialogDiss.onDiss();
                }
                hide();
            }
        };
        matchTimer.start();
        setData(nickName, id);
    }

    public void setData(String nickName, String id) {
        voice_id = id;
        tv_name.setText(nickName);

        // Formats the time of the call as 24-hour hours and minutes, e.g. 14:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(System.currentTimeMillis());
        tv_time.setText(simpleDateFormat.format(date));
    }

    @OnClick(R.id.tv)
    public void onViewClicked() {
        if (dialogDiss != null) {
            dialogDiss.onDiss();
        }
        hide();
        // voice_id is the id passed to the latest show or setData call.
        Common.enterLiveRoom(mContext, voice_id);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialogDiss != null) {
            dialogDiss.onDiss();
        }

        if (matchTimer != null) {
            matchTimer.cancel();
            matchTimer = null;
        }
    }

    /**
     * Lets the caller react when the banner closes by timer, tap or dismissal.
     */
    public interface DialogDiss {
        void onDiss();
    }

    @Override
    public int setRes() {
        return R.layout.view_fans_notice;
    }
}
