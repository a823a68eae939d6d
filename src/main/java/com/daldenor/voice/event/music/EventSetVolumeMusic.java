/*
 * Event object that carries a single integer volume value, stored in i.
 */
package com.daldenor.voice.event.music;

public class EventSetVolumeMusic {
    public int i;

    public EventSetVolumeMusic(int volume) {
        this.i = volume;
    }
}
