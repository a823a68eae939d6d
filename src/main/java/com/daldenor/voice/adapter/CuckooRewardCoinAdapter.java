/*
 * Shows reward amounts as rows of prefix text, amount and currency name. refresh appends one extra
 * row whose amount is a localized text rather than a number.
 */
package com.daldenor.voice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.RewardCoinModel;

import java.util.List;

public class CuckooRewardCoinAdapter extends BaseQuickAdapter<RewardCoinModel, BaseViewHolder> {


    public CuckooRewardCoinAdapter(List<RewardCoinModel> data) {
        super(R.layout.item_reward_coin, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RewardCoinModel item) {

        // Parts are joined with no spaces, e.g. prefix "Reward", amount "10" and currency "coins"
        // give "Reward10coins"; the currency name comes from the global init config.
        helper.setText(R.id.item_tv_coin, mContext.getResources().getString(R.string.reward) +
                item.getReward_coin_num() + ConfigModel.getInitData().getCurrency_name());

    }

    public void refresh() {
        RewardCoinModel model = new RewardCoinModel();
        // Each call to refresh appends another such row, so calling it twice shows two of them.
        model.setId("7777777");
        model.setReward_coin_num(mContext.getResources().getString(R.string.reward_other_money));

        getData().add(model);
        notifyDataSetChanged();
    }
}
