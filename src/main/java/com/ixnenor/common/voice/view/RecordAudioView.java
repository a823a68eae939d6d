package com.ixnenor.common.voice.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * The hold-to-talk button of the recording screen. Pressing asks the listener where to record
 * (onRecordStart returns the file, or "" when it played the existing clip instead) and records
 * from the microphone; releasing stops and hands the take to onRecordStop. Sliding the finger up
 * (onSlideTop) and releasing there throws the take away (onRecordCancel).
 */
public class RecordAudioView extends AppCompatImageView {
    private static final String TAG = "RecordAudioView";

    private Activity activity;
    private IRecordAudioListener recordAudioListener;
    private MediaRecorder mediaRecorder;
    private boolean isRecording;
    private boolean isSlideTop;
    private final int slideDistance = ConvertUtils.dp2px(60);

    public RecordAudioView(Context context) {
        super(context);
    }

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The screen that asks for the microphone permission when it is missing.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRecordAudioListener(IRecordAudioListener recordAudioListener) {
        this.recordAudioListener = recordAudioListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onPress();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isRecording && !isSlideTop && event.getY() < -slideDistance) {
                    isSlideTop = true;
                    if (recordAudioListener != null) recordAudioListener.onSlideTop();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isRecording) {
                    if (isSlideTop) {
                        cancelRecord();
                    } else {
                        invokeStop();
                    }
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) cancelRecord();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onPress() {
        if (recordAudioListener == null) return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            return;
        }
        recordAudioListener.onFingerPress();
        String path = recordAudioListener.onRecordStart();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        isSlideTop = false;
        if (startRecorder(path)) {
            isRecording = true;
        } else {
            recordAudioListener.onRecordCancel();
        }
    }

    private boolean startRecorder(String path) {
        try {
            MediaRecorder recorder = mediaRecorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            mediaRecorder = recorder;
            return true;
        } catch (Exception e) {
            Log.w(TAG, "can't record to " + path, e);
            releaseRecorder();
            return false;
        }
    }

    /**
     * Ends the take now (the finger was lifted or the longest take is reached) and hands it to
     * onRecordStop.
     */
    public void invokeStop() {
        if (!isRecording) return;
        isRecording = false;
        releaseRecorder();
        if (recordAudioListener != null) recordAudioListener.onRecordStop();
    }

    private void cancelRecord() {
        isRecording = false;
        releaseRecorder();
        if (recordAudioListener != null) recordAudioListener.onRecordCancel();
    }

    private void releaseRecorder() {
        MediaRecorder recorder = mediaRecorder;
        mediaRecorder = null;
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // a take too short to hold any audio
        }
        recorder.release();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRecording = false;
        releaseRecorder();
    }

    public interface IRecordAudioListener {
        /**
         * @return the file to record into, or "" when no recording should start
         */
        String onRecordStart();

        /**
         * The take ended normally.
         */
        boolean onRecordStop();

        /**
         * The take was thrown away.
         */
        boolean onRecordCancel();

        void onSlideTop();

        void onFingerPress();
    }
}
