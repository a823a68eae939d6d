package com.daldenor.voice.event;

/**
 * A room user's microphone volume changed (posted by the RTC volume indication).
 */
public class CuckooLiveRoomChangeVoiceStatusEvent {
    private int uid;
    private int status;

    public CuckooLiveRoomChangeVoiceStatusEvent(int uid, int status) {
        this.uid = uid;
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }
}
