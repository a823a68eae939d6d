package com.buguniaokj.tencent.qcloud.tim.uikit.event;

import com.ixnenor.common.newgift.json.LiveGiftToBean;

/**
 * Posted when a gift message arrives in the open one-to-one chat, so the screen plays the gift.
 */
public class OtoSvgaEvent {

    private LiveGiftToBean giftToBean;

    public OtoSvgaEvent(LiveGiftToBean giftToBean) {
        this.giftToBean = giftToBean;
    }

    public LiveGiftToBean getGiftToBean() {
        return giftToBean;
    }
}
