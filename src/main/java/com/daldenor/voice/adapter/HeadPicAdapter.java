/*
 * Shows each gift sender's avatar as a circular image in a row of head pictures. No other field of
 * the item is used.
 */
package com.daldenor.voice.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.RewardDynamic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HeadPicAdapter extends BaseQuickAdapter<RewardDynamic.GiftUserListBean, BaseViewHolder> {
    private Context mContext;

    public HeadPicAdapter(Context mContext, @Nullable List<RewardDynamic.GiftUserListBean> data) {
        super(R.layout.item_head_pic_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardDynamic.GiftUserListBean item) {
        // The target is a CircleImageView, so the view does the round cropping, not the loader.
        CircleImageView civ = helper.getView(R.id.head_pic_civ);
        GlideUtils.loadAvatarImgToView(item.getAvatar(), civ);
    }
}
