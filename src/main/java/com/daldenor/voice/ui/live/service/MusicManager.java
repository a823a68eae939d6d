/*
 * Plays background music through the RTC manager's audio mixing while keeping a playlist and the
 * current index. Next and previous songs are chosen by settings saved in the "voice" SPUtils
 * store, so play mode, the random flag, volume and force-change outlive any one instance. Call
 * playMusic first to set the list and start index, and set the RTCManager with setRTCManage
 * beforehand, because the start, pause, resume and volume calls return early while it is null.
 * Each play-state change saves the current song as JSON in the same store and posts a
 * RefreshMusicEvent on EventBus so views can redraw.
 */
package com.daldenor.voice.ui.live.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixnenor.common.utils.StringUtils;
import com.google.gson.Gson;
import com.daldenor.voice.event.RefreshMusicEvent;
import com.daldenor.voice.ui.live.music.LiveSongModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicManager {
    /**
     * Lazily created by getInstance and set back to null by release, so the next getInstance
     * builds a new manager.
     */
    private static MusicManager mInstance;
    /**
     * Index into songs of the current track; the getNext and getBefore methods move it, while the
     * ToCanPlay methods only read it.
     */
    private int pos;
    private List<LiveSongModel> songs;
    private List<Integer> randoms;// 随机播放列表
    /**
     * Index into randoms rather than songs; it persists between calls and is not reset when the
     * shuffle is rebuilt.
     */
    private int ranPos = 0;//随机播放的指针
    private RTCManager mRTCManage;
    private static final String LOG_TAG = "MusicManager";
    /**
     * Set by startPlayBGM and cleared by closeMusic; isPlaying, the pause and resume methods, and
     * seeking act on it.
     */
    private LiveSongModel currentSong;
    /**
     * 单曲播放
     */
    public static final int PLAY_MUSIC_MODE_SINGLE = 1;
    /**
     * 列表循环
     */
    public static final int PLAY_MUSIC_MODE_LIST = 2;
    /**
     * 随机播放
     */
    public static final int PLAY_MUSIC_MODE_RANDOM = 3;

    /**
     * Checks twice, before and after taking the class lock, so concurrent first calls create only
     * one instance.
     */
    public static MusicManager getInstance() {

        if (mInstance == null) {
            synchronized (MusicManager.class) {
                if (mInstance == null) {
                    mInstance = new MusicManager();
                }
            }
        }
        return mInstance;
    }

    public MusicManager() {
        this.songs = new ArrayList<>();
    }

    public void setRTCManage(RTCManager mRTCManage) {
        this.mRTCManage = mRTCManage;
    }

    public LiveSongModel getNow() {
        return songs.get(pos);
    }

    /**
     * Chooses shuffle by the boolean random flag rather than by the play mode. Otherwise it steps
     * pos back and wraps, so pos 0 in a five-song list becomes 4. Unlike getBeforeToCanPlay, it
     * changes pos for good.
     */
    public LiveSongModel getBeforeSongModel() {
        LiveSongModel model;
        if (getRandom()) {
            model = getRandomSong();
        } else {
            if (pos - 1 >= 0) {
                pos = pos - 1;
            } else {
                pos = songs.size() - 1;
            }
            model = songs.get(pos);
        }
        LogUtils.i(LOG_TAG, "getNext: " + model.getTitle());
        return model;

    }

    /**
     * Moves pos according to the saved play mode. In list mode, at the last song it resets pos to
     * 0 and returns the first song (null for an empty list).
     */
    public LiveSongModel getNextSongModel() {
        LiveSongModel model = null;
        // The play mode is read from preferences and defaults to list mode, so a mode with no
        // match leaves model null.
        if (getPlayMode() == PLAY_MUSIC_MODE_RANDOM) {
            model = getRandomSong();
            LogUtils.i(LOG_TAG, "音乐文件 随机 getNext: " + model.getTitle());

        } else if (getPlayMode() == PLAY_MUSIC_MODE_SINGLE) {
            model = getNow();
            LogUtils.i(LOG_TAG, "音乐文件 单曲循环 getNext: " + model.getTitle());

        } else if (getPlayMode() == PLAY_MUSIC_MODE_LIST) {//列表循环
            // With three songs and pos 2, this test fails and the else branch wraps pos to 0.
            if (pos + 1 < songs.size()) {
                pos++;
                model = songs.get(pos);
                LogUtils.i(LOG_TAG, "音乐文件 顺序 getNext: " + pos);

            } else {
                pos = 0;
                // Empty when a 1v1 call's voice intro ends with no room playlist.
                if (!songs.isEmpty()) {
                    model = songs.get(pos);
                }
            }
        }

        return model;
    }

    /**
     * The shuffled order is built on the first call and again whenever the list size changes,
     * and kept otherwise.
     */
    public LiveSongModel getRandomSong() {
        // A list of 4 might shuffle to [2,0,3,1]. Because ranPos moves forward before it is read
        // and is not reset, the first pick after a rebuild from ranPos 0 is randoms[1], song 0.
        if (randoms == null || randoms.size() != songs.size()) {
            randoms = new ArrayList<>();
            //初始化随机列表
            for (int i = 0; i < songs.size(); i++) {
                randoms.add(i);
            }
            Collections.shuffle(randoms);
        }
        LogUtils.i(LOG_TAG, "getRandom: " + randoms.toString());

        // Wraps at the end of the order: with four entries, ranPos 3 becomes 0.
        if (ranPos + 1 < randoms.size()) {
            ++ranPos;
        } else {
            ranPos = 0;
        }

        return songs.get(randoms.get(ranPos));
    }

    public void setVolume(int volume) {
        if (mRTCManage == null) {
            return;
        }
        // Saves the volume first, then reads it back to apply it to the mixer; the default is 15
        // when nothing is saved.
        SPUtils.getInstance("voice").put("mix_volume", volume);
        mRTCManage.adjustAudioMixingVolume(getVolume());
        LogUtils.i(LOG_TAG, "Volume: " + getVolume());
    }

    public int getVolume() {
        return SPUtils.getInstance("voice").getInt("mix_volume", 15);
    }

    public void setIsForceChange(boolean forceChange) {
        SPUtils.getInstance("voice").put("forceChange", forceChange);

    }

    public boolean isForceChange() {
        return SPUtils.getInstance("voice").getBoolean("forceChange", false);
    }

    public boolean isPlaying() {
        if (currentSong == null) return false;
        // A state of 1 or 2 counts as playing, while -1 and any other value count as not playing.
        if (currentSong.playing == -1) {
            return false;
        } else return currentSong.playing == 1 || currentSong.playing == 2;
    }

    /**
     * Previews the next song without moving pos. Every non-random mode, single included, steps
     * forward in list order, wrapping from the last index to 0.
     */
    public LiveSongModel getNextToCanPlay() {
        int localPos = pos;
        LiveSongModel model;
        if (getPlayMode() == PLAY_MUSIC_MODE_RANDOM) {
            model = getRandomSongToCanPlay();
            LogUtils.i(LOG_TAG, "音乐文件 随机 getNext: " + model.getTitle());
        } else {
            LogUtils.i(LOG_TAG, "音乐文件 顺序 getNext: " + pos);
            if (localPos + 1 >= songs.size()) {
                localPos = 0;
            } else {
                localPos++;
            }
            model = songs.get(localPos);
            LogUtils.i(LOG_TAG, "音乐文件 顺序 getNext: " + model.getTitle());
        }
        return model;
    }

    /**
     * Previews the previous song without moving pos, using the random flag just as
     * getBeforeSongModel does.
     */
    public LiveSongModel getBeforeToCanPlay() {
        int localPos = pos;
        LiveSongModel model;
        if (getRandom()) {
            model = getRandomSongToCanPlay();
        } else {
            if (localPos - 1 >= 0) {
                localPos = localPos - 1;
            } else {
                localPos = songs.size() - 1;
            }
            model = songs.get(localPos);
        }
        LogUtils.i(LOG_TAG, "getNext: " + model.getTitle());
        return model;
    }

    public LiveSongModel getRandomSongToCanPlay() {
        // The local copy leaves this.ranPos unchanged, but the randoms field is replaced with a
        // fresh shuffle. The next getRandomSong keeps that new order because its size already
        // matches.
        int ranPos = this.ranPos;
        randoms = new ArrayList<>();
        //初始化随机列表
        for (int i = 0; i < songs.size(); i++) {
            randoms.add(i);
        }
        Collections.shuffle(randoms);

        if (ranPos + 1 < randoms.size()) {
            ++ranPos;
        } else {
            ranPos = 0;
        }
        LogUtils.i("getRandom", "getRandom: " + randoms.toString() + "===" + ranPos + "==" + songs.size());

        return songs.get(randoms.get(ranPos));
    }

    /**
     * Toggles between random and list; any other mode, single included, switches to random.
     */
    public void switchPlayMode() {
        if (getPlayMode() == PLAY_MUSIC_MODE_RANDOM) {
            setPlayMode(PLAY_MUSIC_MODE_LIST);
        } else {
            setPlayMode(PLAY_MUSIC_MODE_RANDOM);
        }
    }

    /**
     * @param mode true  随机 false 顺序
     */
    public void setRandom(boolean mode) {
        SPUtils.getInstance("voice").put("random", mode);
    }

    public boolean getRandom() {
        return SPUtils.getInstance("voice").getBoolean("random");
    }

    public void setPlayMode(int playMode) {
        SPUtils.getInstance("voice").put("playMode", playMode);
        LogUtils.i(LOG_TAG, "Volume: " + getPlayMode());
    }

    public int getPlayMode() {
        return SPUtils.getInstance("voice").getInt("playMode", PLAY_MUSIC_MODE_LIST);
    }

    public void setPlayingMusicModel(LiveSongModel model) {
        // A null model is stored as an empty string, which getPlaying turns back into null.
        SPUtils.getInstance("voice").put("playing", model == null ? "" : new Gson().toJson(model));
    }

    public LiveSongModel getPlaying() {
        String playing = SPUtils.getInstance("voice").getString("playing", "");
        if (TextUtils.isEmpty(playing)) {
            return null;
        }
        return new Gson().fromJson(playing, LiveSongModel.class);
    }

    /**
     * Returns before touching any state when no RTC manager is set. Otherwise it records the song,
     * marks it playing, starts mixing, saves it and then notifies the views.
     */
    private void startPlayBGM(LiveSongModel model) {
        LogUtils.i(LOG_TAG, "播放音乐 startPlayBGM: " + model.getUrl());
        if (mRTCManage == null) {
            return;
        }
        currentSong = model;
        model.setPlaying(1);
        mRTCManage.startAudioMixing(model.getUrl(), false, false, 1);
        setPlayingMusicModel(model);
        refreshView();
    }

    private void stopPlayBGM() {
        if (mRTCManage == null) {
            return;
        }
        mRTCManage.stopAudioMixing();
        refreshView();
    }

    public void playMusic(List<LiveSongModel> songs, int pos) {
        // Resets the previous song's state and saved copy before the list is replaced.
        if (currentSong != null) {
            stopMusic();
        }
        this.songs = songs;
        this.pos = pos;
        // pos must be a valid index into the given list, which is stored by reference.
        LiveSongModel model = songs.get(pos);
        startPlayBGM(model);
    }

    public void pauseMusic() {
        if (mRTCManage == null) {
            return;
        }
        currentSong.setPlaying(-1);
        setPlayingMusicModel(currentSong);
        mRTCManage.pauseAudioMixing();
        refreshView();

    }

    public void resumeMusic() {
        if (mRTCManage == null) {
            return;
        }
        currentSong.setPlaying(1);
        setPlayingMusicModel(currentSong);
        mRTCManage.resumeAudioMixing();
        refreshView();
    }


    /**
     * currentMax is a 0–100 percentage from the seek bar. For example, 50 on a song whose
     * getDeaution is 200000 seeks to 100000.
     */
    public void setSpeedMusic(RTCManager rtcManager, int currentMax) {
        if (currentSong == null) {
            return;
        }
        rtcManager.getRtcEngine().setAudioMixingPosition(getMusicCurrent(currentMax));
        refreshView();
    }

    /**
     * Marks the song stopped and clears the saved copy, but leaves currentSong set and makes no
     * call to the RTC manager.
     */
    public void stopMusic() {
        currentSong.setPlaying(-1);
        setPlayingMusicModel(null);
        refreshView();
    }

    public LiveSongModel getCurrentSong() {
        return currentSong;
    }

    public void playBeforeMusic() {
        LiveSongModel model = getBeforeSongModel();
        startPlayBGM(model);
    }

    public void playNextMusic() {
        LiveSongModel model = getNextSongModel();
        // A null model, from a list-mode wrap on an empty list or an unmatched mode, is logged and
        // then skipped, so nothing starts.
        LogUtils.d("音乐 next " + model);
        if (model != null)
            startPlayBGM(model);
    }

    public void refreshView() {
        RefreshMusicEvent event = new RefreshMusicEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Unlike stopMusic, this clears currentSong and stops the engine's mixing as well.
     */
    public void closeMusic() {
        currentSong = null;
        if (mRTCManage != null) {
            mRTCManage.stopAudioMixing();
        }
        setPlayingMusicModel(null);
    }

    /**
     * Returns progress as a whole percentage: 30000 ms played of 120000 gives 25. It returns 0
     * when there is no manager or engine.
     */
    public int getMusicSeekBarData() {
        if (mRTCManage != null && mRTCManage.getRtcEngine() != null) {
            int current = mRTCManage.getRtcEngine().getAudioMixingCurrentPosition();
            int duration = mRTCManage.getRtcEngine().getAudioMixingDuration();
            double cuDou = Double.parseDouble("" + current);
            double totalDou = Double.parseDouble("" + duration);
            return (int) (cuDou / totalDou * 100);

        }
        return 0;
    }

    /**
     * Turns a 0–100 percentage back into a position by scaling the current song's getDeaution; for
     * example, 25 of 120000 gives 30000.
     */
    public int getMusicCurrent(int current) {
        double cuDou = Double.parseDouble("" + current);
        return (int) (cuDou / 100.0 * currentSong.getDeaution());
    }

    /**
     * 获取现在播放时间
     */
    public String getNowTime() {
        if (mRTCManage == null) {
            return "";
        }
        // The mixer position is passed to millisToStringDate and shown as mm:ss.
        int current = mRTCManage.getRtcEngine().getAudioMixingCurrentPosition();
        return StringUtils.millisToStringDate(current, "mm:ss");
    }

    /**
     * 获取播放的总时长时间
     */
    public String getMusicAllTime() {
        if (mRTCManage == null) {
            return "";
        }
        int all = mRTCManage.getRtcEngine().getAudioMixingDuration();
        return StringUtils.millisToStringDate(all, "mm:ss");
    }

    /**
     * Stops mixing and drops the RTC manager, and then clears the singleton. Later getInstance
     * calls build a new manager with an empty list.
     */
    public void release() {
        if (mRTCManage != null) {
            mRTCManage.stopAudioMixing();
            mRTCManage = null;
        }
        mInstance = null;
    }
}
