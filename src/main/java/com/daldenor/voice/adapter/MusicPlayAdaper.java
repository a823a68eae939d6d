/*
 * Lists queued songs with title and user name and keeps the list order in step with drag
 * reordering, posting each new order on EventBus.
 */
package com.daldenor.voice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.event.music.EventPlayerMusic;
import com.daldenor.voice.ui.live.music.LiveSongModel;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicPlayAdaper extends BaseQuickAdapter<LiveSongModel, BaseViewHolder> implements ItemTouchHelperInter {
    public MusicPlayAdaper(List<LiveSongModel> data) {
        super(R.layout.music_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSongModel item) {
        helper.setText(R.id.title, item.getTitle());

        helper.setText(R.id.name, item.getUser_name());
        // Taps on the remove view reach the adapter's item child click listener rather than the
        // row click listener.
        helper.addOnClickListener(R.id.remove);

    }

    @Override
    public void onItemDelete(int pos) {
    }

    @Override
    public void onItemChange(int fromPosition, int toPosition) {
        // Swaps only the two given entries, which matches notifyItemMoved when each step moves a
        // row by one place. The event then carries the whole list and the row's new index.
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        //通知修改歌曲播放
        EventBus.getDefault().post(new EventPlayerMusic(mData, toPosition));
    }
}
