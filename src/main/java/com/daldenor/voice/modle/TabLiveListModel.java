package com.daldenor.voice.modle;

/**
 * 说明：直播列表条目（只作为列表元素类型使用）
 */
public class TabLiveListModel {
}
