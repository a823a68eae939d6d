package com.daldenor.voice.json;

/**
 * Pairs an int id with a float v; constructors that omit either leave it at 0 or 0.0f.
 */
public class VolumeBean {
    public int id;
    public float v;

    public VolumeBean() {
    }

    public VolumeBean(int id) {
        this.id = id;
    }

    public VolumeBean(int id, float v) {
        this.id = id;
        this.v = v;
    }
}
