/*
 * Carries one song-list response as a list of LiveSongModel items; the list is null until setList
 * runs, so check it before iterating.
 */
package com.daldenor.voice.modle;

import com.daldenor.voice.ui.live.music.LiveSongModel;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：曲库列表
 */
public class MusicListBean extends JsonRequestBase {
    private List<LiveSongModel> list;

    public List<LiveSongModel> getList() {
        return list;
    }

    public void setList(List<LiveSongModel> list) {
        this.list = list;
    }
}
