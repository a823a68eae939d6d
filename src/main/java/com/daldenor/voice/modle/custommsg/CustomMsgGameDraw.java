/*
 * Carries three int flags and a voice_id for the draw event, and the constructor stamps the
 * MSG_GAME_DRAW type code so handlers can route it.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

/**
 * 说明：开始翻牌
 */
public class CustomMsgGameDraw extends CustomMsg {
    /**
     * The is_ flags are plain ints, not booleans. Each reads 0 until set, and the class does not
     * limit them to 0 or 1.
     */
    private int is_all_notify;
    private int is_male_screen;
    private int is_all_channel;
    private String voice_id;

    public CustomMsgGameDraw() {
        setType(LiveRoomEvent.MSG_GAME_DRAW);
    }

    public int getIs_all_notify() {
        return is_all_notify;
    }

    public void setIs_all_notify(int is_all_notify) {
        this.is_all_notify = is_all_notify;
    }

    public int getIs_male_screen() {
        return is_male_screen;
    }

    public void setIs_male_screen(int is_male_screen) {
        this.is_male_screen = is_male_screen;
    }

    public int getIs_all_channel() {
        return is_all_channel;
    }

    public void setIs_all_channel(int is_all_channel) {
        this.is_all_channel = is_all_channel;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }
}
