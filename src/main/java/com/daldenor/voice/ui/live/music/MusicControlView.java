/*
 * Shows the current song's artist and title and drives playback from a control panel. Buttons and
 * the two seek bars do not touch the player directly: they post EventBus events for play/pause,
 * next, previous, speed and volume, and read state back from MusicManager.getInstance(). initView
 * sets up the bars, starts the MusicHeartUtils heartbeat with this view as listener, forces
 * list-loop mode and then calls refresh. Each heartbeat tick pushes the playback position and
 * times into the speed bar and text views. The play, next and previous handlers do nothing until
 * refresh has cached a playing song, and onDestory must be called to stop the heartbeat.
 */
package com.daldenor.voice.ui.live.music;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.event.music.EventPlayBeforeMusic;
import com.daldenor.voice.event.music.EventPlayNextMusic;
import com.daldenor.voice.event.music.EventResumePauseMusic;
import com.daldenor.voice.event.music.EventSetSpeedMusic;
import com.daldenor.voice.event.music.EventSetVolumeMusic;
import com.daldenor.voice.ui.live.BaseView;
import com.daldenor.voice.ui.live.service.MusicManager;
import com.daldenor.voice.utils.MusicHeartUtils;

import org.greenrobot.eventbus.EventBus;

public class MusicControlView extends BaseView implements MusicHeartUtils.MusicHeartListener  {

    @BindView(R.id.seek)
    SeekBar musicVoiceSeekBar;//音量
    @BindView(R.id.music_speed_seekbar)
    SeekBar musicSpeedSeekBar;//进度
    @BindView(R.id.iv_switch_play_music_mode)
    ImageView mViewRandomSwitchModel;

    @BindView(R.id.music_art)
    TextView art;
    @BindView(R.id.music_name)
    TextView name;

    @BindView(R.id.play_center)
    ImageView playPauseIv;

    @BindView(R.id.voice_seek_bar_ll)
    LinearLayout voiceSeekBarLl;

    @BindView(R.id.music_start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.music_end_time_tv)
    TextView endTimeTv;


    /**
     * Song cached by refresh from MusicManager.getPlaying(); while it is null the play/pause, next
     * and previous clicks are ignored.
     */
    private LiveSongModel songMusicModel;

    public MusicControlView(Context context) {
        super(context);
    }


    public MusicControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int setRes() {
        return R.layout.music_controll;
    }

    @Override
    public void initView(View view) {
        initVoiceSeekBar();
        initSpeedSeekBar();
        // Registers this view as the heartbeat listener, so onMusicHeartListener runs on every
        // tick until onDestory stops it.
        MusicHeartUtils.getInstance().startHeartTime(this);
        // Each time the view is built, the play mode is reset to list loop and the icon to loop,
        // so the two agree.
        MusicManager.getInstance().setPlayMode(MusicManager.PLAY_MUSIC_MODE_LIST);
        mViewRandomSwitchModel.setImageResource(R.mipmap.play_loop);
        // Runs last, after the bars are set up, to fill the labels and the play icon from the
        // current song.
        refresh();
    }

    private void initSpeedSeekBar() {
        musicSpeedSeekBar.getThumb().setColorFilter(Color.parseColor("#656565"), PorterDuff.Mode.SRC_ATOP);
        musicSpeedSeekBar.getProgressDrawable().setColorFilter(Color.parseColor("#656565"), PorterDuff.Mode.SRC_ATOP);
        // The bar runs from 0 to 100, the same scale as getMusicSeekBarData(), which sets its
        // start value and is re-read on each heartbeat.
        musicSpeedSeekBar.setMax(100);
        musicSpeedSeekBar.setProgress(MusicManager.getInstance().getMusicSeekBarData());
        musicSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // onMusicHeartListener moves this bar with setProgress on every tick, which also
                // calls onProgressChanged with fromUser false. Without this check each tick would
                // post a seek event back to the player.
                if (fromUser) {
                    EventBus.getDefault().post(new EventSetSpeedMusic(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initVoiceSeekBar() {
        musicVoiceSeekBar.getThumb().setColorFilter(Color.parseColor("#656565"), PorterDuff.Mode.SRC_ATOP);
        musicVoiceSeekBar.getProgressDrawable().setColorFilter(Color.parseColor("#656565"), PorterDuff.Mode.SRC_ATOP);
        musicVoiceSeekBar.setMax(100);
        musicVoiceSeekBar.setProgress(MusicManager.getInstance().getVolume());
        // The listener is attached after the initial setProgress above, so that start value is not
        // posted back as a volume event.
        musicVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Posts on every change, whatever its source, and passes the raw 0 to 100 value.
                EventBus.getDefault().post(new EventSetVolumeMusic(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @OnClick({R.id.play_center,R.id.play_right, R.id.play_left, R.id.music_voice_iv,R.id.iv_switch_play_music_mode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch_play_music_mode:
                clickSwitchRandomModel();
                break;
            case R.id.play_center:
                clickPlayPause();
                break;
            case R.id.play_right:
                clickPlayNextMusic();
                break;
            case R.id.play_left:
                clickPlayTopMusic();
                break;
            case R.id.music_voice_iv:
                // Toggles the volume panel: VISIBLE becomes GONE, and any other state (GONE or
                // INVISIBLE) becomes VISIBLE.
                if(voiceSeekBarLl.getVisibility()==View.VISIBLE){
                    voiceSeekBarLl.setVisibility(View.GONE);
                }else{
                    voiceSeekBarLl.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void clickPlayPause() {
        if (songMusicModel != null) {
            // Reads the live state from MusicManager rather than songMusicModel. With playing
            // equal to 1 the icon switches to play_start and EventResumePauseMusic(false, true) is
            // posted; any other value gives play_stop and (true, false).
            if (MusicManager.getInstance().getCurrentSong().playing == 1) {
                playPauseIv.setImageResource(R.mipmap.play_start);
                EventBus.getDefault().post(new EventResumePauseMusic(false, true));

            } else {
                playPauseIv.setImageResource(R.mipmap.play_stop);
                EventBus.getDefault().post(new EventResumePauseMusic(true, false));
            }
        }
    }

    private void clickSwitchRandomModel() {
        MusicManager.getInstance().switchPlayMode();
        // The mode is read back after switching, so the icon follows MusicManager. A mode of 3
        // shows the random icon, and every other mode shows the loop icon.
        if (MusicManager.getInstance().getPlayMode() == 3) {
            mViewRandomSwitchModel.setImageResource(R.mipmap.play_random);
        } else {
            mViewRandomSwitchModel.setImageResource(R.mipmap.play_loop);
        }
    }

    private void clickPlayTopMusic() {
        if (songMusicModel != null) {
            // The previous song is requested only if the song MusicManager would move to is
            // downloaded or already exists locally; otherwise a toast asks for a music file and no
            // event is posted.
            if(MusicManager.getInstance().getBeforeToCanPlay().isDownload() || MusicManager.getInstance().getBeforeToCanPlay().isMusicExist() ){
                EventBus.getDefault().post(new EventPlayBeforeMusic());
            }else{
                ToastUtils.showShort(CuckooApplication.getStringStr(R.string.plase_add_music_file));
            }
        }
    }

    private void clickPlayNextMusic() {
        if (songMusicModel != null) {
            // Same gate as the previous button, checked against the song getNextToCanPlay()
            // returns.
            if(MusicManager.getInstance().getNextToCanPlay().isDownload()  || MusicManager.getInstance().getNextToCanPlay().isMusicExist() ){
                EventBus.getDefault().post(new EventPlayNextMusic());
            }else{
                ToastUtils.showShort(CuckooApplication.getStringStr(R.string.plase_add_music_file));
            }

        }
    }


    public void refresh() {

        // With no current song this returns before the cache is touched, so songMusicModel keeps
        // its earlier value, which is still null on the first call.
        if(MusicManager.getInstance().getCurrentSong() ==null){
            return;
        }
        songMusicModel = MusicManager.getInstance().getPlaying();
        if (songMusicModel != null) {
            art.setText(songMusicModel.getUser_name());
            name.setText(songMusicModel.getTitle());
            // Only playing equal to -1 shows play_start; any other value, including 1, shows
            // play_stop.
            playPauseIv.setImageResource(MusicManager.getInstance().getCurrentSong().playing == -1 ? R.mipmap.play_start : R.mipmap.play_stop);
        }
    }


    @Override
    public void onMusicHeartListener() {
        // Because setProgress here reports fromUser false, the speed listener does not post it
        // back as a seek.
        musicSpeedSeekBar.setProgress(MusicManager.getInstance().getMusicSeekBarData());
        startTimeTv.setText(MusicManager.getInstance().getNowTime());
        endTimeTv.setText(MusicManager.getInstance().getMusicAllTime());
    }

    /**
     * Stops the heartbeat started in initView; without this call the heartbeat keeps calling back
     * into this view.
     */
    public void onDestory(){
        MusicHeartUtils.getInstance().stopHeartTime();
    }


}
