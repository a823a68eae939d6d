/*
 * Binds LiveSongModel rows in a song download list. Each row shows one of three states:
 * downloaded, downloading with a progress ring, or available to download. Tapping the row's remove
 * view starts a download through LiveSongDownloadManager. Download updates arrive through
 * updateSongItem as ELiveSongDownload events. That method finds the row by song id in dataList,
 * copies url and progress, maps the event status onto down_status and redraws the list; a finished
 * download for a song not yet listed is inserted at the top.
 */
package com.daldenor.voice.ui.live.music;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.widget.RoundProgressBarWidthNumber;

import java.util.List;

public class MusicDownAdapter extends BaseQuickAdapter<LiveSongModel, BaseViewHolder> {
    private Context context;
    /**
     * The same list passed to super; findItem searches it and addFirst inserts into it.
     */
    private List<LiveSongModel> dataList;

    public MusicDownAdapter(Context context, List<LiveSongModel> data) {
        super(R.layout.music_item, data);
        this.context = context;
        dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveSongModel item) {

        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.name, item.getUser_name());

        // A file that exists locally wins over down_status, so a song on disk shows as downloaded
        // even if its status field says otherwise.
        if (item.isMusicExist()) {
            ((ImageView) helper.getView(R.id.remove)).setImageResource(R.mipmap.ic_log_get);
            helper.getView(R.id.remove).setVisibility(View.VISIBLE);
            helper.getView(R.id.pb_download).setVisibility(View.GONE);
            helper.setText(R.id.remove_label, mContext.getString(R.string.music_downloaded)); // the button's word for its state

            // Binding also changes the model: a song with a file path gets its url replaced by
            // that path and its Deaution read from the file by LocalMusicUtils.
            if (!TextUtils.isEmpty(item.getFilePath())) {
                item.setUrl(item.getFilePath());

                item.setDeaution(LocalMusicUtils.getMusicDeaution(item.getFilePath()));
            }
        } else if (item.getDown_status() == 1) {
            helper.getView(R.id.remove).setVisibility(View.INVISIBLE);
            helper.getView(R.id.pb_download).setVisibility(View.VISIBLE);
            helper.setText(R.id.remove_label, "");
            ((RoundProgressBarWidthNumber)helper.getView(R.id.pb_download)).setProgress(item.getProgress());
        } else {
            ((ImageView) helper.getView(R.id.remove)).setImageResource(R.mipmap.ic_log_download);
            helper.getView(R.id.pb_download).setVisibility(View.GONE);
            helper.getView(R.id.remove).setVisibility(View.VISIBLE);
            helper.setText(R.id.remove_label, mContext.getString(R.string.music_download));
        }
        // The state is checked again at tap time rather than at bind time, so a song that finished
        // or started downloading since the row was drawn is not queued twice.
        helper.getView(R.id.remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isMusicExist()) {
                    ToastUtils.showShort("文件已下载");
                } else if (item.getDown_status() == 1) {
                    ToastUtils.showShort("文件下载中");
                } else {
                    LiveSongDownloadManager.getInstance().addTask(item);
                }
            }
        });

    }


    /**
     * Linear search by id that returns the first match, or null if no row has this id.
     */
    protected LiveSongModel findItem(String songId) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId().equals(songId)) {
                return dataList.get(i);
            }
        }
        return null;
    }


    public void addFirst(LiveSongModel liveSongModel) {
        dataList.add(0, liveSongModel);
        // Redraws every row, not just the inserted one.
        notifyDataSetChanged();
    }


    public void updateSongItem(ELiveSongDownload eLiveSongDownload) {
        LiveSongModel updateItem = findItem(eLiveSongDownload.songModel.getId());
        // An event for a song that is not in the list is dropped unless its status is 2; only then
        // is the song added, with its cached flag taken from whether its file exists.
        if (updateItem == null) {
            if (eLiveSongDownload.songModel.getStatus() == 2) {
                eLiveSongDownload.songModel.setCached(eLiveSongDownload.songModel.isMusicExist());
                addFirst(eLiveSongDownload.songModel);
            }
            return;
        }
        // Url and progress are copied before the switch, so even a status not listed below updates
        // them, while down_status stays as it was.
        updateItem.setUrl(eLiveSongDownload.songModel.getUrl());
        updateItem.setProgress(eLiveSongDownload.songModel.getProgress());

        // Example: an event with status 1 and progress 40 sets down_status to 1. If the file does
        // not yet exist, convert then shows the ring at 40. Statuses 0 and -1 both reset progress
        // to 0 and down_status to 0; -1 also shows a failure toast.
        switch (eLiveSongDownload.songModel.getStatus()) {
            case 0:
                updateItem.setProgress(0);
                updateItem.setDown_status(0);
                break;
            case 1:
                updateItem.setProgress(eLiveSongDownload.songModel.getProgress());
                updateItem.setDown_status(1);
                break;
            case 2:
                updateItem.setProgress(eLiveSongDownload.songModel.getProgress());
                // cached is taken from the file check, not from the status, so a status of 2 with
                // no file on disk leaves cached false.
                updateItem.setCached(updateItem.isMusicExist());
                updateItem.setUrl(eLiveSongDownload.songModel.getUrl());
                updateItem.setDown_status(2);
                break;
            case -1:
                updateItem.setProgress(0);
                updateItem.setDown_status(0);
                ToastUtils.showShort("下载歌曲失败");
                break;
        }

        // Redraws the whole list even when only one row changed.
        notifyDataSetChanged();
    }
}
