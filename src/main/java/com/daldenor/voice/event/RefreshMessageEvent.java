package com.daldenor.voice.event;

/**
 * Asks list screens to reload; the message names what to reload (e.g. "refresh_dynamic_list").
 */
public class RefreshMessageEvent {
    private String message;

    public RefreshMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
