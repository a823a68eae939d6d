/*
 * Holds one order record as plain fields with a getter and setter each: several int ids, amounts
 * kept as text, a status code, refund and refusal texts, timestamps as strings, and a nickname,
 * avatar and online flag. Two extra getters turn the stored countdown values into a live figure by
 * subtracting the seconds since device boot taken from SystemClock.elapsedRealtime(). They only
 * read, so callers can poll them as often as they like without changing the object.
 */
package com.daldenor.voice.modle;

import android.os.SystemClock;

public class OrderInfoBean {

    private String content;
    private String denial_reason;
    private String refund_edit_time;
    private String refund_addtime;
    private String img;
    private String order_time;
    private int id;
    private int uid;
    private int touid;
    private int skills_id;
    private int game_id;
    /**
     * Amounts are kept as text and never parsed here, so any caller doing arithmetic must parse
     * them and handle null or malformed values itself.
     */
    private String total_coin;
    private String coin;
    private String total_income;
    private int num;
    private String calc_method;
    private String ordertime;
    private int status;
    private String refund_info;
    private String refuse_reason;//拒绝退款理由
    private String order_id;
    private String edit_time;
    private String addtime;
    private String user_nickname;
    private String avatar;
    private int is_online;
    private String game_name;
    /**
     * Compared against whole seconds since boot in getTime_left_show, so the value must be an end
     * point on that same clock, not a duration.
     */
    private long time_left;//服务倒计时
    private long last_time;//服务工作剩计时 剩余


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDenial_reason() {
        return denial_reason;
    }

    public void setDenial_reason(String denial_reason) {
        this.denial_reason = denial_reason;
    }

    public String getRefund_edit_time() {
        return refund_edit_time;
    }

    public void setRefund_edit_time(String refund_edit_time) {
        this.refund_edit_time = refund_edit_time;
    }

    public String getRefund_addtime() {
        return refund_addtime;
    }

    public void setRefund_addtime(String refund_addtime) {
        this.refund_addtime = refund_addtime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public int getSkills_id() {
        return skills_id;
    }

    public void setSkills_id(int skills_id) {
        this.skills_id = skills_id;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(String total_coin) {
        this.total_coin = total_coin;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCalc_method() {
        return calc_method;
    }

    public void setCalc_method(String calc_method) {
        this.calc_method = calc_method;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(String refund_info) {
        this.refund_info = refund_info;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public long getTime_left() {
        return time_left;
    }

    public void setTime_left(long time_left) {
        this.time_left = time_left;
    }

    /**
     * Result is time_left minus the current whole seconds since boot (milliseconds divided by 1000
     * in long arithmetic, so the fraction is dropped). For example, time_left 5000 at
     * elapsedRealtime 3,000,500 ms gives 5000 - 3000 = 2000. The value keeps falling on each call
     * and turns negative once the end point has passed; nothing here clamps it at zero.
     */
    public long getTime_left_show() {
        return time_left - SystemClock.elapsedRealtime() / 1000;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public long getLast_time_show() {
        // Same arithmetic as getTime_left_show, applied to last_time: last_time 4000 at 3,999,999
        // ms gives 4000 - 3999 = 1, and it goes negative after that.
        return last_time - SystemClock.elapsedRealtime() / 1000;
    }
}
