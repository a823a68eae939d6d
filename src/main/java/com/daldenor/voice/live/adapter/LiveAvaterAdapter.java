/*
 * Binds a list of live-room users into item_live_top_avater rows, loading each user's avatar
 * through GlideUtils into the row's circular image view.
 */
package com.daldenor.voice.live.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.live.LiveUserList;

import java.util.List;

public class LiveAvaterAdapter extends BaseQuickAdapter<LiveUserList.DataBean , BaseViewHolder> {
    /**
     * The adapter uses this list as its backing data. Each element produces one avatar row.
     */
    public LiveAvaterAdapter(List<LiveUserList.DataBean> data) {
        super(R.layout.item_live_top_avater, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserList.DataBean item) {
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id
                .live_top_circle_imageview));
    }
}
