package com.daldenor.voice.ui.live.music;

/**
 * A song download changed (posted on EventBus): the song carries the task's status (0 waiting,
 * 1 downloading, 2 done, -1 failed), its progress and, once done, its local file.
 */
public class ELiveSongDownload {

    public LiveSongModel songModel;

    public ELiveSongDownload(LiveSongModel songModel) {
        this.songModel = songModel;
    }
}
