/*
 * Fills rank rows for users with an avatar, online badge, nickname, sum, total, address and a
 * level tag. Every row gets the same coin icon, orange amount colour, level background and
 * location icon. Only the text, avatar, online badge and masking change with the item.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.ApiUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.helper.SelectResHelper;
import com.daldenor.voice.modle.RankModel;
import com.daldenor.voice.utils.Utils;

import java.util.List;

public class UserContributionRankAdapter extends BaseQuickAdapter<RankModel, BaseViewHolder> {
    public UserContributionRankAdapter(Context context, List<RankModel> list) {
        super(R.layout.adapter_newpeople_list, list);
        this.context = context;
    }

    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, RankModel rankModel) {
        // The avatar loads only when the raw value passes isTrueUrl, and it is then completed into
        // a full URL.
        if (ApiUtils.isTrueUrl(rankModel.getAvatar()))
            GlideUtils.loadAvatarImgToView(Utils.getCompleteImgUrl(rankModel.getAvatar()), (ImageView) holder.getView(R.id.people_img));
        // is_online is a string turned into an int, which SelectResHelper maps to a badge
        // background.
        holder.setBackgroundRes(R.id.newpeople_bar_isonLine, SelectResHelper.getOnLineRes(StringUtils.toInt(rankModel.getIs_online())));
        holder.setText(R.id.newpeople_bar_title, rankModel.getUser_nickname());
        // The masking layer shows only when user_status parses to 1.
        holder.setVisible(R.id.people_img_masking, StringUtils.toInt(rankModel.getUser_status()) == 1);
        holder.setText(R.id.text_number, rankModel.getSum());
        holder.setText(R.id.money_new_text, rankModel.getTotal());
        holder.setText(R.id.newpeople_bar_location_text, rankModel.getAddress());
        holder.setVisible(R.id.money_new_img, true);
        holder.setBackgroundRes(R.id.tv_level, R.drawable.bg_org_num);
        // A level of 3 shows as "V 3".
        holder.setText(R.id.tv_level, "V " + rankModel.getLevel());
        holder.setImageResource(R.id.money_new_img, R.drawable.chat_coins);
        holder.setTextColor(R.id.money_new_text, context.getResources().getColor(R.color.orange));
        holder.setImageResource(R.id.newpeople_bar_location, R.drawable.location_hint_male);
    }
}
