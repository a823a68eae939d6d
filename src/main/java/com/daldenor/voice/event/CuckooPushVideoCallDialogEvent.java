package com.daldenor.voice.event;

/**
 * 单聊界面使用,(用户拨打语音 时，拨打/接听 统一处理)
 */
public class CuckooPushVideoCallDialogEvent {
    /**
     * Raw JSON string. Receivers must parse it and handle null themselves.
     */
    public String customMsg;//json,布谷自定义消息
}
