/*
 * Plain holder for one contributor row on a ranking list, with every field, flags and amounts
 * included, stored as a String.
 */
package com.daldenor.voice.modle;

/**
 * 说明：贡献榜用户
 */
public class RankModel {
    private String user_nickname;
    private String avatar;
    /**
     * is_online and user_status are text codes whose values are not defined here, so compare them
     * as strings.
     */
    private String is_online;
    private String user_status;
    /**
     * sum and total are text, so sorting or adding them needs parsing; sorted as text, "9" would
     * come after "10".
     */
    private String sum;
    private String total;
    /**
     * address is free text with no format enforced here.
     */
    private String address;
    /**
     * level is text as well, so numeric comparisons need parsing first.
     */
    private String level;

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

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
