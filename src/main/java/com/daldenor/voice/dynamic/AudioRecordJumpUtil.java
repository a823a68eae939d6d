/*
 * Opens AudioRecordActivity from the given activity with an EnterRecordAudioEntity whose source
 * type is AUDIO_FEED.
 */
package com.daldenor.voice.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixnenor.common.voice.model.EnterRecordAudioEntity;
import com.daldenor.voice.ui.AudioRecordActivity;

/**
 * Opens the audio recorder; the take comes back as a VoiceRecordEvent.
 */
public class AudioRecordJumpUtil {

    public static void startRecordAudio(Activity activity) {
        EnterRecordAudioEntity audioEntity = new EnterRecordAudioEntity();
        audioEntity.setSourceType(EnterRecordAudioEntity.SourceType.AUDIO_FEED);
        Intent intent = new Intent(activity, AudioRecordActivity.class);
        Bundle bundle = new Bundle();
        // The entity is put in a Bundle, and the Bundle goes under KEY_AUDIO_BUNDLE, so the
        // recorder must read the Bundle first and then the entity.
        bundle.putSerializable(AudioRecordActivity.KEY_ENTER_RECORD_AUDIO_ENTITY, audioEntity);
        intent.putExtra(AudioRecordActivity.KEY_AUDIO_BUNDLE, bundle);
        activity.startActivity(intent);
    }
}
