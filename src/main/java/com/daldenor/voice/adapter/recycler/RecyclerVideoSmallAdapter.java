/*
 * Binds each of a user's videos to the card layout the community video list also uses. The cover
 * is loaded through GlideUtils and the owner's avatar through BGViewUtil, then the title, nickname
 * and follow count are set.
 */
package com.daldenor.voice.adapter.recycler;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.json.VideoModelBean;

import java.util.List;

/**
 * A user's videos as small cards in a grid: cover, title, owner and likes.
 */
public class RecyclerVideoSmallAdapter extends BaseQuickAdapter<VideoModelBean, BaseViewHolder> {

    public RecyclerVideoSmallAdapter(@Nullable List<VideoModelBean> data) {
        super(R.layout.item_community_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModelBean item) {
        GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.video_cover_iv));
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.video_avatar_iv));
        helper.setText(R.id.video_title_tv, item.getTitle());
        helper.setText(R.id.video_name_tv, item.getUser_nickname());
        // The follow count is turned into a String before setText, so it is not read as a string
        // resource id, and it is shown with no abbreviation for large numbers.
        helper.setText(R.id.video_like_tv, String.valueOf(item.getFollow_num()));
    }
}
