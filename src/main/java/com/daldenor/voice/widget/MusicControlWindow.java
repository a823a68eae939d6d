/*
 * Shows a small popup that controls background music through the MusicManager singleton, with a
 * progress bar, a volume bar, play/pause, next, a play-mode toggle, a close button and a link to
 * the song list. The constructor inflates and binds the layout. initView then loads the current
 * state and registers the window with the MusicHeartUtils timer, whose callback keeps the progress
 * bar and time labels current while the window is open. Clicks go through onClick to MusicManager.
 * dismiss stops that timer and notifies the WindowDismissListener, which must be set before the
 * window is dismissed.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.music.LiveSongModel;
import com.daldenor.voice.ui.live.music.MusicSelActivity;
import com.daldenor.voice.ui.live.service.MusicManager;
import com.daldenor.voice.ui.live.service.RTCManager;
import com.daldenor.voice.utils.MusicHeartUtils;

public class MusicControlWindow extends PopupWindow implements MusicHeartUtils.SmallMusicHeartListener {

    /**
     * ButterKnife.bind fills these in the constructor. They are null before that call, so nothing
     * may touch them until binding has run.
     */
    @BindView(R.id.seek)
    SeekBar musicProgressSeekBar;
    @BindView(R.id.music_speed_seekbar)
    SeekBar musicVoiceSeekBar;
    @BindView(R.id.iv_switch_play_music_mode)
    ImageView mIvSwitchPlayMusicMode;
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
     * Screen density used to turn the dp sizes into pixels. It stays 1 until initPopupWindow reads
     * the real value.
     */
    private float density = 1;

    private Context mContext;
    private final RTCManager mRTCManage;

    private WindowDismissListener windowDismissListener;

    /**
     * Song cached by the last refresh. While it is null, the next and play/pause buttons do
     * nothing.
     */
    private LiveSongModel song;

    public MusicControlWindow(Context context, RTCManager RTCManage) {
        super();
        this.mContext = context;
        mRTCManage = RTCManage;
        // Must run before the size is set, because it loads density. It also reads mContext, which
        // is why that field is assigned first.
        initPopupWindow();
        View view = View.inflate(context, R.layout.music_control_pop_window_layout, null);
        setContentView(view);
        // Binding has to come before initView, which reads and writes the bound views.
        ButterKnife.bind(this, view);
        // Sizes are in dp scaled by density; for example, density 2.0 gives a window 200 px high
        // and 560 px wide.
        setHeight((int) (100 * density));
        setWidth((int) (280 * density));
        initView();
    }

    public void initView() {
        initVoiceSeekBar();
        initProgressSeekBar();
        // Registers this window as the heartbeat listener, so onMusicHeartListener runs repeatedly
        // until dismiss stops the timer.
        MusicHeartUtils.getInstance().startSmallHeartTime(this);

        // The mode icon reflects the shared random flag in MusicManager, not any local state.
        boolean random = MusicManager.getInstance().getRandom();
        if (random) {
            mIvSwitchPlayMusicMode.setImageResource(R.mipmap.play_random);
        } else {
            mIvSwitchPlayMusicMode.setImageResource(R.mipmap.play_loop);
        }
        refresh();
    }


    /**
     * The bar runs from 0 to 100, so MusicManager's seek bar data and the value passed to
     * setSpeedMusic are on that same scale.
     */
    private void initProgressSeekBar() {
        // 设置播放进度条　seek bar 的最大值
        musicProgressSeekBar.setMax(100);
        //设置播放进度
        int musicSeekBarData = MusicManager.getInstance().getMusicSeekBarData();
        musicProgressSeekBar.setProgress(musicSeekBarData);

        //设置播放进度
        musicProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only user drags seek the track. The fromUser check keeps the heartbeat's setProgress
            // calls from feeding back into setSpeedMusic.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //播放进度改变回调
                if (fromUser) {
                    //移动进度到某时间段
                    MusicManager.getInstance().setSpeedMusic(mRTCManage, progress);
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


    /**
     * The volume bar also uses a 0 to 100 range and starts from MusicManager's current volume.
     */
    private void initVoiceSeekBar() {
        // 设置响度的最大值
        musicVoiceSeekBar.setMax(100);
        //设置声音进度
        int nowVolume = MusicManager.getInstance().getVolume();
        musicVoiceSeekBar.setProgress(nowVolume);

        //设置声音进度监听
        musicVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Because programmatic changes are ignored, the initial setProgress above does not
                // write the volume back.
                if (fromUser) {
                    //设置声音进度
                    MusicManager.getInstance().setVolume(progress);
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


    /**
     * Reads the playing song from MusicManager; when there is none, the title and icon keep their
     * previous content. A playing value of -1 shows the start icon, and any other value shows the
     * stop icon.
     */
    public void refresh() {
        song = MusicManager.getInstance().getPlaying();
        if (song != null) {
            name.setText(song.getTitle());
            int currentStatus = MusicManager.getInstance().getCurrentSong().playing;
            if (currentStatus == -1) {
                playPauseIv.setImageResource(R.mipmap.small_music_start);
            } else {
                playPauseIv.setImageResource(R.mipmap.small_music_stop);
            }
        }
    }

    /**
     * Heartbeat callback that copies MusicManager's progress and its elapsed and total time
     * strings into the views. The bar moves without triggering a seek, because the change does not
     * come from the user.
     */
    @Override
    public void onMusicHeartListener() {
        //刷新seekbar
        int musicSeekBarData = MusicManager.getInstance().getMusicSeekBarData();
        musicProgressSeekBar.setProgress(musicSeekBarData);

        startTimeTv.setText(MusicManager.getInstance().getNowTime());
        endTimeTv.setText(MusicManager.getInstance().getMusicAllTime());
    }

    /**
     * Being focusable and outside-touchable with a background set lets a tap outside the popup
     * close it. The drawable has no bitmap and serves only as that background.
     */
    private void initPopupWindow() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        density = mContext.getResources().getDisplayMetrics().density;
    }

    /**
     * Taps on music_voice_iv and voice_seek_bar_ll also arrive here but match none of the cases.
     */
    @OnClick({R.id.play_left, R.id.play_right, R.id.music_voice_iv, R.id.music_icon,
            R.id.iv_switch_play_music_mode, R.id.play_center, R.id.voice_seek_bar_ll,
            R.id.play_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_play_music_mode:
                clickSwitchPlayMusicMode();
                break;
            case R.id.play_left:
                dismiss();
                break;
            // Close dismisses first, so onWindowDismissListener fires before closeMusic runs and
            // before onMusicCloseListener is called.
            case R.id.music_icon:
                dismiss();
                MusicManager.getInstance().closeMusic();
                windowDismissListener.onMusicCloseListener();
                break;
            // Next is refused with a toast when the next playable song is neither downloaded nor
            // present as a file; otherwise MusicManager advances.
            case R.id.play_right:
                if (song != null) {
                    if (!MusicManager.getInstance().getNextToCanPlay().isDownload()
                            && !MusicManager.getInstance().getNextToCanPlay().isMusicExist()) {
                        ToastUtils.showShort(mContext.getResources().getString(R.string.plase_add_music_file));
                    } else {
                        MusicManager.getInstance().playNextMusic();
                    }
                }
                break;
            // Here only a playing value of 1 counts as playing and leads to pause, while every
            // other value, including -1, resumes. The icon is switched directly here rather than
            // through refresh.
            case R.id.play_center:
                if (song != null) {
                    int currentStatus = MusicManager.getInstance().getCurrentSong().playing;
                    if (currentStatus == 1) {
                        //正在播放，暂停播放
                        playPauseIv.setImageResource(R.mipmap.small_music_start);
                        MusicManager.getInstance().pauseMusic();
                    } else {
                        playPauseIv.setImageResource(R.mipmap.small_music_stop);
                        //播放音乐
                        MusicManager.getInstance().resumeMusic();
                    }
                }
                break;
            // The activity is started from the popup's context before the window closes.
            case R.id.play_list:
                mContext.startActivity(new Intent(mContext, MusicSelActivity.class));
                dismiss();
                break;
        }
    }

    /**
     * Toggles the shared flag, then reads it back so the icon shows what MusicManager now holds.
     */
    private void clickSwitchPlayMusicMode() {
        //更改成随机播放或者列表循环。
        MusicManager.getInstance().setRandom(!MusicManager.getInstance().getRandom());
        boolean random = MusicManager.getInstance().getRandom();
        if (random) {
            mIvSwitchPlayMusicMode.setImageResource(R.mipmap.play_random);
        } else {
            mIvSwitchPlayMusicMode.setImageResource(R.mipmap.play_loop);
        }
    }

    /**
     * Shows the given window, which need not be this one, below anchor. On API 24 it instead reads
     * the anchor's screen position and places the window at x 0 just under it; for example, an
     * anchor at screen y 300 with height 50 puts the window at y 350.
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(anchor);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        }
    }

    /**
     * Every close path passes through here, including a tap outside the window, so the timer stops
     * whenever the popup disappears.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        MusicHeartUtils.getInstance().stopHeartTime();
        windowDismissListener.onWindowDismissListener();
    }

    /**
     * 实现一个PopupWindow消失的监听器
     */
    public interface WindowDismissListener {
        /**
         * Called from every dismiss.
         */
        void onWindowDismissListener();

        /**
         * Called only by the close button, after the window has been dismissed and closeMusic has
         * run.
         */
        void onMusicCloseListener();
    }

    /**
     * 设置PopupWindow消失的监听器
     *
     * @param windowDismissListener
     */
    public void setWindowDismissListener(WindowDismissListener windowDismissListener) {
        this.windowDismissListener = windowDismissListener;
    }

}
