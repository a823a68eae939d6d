/*
 * Describes one gift event. It names the recipient as a UserModel and as separate id and name
 * strings, and holds the gift's name, counts, icon and svga asset, earnings, ticket total and a
 * key. No constructor sets a type code, and every String and UserModel field stays null until set.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.http.okhttp.base.UserModel;

/**
 * 说明：发送礼物
 */
public class CustomSendGiftMsg extends CustomMsg {
    /**
     * to_user_id and to_user_name are separate fields that are set on their own, so this class
     * does not keep them consistent with to_user.
     */
    private UserModel to_user;
    private String key;

    public UserModel getTo_user() {
        return to_user;
    }

    public void setTo_user(UserModel to_user) {
        this.to_user = to_user;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    private String text;
    private String gift_name;
    /**
     * gift_num is a string while num is an int. They are separate fields, and neither setter
     * updates the other.
     */
    private String gift_num;
    private String icon;
    private String svga;
    private String gift_earnings;
    private int num;
    private int prop_id;
    private String to_user_name;
    /**
     * room_divide_info, num and prop_id are ints that read 0 until set. The earnings and ticket
     * totals are strings that callers must parse.
     */
    private int room_divide_info;
    private String total_ticket;
    private String to_user_id;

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

    public String getText() {
        return text;
    }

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

    public String getTo_user_name()
    {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name)
    {
        this.to_user_name = to_user_name;
    }
}
