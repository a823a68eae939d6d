/*
 * Tags live room UI events so that receivers can tell them apart.
 */
package com.daldenor.voice.ui.common;

/**
 * 直播的枚举类型事件，用来区别事件
 */
public enum LiveRoomUIEvent {

    REFRESH, // 直播间数据刷新
    APPLY,  // 连麦申请刷新
    ERR,
    NOTIFY_MSG,
    REFRESH_WHEAT

}
