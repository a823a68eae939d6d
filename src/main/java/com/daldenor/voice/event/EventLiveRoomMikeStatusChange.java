/*
 * Event reporting a user id and that user's muted flag, both set together by the constructor.
 */
package com.daldenor.voice.event;

public class EventLiveRoomMikeStatusChange {

    private int uid;
    private boolean muted;

    public EventLiveRoomMikeStatusChange(int uid, boolean muted) {
        this.uid = uid;
        this.muted = muted;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Turns the mute state into an int: muted gives 0, unmuted gives 1.
     */
    public int getVoiceStatus() {
        return !muted?1:0;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
