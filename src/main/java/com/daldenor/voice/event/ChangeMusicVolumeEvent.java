/*
 * Event carrying one isUp flag, which stays false until setUp is called.
 */
package com.daldenor.voice.event;

public class ChangeMusicVolumeEvent {
    private boolean isUp;

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }
}
