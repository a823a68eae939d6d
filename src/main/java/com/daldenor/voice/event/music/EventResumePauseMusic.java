/*
 * Event object that carries a resume flag and a pause flag, both set together.
 */
package com.daldenor.voice.event.music;

public class EventResumePauseMusic {
    public boolean isPause;
    public boolean isResume;

    /**
     * The constructor takes isResume first and isPause second, which is the reverse of the field
     * order.
     */
    public EventResumePauseMusic(boolean isResume, boolean isPause) {
        this.isResume = isResume;
        this.isPause = isPause;
    }
}
