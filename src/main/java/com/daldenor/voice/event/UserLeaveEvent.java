package com.daldenor.voice.event;

/**
 * A user (not the host) left the RTC channel.
 */
public class UserLeaveEvent {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
