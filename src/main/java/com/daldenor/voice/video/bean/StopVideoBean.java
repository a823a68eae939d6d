/*
 * A plain holder of one int state, with its getter and setter.
 */
package com.daldenor.voice.video.bean;

/**
 * 说明：通知视频页暂停（states 1）或继续播放（states 0）
 */
public class StopVideoBean {
    private int states;

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }
}
