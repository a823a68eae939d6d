package com.ixnenor.common.voice.model;

import java.io.Serializable;

/**
 * What the recording screen is opened for: where the clip comes from, the longest allowed take
 * (milliseconds; 0 keeps the screen's default) and the clip recorded so far.
 */
public class EnterRecordAudioEntity implements Serializable {
    private int sourceType = SourceType.AUDIO_FEED;
    private long maxRecordTime;
    private String audioPath;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getMaxRecordTime() {
        return maxRecordTime;
    }

    public void setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public static class SourceType {
        /**
         * 语音介绍
         */
        public static final int AUDIO_FEED = 1;
    }
}
