/*
 * BaseEvent subtype with no data; receivers act on its arrival alone.
 */
package com.daldenor.voice.event;

public class CuckooCashEvent extends BaseEvent {//添加支付宝,银行卡,支付宝提现成功刷新余额，关闭表格
}
