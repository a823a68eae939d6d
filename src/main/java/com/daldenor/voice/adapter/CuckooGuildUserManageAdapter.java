/*
 * Binds each guild member row with nickname, avatar, a level badge and an income total. It also
 * registers the agree and refuse buttons, so their taps reach the adapter's item-child click
 * listener instead of the row click.
 */
package com.daldenor.voice.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.GuildUserModel;
import com.daldenor.voice.widget.BogoUserLevelView;

import java.util.List;

public class CuckooGuildUserManageAdapter extends BaseQuickAdapter<GuildUserModel, BaseViewHolder> {


    public CuckooGuildUserManageAdapter(List<GuildUserModel> data) {
        super(R.layout.item_guild_user_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GuildUserModel item) {

        helper.setText(R.id.item_tv_name, item.getUser_nickname());
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_iv_avatar));
        BogoUserLevelView levelView = helper.getView(R.id.iv_level);
        // The level number is turned into text because setLevelInfo takes it as a String; the
        // first argument is passed through unchanged.
        levelView.setLevelInfo(2, String.valueOf(item.getLevel()));

        // Both buttons are registered on every bind, so a recycled row keeps working for its new
        // item.
        helper.addOnClickListener(R.id.item_btn_agree);
        helper.addOnClickListener(R.id.item_btn_refuse);
        helper.setText(R.id.item_tv_income_total, item.getIncome_total());
    }
}
