/*
 * BusEvent subtype that adds a showTime value to the what code and the optional message or data
 * passed to the superclass; showTime stays 0 until setShowTime is called.
 */
package com.daldenor.voice.event;

public class VoiceRecordEvent extends BusEvent {
    private int showTime;

    public VoiceRecordEvent(int what) {
        super(what);
    }

    public VoiceRecordEvent(int what, String msg) {
        super(what, msg);
    }

    public VoiceRecordEvent(int what, Object data) {
        super(what, data);
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }
}
