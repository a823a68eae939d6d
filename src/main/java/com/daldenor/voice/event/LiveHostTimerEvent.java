package com.daldenor.voice.event;

/**
 * The host's live time, in seconds.
 */
public class LiveHostTimerEvent {
    private int time;

    public LiveHostTimerEvent(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
