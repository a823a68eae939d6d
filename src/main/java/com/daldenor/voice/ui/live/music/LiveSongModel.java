/*
 * One song in the music lists, kept as mutable fields that the download manager and the local
 * scans fill in, and that can be passed between components as a Parcelable. The helper methods
 * derive what a row shows: whether the local file is there, whether the song may be played, and
 * its length as text.
 */
package com.daldenor.voice.ui.live.music;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * 说明：一首歌（曲库里的或本地的）。
 * url：播放地址，下载完成后换成本地文件；filePath：下载到本地的文件；musicPath：本地歌曲的文件路径；
 * deaution：时长（毫秒）；down_status：列表上的下载状态（0 未下载，1 下载中，2 已下载）；
 * status：下载任务的状态（0 等待，1 下载中，2 完成，-1 失败）；progress：下载进度 0-100；
 * playing：播放状态（1 播放中，-1 暂停）。
 */
public class LiveSongModel implements Parcelable {
    /**
     * 播放状态，播放控件直接读这个字段
     */
    public int playing;
    private String id;
    private String title;
    private String user_name;
    private String url;
    private String filePath;
    private String musicPath;
    /**
     * Only folder scans fill this, with the MD5 of the file's bytes; songs from the media store or
     * the library leave it null.
     */
    private String fileMd5;
    private long deaution;
    private int down_status;
    private int status;
    private int progress;
    private boolean cached;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public long getDeaution() {
        return deaution;
    }

    public void setDeaution(long deaution) {
        this.deaution = deaution;
    }

    public int getDown_status() {
        return down_status;
    }

    public void setDown_status(int down_status) {
        this.down_status = down_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public LiveSongModel() {
    }

    public int getPlaying() {
        return playing;
    }

    public void setPlaying(int playing) {
        this.playing = playing;
    }

    /**
     * 下载到本地的文件是否存在
     */
    public boolean isMusicExist() {
        // Checks the disk on every call, so it turns false once the downloaded file is deleted,
        // even while isDownload still says true.
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * 是否已下载完成，可以播放
     */
    public boolean isDownload() {
        // Either flag is enough: local scans set both, and a finished download sets both; addTask
        // sets down_status to 1, which alone does not count.
        return cached || down_status == 2;
    }

    /**
     * 时长，显示为 分:秒
     */
    public String getMusicDuration() {
        // Uses whole seconds, rounded down: 125,400 ms gives 125 s and "02:05". Minutes are not
        // folded into hours, so 3,725,000 ms gives "62:05".
        long seconds = deaution / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Reads back in the order writeToParcel writes: eleven fields, then the two booleans as bytes
     * (non-zero means true), then playing last. Both methods must change together.
     */
    protected LiveSongModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        user_name = in.readString();
        url = in.readString();
        filePath = in.readString();
        musicPath = in.readString();
        fileMd5 = in.readString();
        deaution = in.readLong();
        down_status = in.readInt();
        status = in.readInt();
        progress = in.readInt();
        cached = in.readByte() != 0;
        check = in.readByte() != 0;
        playing = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(user_name);
        dest.writeString(url);
        dest.writeString(filePath);
        dest.writeString(musicPath);
        dest.writeString(fileMd5);
        dest.writeLong(deaution);
        dest.writeInt(down_status);
        dest.writeInt(status);
        dest.writeInt(progress);
        // Each flag is stored as one byte, 1 for true and 0 for false, as the constructor expects.
        dest.writeByte((byte) (cached ? 1 : 0));
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeInt(playing);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild songs from a Parcel, for example when a list of them is
     * passed in an Intent or Bundle.
     */
    public static final Creator<LiveSongModel> CREATOR = new Creator<LiveSongModel>() {
        @Override
        public LiveSongModel createFromParcel(Parcel in) {
            return new LiveSongModel(in);
        }

        @Override
        public LiveSongModel[] newArray(int size) {
            return new LiveSongModel[size];
        }
    };
}
