package com.daldenor.voice.event;

/**
 * Play or pause the visible video; bottomTab tells whether the request comes from the main bottom tab.
 */
public class VideoOnTouchTab {
    private boolean play;
    private boolean bottomTab;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public boolean isBottomTab() {
        return bottomTab;
    }
}
