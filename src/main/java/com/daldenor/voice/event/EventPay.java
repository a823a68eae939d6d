package com.daldenor.voice.event;

/**
 * Description:微信充值完成，刷新页面
 */
public class EventPay {
}
