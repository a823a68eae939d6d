/*
 * Binds each video to a card: the cover is loaded through GlideUtils and the owner's avatar
 * through BGViewUtil, then the title, nickname and follow count are set.
 */
package com.daldenor.voice.adapter;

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
 * The community's video cards: cover, title, owner and likes.
 */
public class CommunityVideoAdapter extends BaseQuickAdapter<VideoModelBean, BaseViewHolder> {

    public CommunityVideoAdapter(@Nullable List<VideoModelBean> data) {
        super(R.layout.item_community_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModelBean item) {
        GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.video_cover_iv));
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.video_avatar_iv));
        helper.setText(R.id.video_title_tv, item.getTitle());
        helper.setText(R.id.video_name_tv, item.getUser_nickname());
        // The follow count is shown in the likes field and turned into a String first, because
        // setText with a bare int would read it as a string resource id.
        helper.setText(R.id.video_like_tv, String.valueOf(item.getFollow_num()));
    }
}
