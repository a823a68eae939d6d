package com.daldenor.voice.event;

/**
 * 发布主播信息成功（或认证成功）
 */
public class AuthSendSuccessEvent {
}
