/*
 * Event carrying a list of LiveSongModel entries. The list starts empty, and the setter replaces
 * it with the caller's list reference, null included.
 */
package com.daldenor.voice.event;

import com.daldenor.voice.ui.live.music.LiveSongModel;

import java.util.ArrayList;
import java.util.List;

public class ChangeMusicAddPlayListEvent extends BaseEvent {
    List<LiveSongModel> songModelLists = new ArrayList<>();

    public List<LiveSongModel> getSongModelLists() {
        return songModelLists;
    }

    public void setSongModelLists(List<LiveSongModel> songModelLists) {
        this.songModelLists = songModelLists;
    }
}
