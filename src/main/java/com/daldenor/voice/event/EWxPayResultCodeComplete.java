package com.daldenor.voice.event;

/**
 * 微信 支付结果
 */

public class EWxPayResultCodeComplete {
    public String content;
    /**
     * Zero means success, so an unset default also reads as success.
     */
    public int WxPayResultCode;//0成功
}
