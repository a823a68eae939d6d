/*
 * Lists a companion user's skills one per row, showing the game name, the price with the
 * configured currency name and order type, and a round game image. Each bind also logs the whole
 * bean after Gson serializes it to JSON.
 */
package com.daldenor.voice.adapter;

import android.util.Log;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.AccompanyUserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecyclerSkillAdapter extends BaseQuickAdapter<AccompanyUserInfoBean.DataBean, BaseViewHolder> {

    public RecyclerSkillAdapter(List<AccompanyUserInfoBean.DataBean> data) {
        super(R.layout.item_skill_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccompanyUserInfoBean.DataBean item) {
        Log.e("AccompanyUserInfoBean ",new Gson().toJson(item));
        helper.setText(R.id.item_skill_game_name_tv, item.getGame_name());
        // Here a space follows the slash, so the order type appears after "/ ", unlike the text in
        // RecommendViewAdapter.
        helper.setText(R.id.item_skill_game_price_tv, item.getPrice()+ ConfigModel.getInitData().getCurrency_name()+"/ "+item.getOrder_type());
        GlideUtils.loadImgToView(item.getImg(), (CircleImageView) helper.getView(R.id.item_skill_game_head_civ));

    }
}
