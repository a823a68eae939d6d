package com.daldenor.voice.event;

/**
 * No fields and no BaseEvent parent. The class type is the whole signal.
 */
public class LocalEvent {//本地页面由用户切换到主播 需要刷新个人资料。badge显示
}
