package com.daldenor.voice.event;

/**
 * Main tab changed: play = the voice-meet tab is shown again, false = stop its music.
 */
public class EventStopVoiceTab {
    private boolean play;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
