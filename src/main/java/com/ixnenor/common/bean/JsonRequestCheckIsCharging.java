package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of the check whether a call with a user is charged.
 */
public class JsonRequestCheckIsCharging extends JsonRequestBase {
    private int is_need_charging;//是否需要付费 1是
    private int is_free;//是否免费时段 1是
    private String charging_coin;//每分钟价格

    public int getIs_need_charging() {
        return is_need_charging;
    }

    public void setIs_need_charging(int is_need_charging) {
        this.is_need_charging = is_need_charging;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getCharging_coin() {
        return charging_coin;
    }

    public void setCharging_coin(String charging_coin) {
        this.charging_coin = charging_coin;
    }
}
