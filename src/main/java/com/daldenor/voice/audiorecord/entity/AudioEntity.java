/*
 * Holds one voice clip's address, its length and an optional length format, which
 * CommonSoundItemView reads to play the clip and label it.
 */
package com.daldenor.voice.audiorecord.entity;

/**
 * 说明：一段语音介绍（地址、时长秒数），交给声音条显示和播放
 */
public class AudioEntity {
    /**
     * 时长的显示格式（String.format 参数为秒数），如 "%2d”"
     */
    private String url;
    /**
     * Length in seconds, passed as the only argument to the format pattern.
     */
    private int duration;
    private String durationStyle;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDurationStyle() {
        return durationStyle;
    }

    public void setDurationStyle(String durationStyle) {
        this.durationStyle = durationStyle;
    }
}
