/*
 * Event with one public int type field, which is 0 unless assigned.
 */
package com.daldenor.voice.event;

/**
 * 布谷（拨打视频）
 */
public class CuckooCallVideoEvent {
    public int type;
}
