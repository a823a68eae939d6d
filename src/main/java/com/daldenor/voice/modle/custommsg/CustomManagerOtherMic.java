/*
 * Holds a seat id, seat type and gift earnings as strings; no constructor sets a type code, so the
 * caller must assign it.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：创建者/房管
 */
public class CustomManagerOtherMic extends CustomMsg {
    private String wheat_id;
    /**
     * Starts as an empty string, unlike wheat_id and gift_earnings, so getWheat_type returns
     * non-null unless a setter passes null.
     */
    private String wheat_type = "";

    public String getWheat_type() {
        return wheat_type;
    }

    public void setWheat_type(String wheat_type) {
        this.wheat_type = wheat_type;
    }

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
