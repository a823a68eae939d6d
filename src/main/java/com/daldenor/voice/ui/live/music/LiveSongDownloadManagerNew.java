package com.daldenor.voice.ui.live.music;

/**
 * Downloads of songs picked on the music web page (url and name), into the same music folder and
 * with the same events as LiveSongDownloadManager.
 */
public class LiveSongDownloadManagerNew extends LiveSongDownloadManager {

    private static volatile LiveSongDownloadManagerNew instance;

    private LiveSongDownloadManagerNew() {
    }

    public static LiveSongDownloadManagerNew getInstance() {
        if (instance == null) {
            synchronized (LiveSongDownloadManagerNew.class) {
                if (instance == null) {
                    instance = new LiveSongDownloadManagerNew();
                }
            }
        }
        return instance;
    }

    /** Downloads the song at this url under this name. */
    public void addTask(String url, String name) {
        LiveSongModel song = new LiveSongModel();
        song.setId(url);
        song.setUrl(url);
        song.setTitle(name);
        addTask(song);
    }
}
