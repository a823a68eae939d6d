/*
 * Gift-message payload built on CustomMsg, holding recipient id and name, prop id, an int count,
 * gift name and a string count, icon, svga, earnings, total_ticket and room_divide_info. The int
 * num and the string gift_num are separate fields and nothing keeps them in step.
 */
package com.daldenor.voice.modle;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class NormalSendGiftMsg extends CustomMsg {

    private String to_user_id;
    private int prop_id;
    private int num;
    /**
     * Kept as an int; nothing in this class gives it a meaning.
     */
    private int room_divide_info;
    private String text;
    private String gift_name;
    private String gift_num;
    private String icon;
    private String svga;
    private String gift_earnings;
    private String to_user_name;
    private String total_ticket;

    public int getRoom_divide_info() {
        return room_divide_info;
    }

    public void setRoom_divide_info(int room_divide_info) {
        this.room_divide_info = room_divide_info;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    /**
     * Overrides CustomMsg's text accessors to read and write this class's own text field, so text
     * set here is stored in this object.
     */
    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getGift_earnings() {
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getProp_id() {
        return prop_id;
    }

    public void setProp_id(int prop_id) {
        this.prop_id = prop_id;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }
}
