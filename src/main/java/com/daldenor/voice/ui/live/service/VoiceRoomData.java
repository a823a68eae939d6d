package com.daldenor.voice.ui.live.service;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.modle.LiveRoomInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：当前语音房间的数据：房间信息和公屏消息
 */
public class VoiceRoomData {
    private LiveRoomInfoBean roomInfo;
    /**
     * 公屏消息，消息列表直接使用这个列表
     */
    private final List<CustomMsg> textMsgs = new ArrayList<>();

    public LiveRoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(LiveRoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public List<CustomMsg> getTextMsgs() {
        return textMsgs;
    }

    public void addIMMsg(CustomMsg msg) {
        textMsgs.add(msg);
    }

    public void clearMsg() {
        textMsgs.clear();
    }
}
