/*
 * Mutable holder for a chat room event. It carries a type code, a random flag, a channel id and
 * the sender's OTOUserModel, plus the local user's title, sex, address and coin-range filters.
 * Every field is private, with a plain getter and setter, and values are stored exactly as given.
 */
package com.daldenor.voice.event;

import com.ixnenor.common.bean.OTOUserModel;

public class OtOChatRoomSmallEvent {
    private int type;
    private boolean isRadom;
    private String channel_id;
    private OTOUserModel sender;
    //自己部分
    private String title;
    //自己部分  1表示男生，2表示女生
    private int filter_sex;
    //自己部分  0 全国，1 市
    private int filter_address;
    //自己部分  最小值
    private int filter_charging_coin_small;
    //自己部分 最大值
    private int filter_charging_coin_big;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 when never set, which is neither of the two values listed for this field.
     */
    public int getFilter_sex() {
        return filter_sex;
    }

    public void setFilter_sex(int filter_sex) {
        this.filter_sex = filter_sex;
    }

    /**
     * Returns 0 when never set, which matches the first listed option.
     */
    public int getFilter_address() {
        return filter_address;
    }

    public void setFilter_address(int filter_address) {
        this.filter_address = filter_address;
    }

    public int getFilter_charging_coin_small() {
        return filter_charging_coin_small;
    }

    public void setFilter_charging_coin_small(int filter_charging_coin_small) {
        this.filter_charging_coin_small = filter_charging_coin_small;
    }

    /**
     * Stored as given; nothing keeps this value at or above filter_charging_coin_small.
     */
    public int getFilter_charging_coin_big() {
        return filter_charging_coin_big;
    }

    public void setFilter_charging_coin_big(int filter_charging_coin_big) {
        this.filter_charging_coin_big = filter_charging_coin_big;
    }

    /**
     * Bean-style accessor pair isRadom/setRadom backed by the isRadom field.
     */
    public boolean isRadom() {
        return isRadom;
    }

    public void setRadom(boolean radom) {
        isRadom = radom;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public OTOUserModel getSender() {
        return sender;
    }

    public void setSender(OTOUserModel sender) {
        this.sender = sender;
    }

}
