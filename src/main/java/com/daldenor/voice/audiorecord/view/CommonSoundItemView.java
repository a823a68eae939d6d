/*
 * Shows one voice clip as a rounded pill with a play/stop icon and an optional length label, and
 * plays it through the shared AudioPlaybackManager. setSoundData fills the label from the clip's
 * duration and style, playSound switches between starting and stopping, and clearData and
 * detaching stop any playback that this view marked as its own. isPlaying and the icon change
 * together in showPlaying, on a tap and again in the manager's start, stop and complete callbacks.
 * Sizes come from three overridable hooks read once in the constructor.
 */
package com.daldenor.voice.audiorecord.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daldenor.voice.R;
import com.daldenor.voice.audiorecord.AudioPlaybackManager;
import com.daldenor.voice.audiorecord.entity.AudioEntity;

import java.util.Locale;

/**
 * A voice clip as a pill: a play / stop icon and the clip's length (setTimeVisible). playSound
 * plays the clip (through AudioPlaybackManager, so only one clip plays at a time) or stops it when
 * it is playing; clearData stops it and forgets it.
 */
public class CommonSoundItemView extends LinearLayout {

    private final ImageView playIv;
    private final TextView timeTv;
    private AudioEntity soundData;
    /**
     * True from a tap on play until stop or completion; every stop call in this class checks it
     * first.
     */
    private boolean isPlaying;

    public CommonSoundItemView(Context context) {
        this(context, null);
    }

    public CommonSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The size hooks run from this constructor, before a subclass's own fields are set, so
        // overrides must return constants, as SmallSoundItemView's 8/14/11 do.
        int padH = dp(getPaddingDp());
        setPadding(padH, dp(4), padH, dp(4));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(context, R.color.live_main_color));
        bg.setCornerRadius(dp(20));
        setBackground(bg);

        playIv = new ImageView(context);
        playIv.setImageResource(R.mipmap.audio_play);
        addView(playIv, new LayoutParams(dp(getIconDp()), dp(getIconDp())));

        timeTv = new TextView(context);
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSp());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(6);
        addView(timeTv, lp);
        // The label starts hidden; setTimeVisible(true) shows it.
        timeTv.setVisibility(View.GONE);
    }

    /** Size of the play icon, in dp. */
    protected int getIconDp() {
        return 20;
    }

    /** Size of the length text, in sp. */
    protected int getTextSp() {
        return 13;
    }

    /** Horizontal padding, in dp. */
    protected int getPaddingDp() {
        return 12;
    }

    public void setSoundData(AudioEntity soundData) {
        // A clip that is playing is stopped before it is replaced, so no stale callback sets the
        // icon for the new clip.
        if (isPlaying) {
            AudioPlaybackManager.getInstance().stopAudio();
        }
        this.soundData = soundData;
        showPlaying(false);
        if (soundData == null) {
            timeTv.setText("");
            return;
        }
        // With no style, a 5-second clip reads 5"; a style gets the seconds as its one int
        // argument.
        String style = TextUtils.isEmpty(soundData.getDurationStyle()) ? "%d\"" : soundData.getDurationStyle();
        timeTv.setText(String.format(Locale.getDefault(), style, soundData.getDuration()));
    }

    public void setTimeVisible(boolean visible) {
        timeTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Plays the clip, or stops it when it is playing. */
    public void playSound() {
        if (isPlaying) {
            AudioPlaybackManager.getInstance().stopAudio();
            return;
        }
        if (soundData == null || TextUtils.isEmpty(soundData.getUrl())) {
            return;
        }
        // The icon turns to stop before playback starts, so a second tap in between takes the stop
        // branch.
        showPlaying(true);
        AudioPlaybackManager.getInstance().playAudio(soundData.getUrl(), new AudioPlaybackManager.OnPlayingListener() {
            @Override
            public void onStart() {
                showPlaying(true);
            }

            @Override
            public void onStop() {
                showPlaying(false);
            }

            @Override
            public void onComplete() {
                showPlaying(false);
            }
        });
    }

    /** Stops the clip and forgets it. */
    public void clearData() {
        if (isPlaying) {
            AudioPlaybackManager.getInstance().stopAudio();
        }
        soundData = null;
        showPlaying(false);
        timeTv.setText("");
    }

    private void showPlaying(boolean playing) {
        isPlaying = playing;
        playIv.setImageResource(playing ? R.mipmap.audio_stop : R.mipmap.audio_play);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isPlaying) {
            AudioPlaybackManager.getInstance().stopAudio();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Truncates to whole pixels, e.g. 20 dp at density 2.75 gives 55 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
