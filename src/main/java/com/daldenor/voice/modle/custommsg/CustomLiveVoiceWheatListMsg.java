/*
 * Carries a room's list of MicWheatBean seats, and the constructor stamps the
 * MSG_ON_VOICE_LIVE_REFRESH_WHEAT_LIST type code on every instance.
 */
package com.daldenor.voice.modle.custommsg;

import com.alibaba.fastjson.annotation.JSONField;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：语音直播房间自定义信息
 */
public class CustomLiveVoiceWheatListMsg extends CustomMsg {
    /**
     * fastjson maps the JSON key even_wheat to this field. It starts as an empty raw ArrayList,
     * but the setter can replace it with null.
     */
    @JSONField(name = "even_wheat")
    protected List<MicWheatBean> evenWheatBeanArrayList = new ArrayList();

    public List<MicWheatBean> getEvenWheatBeanArrayList() {
        return evenWheatBeanArrayList;
    }

    public void setEvenWheatBeanArrayList(List<MicWheatBean> evenWheatBeanArrayList) {
        this.evenWheatBeanArrayList = evenWheatBeanArrayList;
    }

    public CustomLiveVoiceWheatListMsg() {
        setType(LiveRoomEvent.MSG_ON_VOICE_LIVE_REFRESH_WHEAT_LIST);
    }

}
