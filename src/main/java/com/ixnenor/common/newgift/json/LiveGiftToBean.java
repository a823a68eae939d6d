package com.ixnenor.common.newgift.json;

/**
 * A gift that was given outside a room (post, video, chat, call): who gave what to whom; the
 * receiver's screen plays prop_svga when it is set.
 */
public class LiveGiftToBean {
    private String sendId;//送礼用户id
    private String to_user_id;//收礼用户id
    private String gift_id;//礼物id
    private String gift_name;//礼物名称
    private String gift_icon;//礼物图标
    private String gift_count;//数量
    private String gift_coin;//单价
    private String prop_svga;//全屏特效

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public String getGift_coin() {
        return gift_coin;
    }

    public void setGift_coin(String gift_coin) {
        this.gift_coin = gift_coin;
    }

    public String getProp_svga() {
        return prop_svga;
    }

    public void setProp_svga(String prop_svga) {
        this.prop_svga = prop_svga;
    }
}
