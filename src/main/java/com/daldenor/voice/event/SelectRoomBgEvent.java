package com.daldenor.voice.event;

/**
 * The room background with this id was chosen.
 */
public class SelectRoomBgEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
