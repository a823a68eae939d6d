package com.daldenor.voice.event;

/**
 * No payload, so receivers cannot tell which action triggered the refresh.
 */
public class RefreshMusicEvent {//MusicSelectBottomSheetDialog.java 点击播放，关闭，或者 收藏 刷新页面
}
