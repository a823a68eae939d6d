/*
 * Fills guild list rows with each guild's name, its member count followed by a localized unit
 * word, and its logo loaded through GlideUtils.
 */
package com.daldenor.voice.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.GuildModel;

import java.util.List;

/**
 * 公会列表
 */
public class GuildListAdapter extends BaseQuickAdapter<GuildModel, BaseViewHolder> {
    public GuildListAdapter(@Nullable List<GuildModel> data) {
        super(R.layout.item_guild_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuildModel item) {
        helper.setText(R.id.item_tv_name, item.getName());
        // mContext here is the inherited BaseQuickAdapter field, since this adapter takes no
        // context argument.
        helper.setText(R.id.item_tv_num, item.getNum() + mContext.getResources().getString(R.string.people));
        GlideUtils.loadImgToView(item.getLogo(), (ImageView) helper.getView(R.id.iv_logo));
    }
}
