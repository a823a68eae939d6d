package com.daldenor.voice.event;

/**
 * 主播，正在开播，长时间回到后台后再回到首页（切换IM账号）会自动关播
 */
public class EventCloseRoom {
}
