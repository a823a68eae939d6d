/*
 * Event object that carries a single integer speed value, stored in i.
 */
package com.daldenor.voice.event.music;

public class EventSetSpeedMusic {
    public int i;
    public EventSetSpeedMusic(int speed) {
        this.i = speed;
    }
}
