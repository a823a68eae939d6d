/*
 * Binds each ranked giver to a rank row with place, avatar, nickname and formatted total. isML
 * selects which total getTotal_data returns.
 */
package com.daldenor.voice.adapter.recycler;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.VocieRankModel;
import com.daldenor.voice.utils.Utils;

import java.util.List;

/**
 * A user's true-love ranking (who gave them most): place, avatar, name and the amount given
 * (charm when isML, else wealth).
 */
public class UserTrueLoveAdapter extends BaseQuickAdapter<VocieRankModel, BaseViewHolder> {

    private final boolean isML;

    public UserTrueLoveAdapter(List<VocieRankModel> data, boolean isML) {
        super(R.layout.item_rank_row, data);
        this.isML = isML;
    }

    @Override
    protected void convert(BaseViewHolder helper, VocieRankModel item) {
        // The place is the item's index found with indexOf, plus one, so the first row shows 1. If
        // the list holds two items that are equal under equals, both rows show the place of the
        // first.
        int position = getData().indexOf(item);
        helper.setText(R.id.rank_num_tv, String.valueOf(position + 1));
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.rank_avatar_iv));
        helper.setText(R.id.rank_name_tv, item.getUser_nickname());
        helper.setText(R.id.rank_value_tv, Utils.ticketFormat(item.getTotal_data(isML)));
    }
}
