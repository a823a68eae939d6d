/*
 * Carries a seat id and gift earnings, both strings that stay null until set, and no constructor
 * stamps a type code.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomUpMic extends CustomMsg {
    private String wheat_id;

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }

    public String getGift_earnings() {
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
    }

    private String gift_earnings;

}
