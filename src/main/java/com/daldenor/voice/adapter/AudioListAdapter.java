package com.daldenor.voice.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.music.LiveRecordAudioModel;

import java.util.List;

/**
 * The user's recordings: play / stop (the row at the selected position plays), title and label,
 * the upload state, and the more menu. Taps on play, the info and more go to the item-child
 * listener.
 */
public class AudioListAdapter extends BaseQuickAdapter<LiveRecordAudioModel, BaseViewHolder> {

    private int selectPos = -1;

    public AudioListAdapter(Context context, List<LiveRecordAudioModel> data) {
        super(R.layout.item_audio_list, data);
    }

    /** The playing row (-1 = none). */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRecordAudioModel item) {
        int position = getData().indexOf(item);
        helper.setImageResource(R.id.img_play, position == selectPos ? R.mipmap.audio_stop : R.mipmap.audio_play);
        helper.setText(R.id.audio_title_tv, item.getTitle());
        helper.setText(R.id.audio_label_tv, item.getLabel());
        int status;
        if (item.getStatus() == 1) {
            status = R.string.audio_status_on;
        } else if (item.getStatus() == 0) {
            status = R.string.audio_status_off;
        } else {
            status = R.string.audio_status_local;
        }
        helper.setText(R.id.audio_status_tv, mContext.getString(status));
        helper.addOnClickListener(R.id.img_play, R.id.ll_info, R.id.item_iv_more);
    }
}
