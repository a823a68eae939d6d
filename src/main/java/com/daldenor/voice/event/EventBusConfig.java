/*
 * Holds integer event codes; SOUND_FEED_RECORD_FINISH is the only one defined.
 */
package com.daldenor.voice.event;

public class EventBusConfig {

    public static final int SOUND_FEED_RECORD_FINISH = 200029;//录音完成
}
