/*
 * A private chat gift message that takes its type from C2CChatManagerKit.MSG_TYPE_PRIVATE_GIFT in
 * the constructor, so it stays in step with that constant. fillData and setGift both just store
 * the given gift reference.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.ixnenor.common.newgift.json.LiveGiftToBean;

/**
 * 说明：私聊礼物消息（类型 23），gift 为送礼接口返回的礼物
 */
public class CustomMsgPrivateGift extends CustomMsg {
    private LiveGiftToBean gift;

    public CustomMsgPrivateGift() {
        setType(C2CChatManagerKit.MSG_TYPE_PRIVATE_GIFT);
    }

    /**
     * 用送礼接口返回的礼物填充
     */
    public void fillData(LiveGiftToBean gift) {
        this.gift = gift;
    }

    public LiveGiftToBean getGift() {
        return gift;
    }

    public void setGift(LiveGiftToBean gift) {
        this.gift = gift;
    }
}
