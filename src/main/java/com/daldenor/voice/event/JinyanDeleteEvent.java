package com.daldenor.voice.event;

/**
 * A user's mic ban (jinyan) was lifted.
 */
public class JinyanDeleteEvent {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
