package com.daldenor.voice.event;

/**
 * IM登陆成功
 */
public class CuckooOnLoginTimSuccessEvent {
}
