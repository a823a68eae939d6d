package com.daldenor.voice.audiorecord;

/**
 * The screen that records an audio take (AudioRecordActivity) hears the record button through this.
 */
public interface IRecordAudioListener {

    /** Recording starts: returns the file path to record into ("" = no recording, e.g. a take is played). */
    String onRecordStart();

    /** The finger is lifted: returns whether the take is kept. */
    boolean onRecordStop();

    /** The take is dropped (too short, slid away). */
    boolean onRecordCancel();

    /** The finger slid up (release now cancels). */
    void onSlideTop();

    /** The finger is back on the button. */
    void onFingerPress();
}
