/*
 * Binds LiveRoomMoreBean entries to rows that each show a title and a local icon.
 */
package com.daldenor.voice.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.LiveRoomMoreBean;

import java.util.List;

public class LiveRoomMoreAdapter extends BaseQuickAdapter<LiveRoomMoreBean, BaseViewHolder> {
    public LiveRoomMoreAdapter(Context mContext, @Nullable List<LiveRoomMoreBean> data) {
        super(R.layout.item_live_room_more_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomMoreBean item) {
        helper.setText(R.id.more_top_title_tv, item.getTitle());
        // setImageResource takes a resource id, so getIconRes must return a drawable id and not an
        // image URL.
        helper.setImageResource(R.id.more_top_img_iv, item.getIconRes());

    }
}
