/*
 * Event object that carries a list of songs and a starting position in that list; the field i
 * stays at zero.
 */
package com.daldenor.voice.event.music;

import com.daldenor.voice.ui.live.music.LiveSongModel;

import java.util.List;

public class EventPlayerMusic {
    public int i;
    public List<LiveSongModel> musicList;
    public int position;

    public EventPlayerMusic(List<LiveSongModel> musicList, int position) {
        this.musicList = musicList;
        this.position = position;
    }
}
