/*
 * Holds one order's display data: counterpart name and avatar, sum, unit, day_time and status, all
 * strings. It is Serializable with only String fields, so it can be written whole.
 */
package com.daldenor.voice.peiwan.json;

import java.io.Serializable;

/**
 * 说明：一笔陪玩订单（评价页用）；status 为订单状态，如 "0" 未接单
 */
public class MyOrderModel implements Serializable {
    private String id;
    private String name;
    private String avatar;
    /**
     * sum is text, so parse it before any arithmetic, because + on strings concatenates.
     */
    private String sum;
    private String order_unit;
    private String day_time;
    /**
     * Compare status with equals, for example "0".equals(status), which also yields false rather
     * than throwing when status is null.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getOrder_unit() {
        return order_unit;
    }

    public void setOrder_unit(String order_unit) {
        this.order_unit = order_unit;
    }

    public String getDay_time() {
        return day_time;
    }

    public void setDay_time(String day_time) {
        this.day_time = day_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
