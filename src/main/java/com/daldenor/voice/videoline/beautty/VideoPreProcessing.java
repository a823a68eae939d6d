/*
 * Loads a native video preprocessing library when the class first loads and exposes one native
 * switch for beauty processing.
 */
package com.daldenor.voice.videoline.beautty;

public class VideoPreProcessing {

    static {
        System.loadLibrary("apm-plugin-video-preprocessing");
    }

    /**
     * 开启关闭美颜
     */
    public native void enablePreProcessing(boolean enable);

}
