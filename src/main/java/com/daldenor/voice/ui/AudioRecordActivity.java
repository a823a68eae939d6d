/*
 * Runs a screen where the user records a voice clip, plays it back, and then saves or discards it.
 * RecordAudioView drives the flow through the listener callbacks: onRecordStart starts a
 * one-second Timer and returns a new cache-file path, onRecordStop keeps clips of at least
 * minRecordTime, and onRecordCancel deletes the file. Timer ticks are posted to mainHandler, so
 * recordTotalTime and the views change only on the main thread. Saving posts a VoiceRecordEvent on
 * EventBus with the file path and length, then closes the screen.
 */
package com.daldenor.voice.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixnenor.common.utils.StringUtils;
import com.ixnenor.common.voice.model.EnterRecordAudioEntity;
import com.ixnenor.common.voice.view.RecordAudioView;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.audiorecord.AudioPlaybackManager;
import com.daldenor.voice.audiorecord.IRecordAudioListener;
import com.daldenor.voice.event.EventBusConfig;
import com.daldenor.voice.event.VoiceRecordEvent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AudioRecordActivity extends FragmentActivity implements IRecordAudioListener, OnClickListener, RecordAudioView.IRecordAudioListener {
    private static final String TAG = "AudioRecordActivity";
    public static final String KEY_AUDIO_BUNDLE = "audio_bundle";
    /**
     * Sixty seconds in milliseconds; onCreate replaces it when the entity supplies a positive
     * limit.
     */
    public static final long DEFAULT_MAX_RECORD_TIME = 1000 * 60; //最大录制时间

    public static final long DEFAULT_MIN_RECORD_TIME = 1000 * 2;// 2s以下无效,就当初始状态处理

    protected static final int DEFAULT_MIN_TIME_UPDATE_TIME = 1000;// 1秒更新一次时间
    public static final String KEY_ENTER_RECORD_AUDIO_ENTITY = "enter_record_audio";

    private long maxRecordTime = DEFAULT_MAX_RECORD_TIME;
    private long minRecordTime = DEFAULT_MIN_RECORD_TIME;

    private String[] recordStatusDescription;

    private RecordAudioView recordAudioView;

    private Timer timer;

    private Handler mainHandler;

    private TimerTask timerTask;

    /**
     * Path of the current clip. It stays set after the file is deleted, so later starts check
     * whether the file still exists.
     */
    private String audioFileName;

    /**
     * Elapsed recording time in milliseconds; it grows by 1000 per timer tick and is reset to zero
     * at each new recording.
     */
    private long recordTotalTime;

    private TextView tvRecordTips, recTimeTv;


    private View emptyView;

    private EnterRecordAudioEntity entity;

    private LinearLayout saveLl, relaseLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.pp_bottom_in, R.anim.pp_bottom_out);
        setContentView(R.layout.activity_sound_feed);
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        recordAudioView = (RecordAudioView) findViewById(R.id.iv_recording);
        recordAudioView.setRecordAudioListener(this);
        recordAudioView.setActivity(this);
        tvRecordTips = (TextView) findViewById(R.id.tv_record);
        recTimeTv = (TextView) findViewById(R.id.rec_time_tv);
        emptyView = findViewById(R.id.audio_empty_layout);
        emptyView.setOnClickListener(this);

        saveLl = findViewById(R.id.ll_save);
        relaseLl = findViewById(R.id.ll_relase);
        findViewById(R.id.ll_relase).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlaybackManager.getInstance().stopAudio();
                onRecordCancel();
            }
        });
        findViewById(R.id.ll_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlaybackManager.getInstance().stopAudio();
                save();
            }
        });
        recordStatusDescription = new String[] {getString(R.string.rec_voice_stop), getString(R.string.rec_voice_running)};
        mainHandler = new Handler();
        // The launching intent must carry a bundle under KEY_AUDIO_BUNDLE that holds the entity,
        // since both lookups are dereferenced directly.
        entity =
                (EnterRecordAudioEntity) getIntent().getBundleExtra(KEY_AUDIO_BUNDLE)
                        .getSerializable(KEY_ENTER_RECORD_AUDIO_ENTITY);
        long long_extra = entity.getMaxRecordTime();
        // A zero or negative limit keeps the 60-second default.
        if (long_extra > 0) {
            maxRecordTime = long_extra;
        }
    }

    private void save() {
        // Nothing is posted unless a recording path is set and its file is on disk.
        if (audioFileName == null) {
            ToastUtil.toastLongMessage(getString(R.string.voice_file_empty));
            return;
        }
        File f = new File(audioFileName);
        if (!f.exists()) {
            ToastUtil.toastLongMessage(getString(R.string.voice_file_empty));
            return;
        }
        VoiceRecordEvent voiceRecordEvent = new VoiceRecordEvent(EventBusConfig.SOUND_FEED_RECORD_FINISH, audioFileName);
        // recordTotalTime is in milliseconds, so a clip of five ticks is sent as 5000.
        voiceRecordEvent.setShowTime(StringUtils.toInt(recordTotalTime));
        EventBus.getDefault().post(voiceRecordEvent);
        onBackPressed();
    }

    @Override
    public String onRecordStart() {
        // Starts a new recording when no file name is held yet. Otherwise an existing file is
        // played back, and a name whose file was deleted, for example by the discard button, leads
        // to a fresh recording.
        if (audioFileName ==null && TextUtils.isEmpty(audioFileName) ) {
            return toStartRec();
        } else {
            File f = new File(audioFileName);
            if (f.exists()) {
                playSound();
                // Returns an empty string instead of a path when playback was chosen.
                return "";
            } else {
                return toStartRec();
            }
        }
    }

    private String toStartRec() {
        // Any running playback is stopped before a new recording begins.
        AudioPlaybackManager.getInstance().stopAudio();
        recordTotalTime = 0;
        // A fresh Timer and TimerTask are needed each time, because a cancelled Timer cannot
        // schedule again and a TimerTask can be scheduled only once.
        initTimer();
        // With zero delay the first tick fires at once, so recordTotalTime reads 1000 right after
        // the start and 2000 after about one second.
        timer.schedule(timerTask, 0, 1000); // 立即启动计时器,每秒更新一次
         // Each recording gets a new unique name in the app's external cache directory.
         audioFileName =
                CuckooApplication.getInstances().getExternalCacheDir() + File.separator + createAudioName();
        return audioFileName;
    }

    @Override
    public boolean onRecordStop() {
        // Example: with the 2000 ms minimum, a clip at 2000 or more is kept and shown as playable,
        // while one stopped at 1000 goes through onRecordCancel and its file is deleted.
        if (recordTotalTime >= minRecordTime) {
            timer.cancel();// 停止计数器
            entity.setAudioPath(audioFileName);
            recordAudioView.setBackgroundResource(R.mipmap.recode_sound_play);
            saveLl.setVisibility(View.VISIBLE);
            relaseLl.setVisibility(View.VISIBLE);
            // Shows whole seconds; for example, 7000 ms becomes "7S".
            recTimeTv.setText(recordTotalTime / 1000 + "S");
        } else {
            onRecordCancel();
        }
        tvRecordTips.setText(recordStatusDescription[0]);
        return false;
    }

    private void playSound() {
        // Works as a toggle: a tap during playback stops it instead of restarting it.
        if (AudioPlaybackManager.getInstance().isPlaying()) {
            AudioPlaybackManager.getInstance().stopAudio();
        } else {
            // Only onRecordStop sets the entity path, and only for clips that met the minimum, so
            // an empty value means no kept clip exists to play.
            if (TextUtils.isEmpty(entity.getAudioPath())){
                ToastUtil.toastLongMessage(getString(R.string.voice_file_empty));
                return;
            }
            AudioPlaybackManager.getInstance().playAudio(entity.getAudioPath(), new AudioPlaybackManager.OnPlayingListener() {
                @Override
                public void onStart() {
                    recordAudioView.setBackgroundResource(R.mipmap.sound_stop);
                }

                @Override
                public void onStop() {
                    recordAudioView.setBackgroundResource(R.mipmap.recode_sound_play);
                }

                @Override
                public void onComplete() {
                    recordAudioView.setBackgroundResource(R.mipmap.recode_sound_play);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        AudioPlaybackManager.getInstance().stopAudio();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Drops tick updates still queued on the main thread, so they cannot touch views after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onRecordCancel() {
        // timer is null if no recording was ever started.
        if (timer != null) {
            timer.cancel();
        }
        updateCancelUi();
        return false;
    }

    private void updateCancelUi() {
        recordAudioView.setBackgroundResource(R.mipmap.sound_recording);
        tvRecordTips.setText(recordStatusDescription[0]);
        deleteTempFile();
    }

    private void deleteTempFile() {
        if (audioFileName != null) {
            File file = new File(audioFileName);
            if (file.exists()) {
                file.delete();
            }
        }
        // Also resets the time label to the prompt text, so cancelling clears the shown length.
        recTimeTv.setText(getString(R.string.put_say));
    }

    @Override
    public void onSlideTop() {
        tvRecordTips.setVisibility(View.GONE);
    }

    @Override
    public void onFingerPress() {
        tvRecordTips.setVisibility(View.VISIBLE);
        tvRecordTips.setText(recordStatusDescription[1]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.audio_empty_layout:
            onBackPressed();
            break;
        default:
            break;
        }
    }

    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread through mainHandler, so the Timer thread never
                        // changes recordTotalTime itself.
                        recordTotalTime += DEFAULT_MIN_TIME_UPDATE_TIME;
                        updateTimerUI();
                    }
                });
            }
        };
    }

    private void updateTimerUI() {
        // Reaching the limit asks RecordAudioView to stop; with the default limit this happens at
        // 60000, on the 60th tick.
        if (recordTotalTime >= maxRecordTime) {
            recordAudioView.invokeStop();
        }
        long longV = recordTotalTime / 1000;
        recTimeTv.setText(longV + "S");
    }

    @Override
    public void onBackPressed() {
        finish();
        // Uses the same animations as onCreate when the screen closes; save also closes the screen
        // through here.
        overridePendingTransition(R.anim.pp_bottom_in, R.anim.pp_bottom_out);
    }

    public String createAudioName() {
        long time = System.currentTimeMillis();
        String fileName = UUID.randomUUID().toString();
        // The name is a random UUID, followed by the current epoch milliseconds and the .aac
        // extension.
        return fileName + time + ".aac";
    }
}
