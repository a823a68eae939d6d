/*
 * Bottom menu for leaving a room, offering share, exit and cancel, plus a collect or uncollect row
 * unless the room id equals the saved user id. Share, exit and collect call the matching
 * LeaveRoomClickListener method when one is set and then hide the dialog. The listener is
 * optional: with none set, every button only closes the dialog.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

/**
 * 包名 com.daldenor.voice.dialog
 * 描述 ：离开房间界面
 */
public class LeaveRoomDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.share_room_tv)
    TextView shareTv;
    @BindView(R.id.exit_room_tv)
    TextView exitTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.tv_collect_room)
    TextView tv_collect_room;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    private LeaveRoomClickListener leaveRoomClickListener;
    /**
     * Compared with the saved user id to decide whether the collect row is shown; it is null when
     * the one-argument constructor is used.
     */
    private String roomId;
    /**
     * "1" means the room is already collected, so the row offers to cancel it; any other value,
     * null included, offers to collect.
     */
    private String isCollect;

    public LeaveRoomDialog(Context context) {
        super(context);
        initView(context);
    }


    public LeaveRoomDialog(Context context, String roomId, String isCollect) {
        super(context);
        this.roomId = roomId;
        this.isCollect = isCollect;
        initView(context);
    }

    @Override
    public void init() {
        super.init();
        setBottomPop();
        setTrans();
    }

    @Override
    public int setRes() {
        return R.layout.leave_room_layout;
    }

    private void initView(Context context) {
        // Uses the bound views, so they must exist when the constructor calls this. Example: with
        // the one-argument constructor, roomId and isCollect are null and equals(null) is false,
        // so the row is shown with the collection_room text.
        if (!SaveData.getInstance().getId().equals(roomId)) {
            if ("1".equals(isCollect)) {
                tv_collect_room.setText(getStringStr(R.string.cancel_collection));
            } else {
                tv_collect_room.setText(getStringStr(R.string.collection_room));
            }
            ll_collect.setVisibility(View.VISIBLE);
        } else {
            ll_collect.setVisibility(View.GONE);
        }
        shareTv.setOnClickListener(this);
        exitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        tv_collect_room.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_room_tv:
                if (leaveRoomClickListener != null) {
                    leaveRoomClickListener.onShareRoomClickListener();
                }
                // hide() runs after the listener returns, so the listener runs while the dialog is
                // still up.
                hide();
                break;
            case R.id.exit_room_tv:
                if (leaveRoomClickListener != null) {
                    leaveRoomClickListener.onLeaveRoomClickListener();
                }
                hide();
                break;
            case R.id.cancel_tv:
                hide();
                break;
            case R.id.tv_collect_room:
                if (leaveRoomClickListener != null) {
                    leaveRoomClickListener.onCollectRoomClickListener();
                }
                hide();
                break;

            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        setWith(1);

    }


    public void setLeaveRoomClickListener(LeaveRoomClickListener leaveRoomClickListener) {
        this.leaveRoomClickListener = leaveRoomClickListener;
    }

    public interface LeaveRoomClickListener {
        void onLeaveRoomClickListener();

        void onShareRoomClickListener();

        void onCollectRoomClickListener();
    }


}
