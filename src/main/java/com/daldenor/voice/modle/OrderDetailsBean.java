/*
 * Wraps one order's details as an OrderInfoBean in data, which is null until setData runs.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：订单详情
 */
public class OrderDetailsBean extends JsonRequestBase {
    private OrderInfoBean data;

    public OrderInfoBean getData() {
        return data;
    }

    public void setData(OrderInfoBean data) {
        this.data = data;
    }
}
