package com.daldenor.voice.event;

/*
* 1.OrderDetailActivity 礼物图标，礼物数量
* */
public class RefreshOrderDetailEvent {
}
