/*
 * Draws a reward ranking list in which each row has an avatar, an optional noble badge, the
 * nickname, the reward total with the system currency name, a 1-based rank number, and sex/age and
 * level labels. Rank number and colour come from the holder's adapter position, so the list order
 * is the rank order. Avatar taps are registered as child clicks and delivered through the base
 * adapter's child-click listener.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.json.RewardRankBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RewardRankAdapter extends BaseQuickAdapter<RewardRankBean.DataBean, BaseViewHolder> {

    /**
     * This field hides the mContext inherited from BaseQuickAdapter, and convert reads this one.
     */
    private Context mContext;

    public RewardRankAdapter(Context mContext, List<RewardRankBean.DataBean> data) {
        super(R.layout.item_reward_rank_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RewardRankBean.DataBean item) {
        CircleImageView avstarView = helper.getView(R.id.reward_rank_civ);
        GlideUtils.loadAvatarImgToView(item.getAvatar(), avstarView);
        // The badge view is hidden when the noble image string is null or empty, but the load call
        // below still runs.
        helper.getView(R.id.user_nuble_iv).setVisibility(TextUtils.isEmpty(item.getNoble_img()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(item.getNoble_img(), (ImageView) helper.getView(R.id.user_nuble_iv));
        helper.setText(R.id.reward_rank_name_tv, item.getUser_nickname());
        helper.setText(R.id.reward_gift_num_tv, mContext.getResources().getString(R.string.reward) + item.getTotal() + ConfigModel.getInitData().getSystem_currency_name());
        // Java evaluates from left to right, so the position is added to 1 as an int before ""
        // turns the sum into text; position 0 shows "1".
        helper.setText(R.id.reward_rank_num_tv, helper.getAdapterPosition() + 1 + "");

        // Each of the first three positions gets its own colour, and every later rank shares a
        // fourth; position 4 shows "5" in that shared colour.
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.reward_rank_num_tv, Color.parseColor("#FFC001"));
        } else if (helper.getAdapterPosition() == 1) {
            helper.setTextColor(R.id.reward_rank_num_tv, Color.parseColor("#7D9EEA"));
        } else if (helper.getAdapterPosition() == 2) {
            helper.setTextColor(R.id.reward_rank_num_tv, Color.parseColor("#D7AF7C"));
        } else {
            helper.setTextColor(R.id.reward_rank_num_tv, Color.parseColor("#999999"));
        }
        UserInfoLabelView ageView = helper.getView(R.id.sex_age_usa);
        UserInfoLabelView accompanyLevelView = helper.getView(R.id.accompany_level_label_view);
        UserInfoLabelView userLevelView = helper.getView(R.id.user_level_label_view);
        ageView.setDatas("sex", item.getSex(), item.getAge() + "");
        // Each level label is shown only when its level image string is non-empty.
        accompanyLevelView.setVisibility(TextUtils.isEmpty(item.getPlayer_level_img()) ? View.GONE : View.VISIBLE);
        userLevelView.setVisibility(TextUtils.isEmpty(item.getTalker_level_img()) ? View.GONE : View.VISIBLE);
        accompanyLevelView.setUserLevelData("accompany", item.getSex(), item.getPlayer_level_name() + "", item.getPlayer_level_img());
        userLevelView.setUserLevelData("user", item.getSex(), item.getTalker_level_name() + "", item.getTalker_level_img());

        // Registers the avatar for child clicks, so a handler set on the base adapter receives the
        // tap with this view's id.
        helper.addOnClickListener(R.id.reward_rank_civ);
    }

}
