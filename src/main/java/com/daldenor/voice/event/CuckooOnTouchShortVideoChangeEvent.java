package com.daldenor.voice.event;

/**
 * 是否有滑动过短视频页面，有表示点击Tab视频的时候是否刷新页面
 */
public class CuckooOnTouchShortVideoChangeEvent {
}
