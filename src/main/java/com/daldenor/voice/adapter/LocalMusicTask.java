/*
 * Loads the device's local music list on a background thread through LocalMusicUtils. It then
 * reports success with the list, or reports failure when the list is empty.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.os.AsyncTask;

import com.daldenor.voice.ui.live.music.LiveSongModel;
import com.daldenor.voice.ui.live.music.LocalMusicUtils;

import java.util.List;

/**
 * 后台加载本地音乐列表
 */

public class LocalMusicTask extends AsyncTask<Integer, Void, List<LiveSongModel>> {

    private Context context;
    /**
     * Both outcomes of onPostExecute call this listener, so it must be set before the task
     * finishes.
     */
    private OnMusicLoadListener onMusicLoadListener;
    public LocalMusicTask(Context context) {
        this.context = context;
    }


    @Override
    protected List<LiveSongModel> doInBackground(Integer... params) {
        // Runs off the main thread, and only the query happens here.
        return LocalMusicUtils.getMusicList(context);
    }

    @Override
    protected void onPostExecute(List<LiveSongModel> songs) {
        // Runs on the main thread after the query. An empty list counts as failure, so the
        // listener never gets an empty list on success.
        if (songs.size() > 0) {
            onMusicLoadListener.onSuccessListener(songs);
        } else {
            onMusicLoadListener.onFaildListener();
        }
    }


    /**
     * Call this before execute so the result has somewhere to go.
     */
    public void setOnMusicLoadListener(OnMusicLoadListener onMusicLoadListener) {
        this.onMusicLoadListener = onMusicLoadListener;
    }


    public interface OnMusicLoadListener {
        void onFaildListener();
        void onSuccessListener(List<LiveSongModel> musicList);
    }
}
