package com.daldenor.voice.ui.live.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.modle.LiveRoomInfoBean;
import com.daldenor.voice.ui.ReportActivity;

/**
 * The room's announcement (of the room the user is in) with a report entry, which opens the report
 * screen for the room.
 */
public class VoiceRoomGonggaoView extends LinearLayout {

    @BindView(R.id.tv_gonggao)
    TextView tvGonggao;

    public VoiceRoomGonggaoView(Context context) {
        this(context, null);
    }

    public VoiceRoomGonggaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_voice_room_gonggao, this, true);
        ButterKnife.bind(this);
        LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.getVoice() != null) {
            tvGonggao.setText(roomInfo.getVoice().getAnnouncement());
        }
    }

    @OnClick(R.id.ll_report)
    public void onViewClicked() {
        LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
        if (roomInfo == null || roomInfo.getVoice() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), ReportActivity.class);
        intent.putExtra("REPORT_USER_ID", roomInfo.getVoice().getUser_id());
        getContext().startActivity(intent);
    }
}
