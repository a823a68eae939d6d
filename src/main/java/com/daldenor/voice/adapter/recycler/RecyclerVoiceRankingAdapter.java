package com.daldenor.voice.adapter.recycler;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.VocieRankModel;
import com.daldenor.voice.utils.Utils;

import java.util.List;

/**
 * The ranking below its podium (the top three are in the header), so the first row is 4th: place,
 * avatar, name and the value (charm when isML, else wealth).
 */
public class RecyclerVoiceRankingAdapter extends BaseQuickAdapter<VocieRankModel, BaseViewHolder> {

    /** Places taken by the podium above the list. */
    private static final int PODIUM = 3;

    private final boolean isRoom;
    private final boolean isML;

    public RecyclerVoiceRankingAdapter(List<VocieRankModel> data, Context context, boolean isRoom, boolean isML) {
        super(R.layout.item_rank_row, data);
        this.isRoom = isRoom;
        this.isML = isML;
    }

    @Override
    protected void convert(BaseViewHolder helper, VocieRankModel item) {
        int position = getData().indexOf(item);
        helper.setText(R.id.rank_num_tv, String.valueOf(position + PODIUM + 1));
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.rank_avatar_iv));
        helper.setText(R.id.rank_name_tv, item.getUser_nickname());
        helper.setText(R.id.rank_value_tv, Utils.ticketFormat(item.getTotal_data(isML)));
    }
}
