package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：提交订单评价的结果
 */
public class JsonRequestMyOrderList extends JsonRequestBase {
}
