/*
 * Binds one income log row with the user, profit, content text and creation time, each shown as
 * received with no formatting.
 */
package com.daldenor.voice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.SelectIncomeLogModel;

import java.util.List;

public class CuckooSelectIncomeLogAdapter extends BaseQuickAdapter<SelectIncomeLogModel, BaseViewHolder> {
    public CuckooSelectIncomeLogAdapter(List<SelectIncomeLogModel> data) {
        super(R.layout.item_select_income_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectIncomeLogModel item) {
        // Nickname and id are joined as "name(id)", e.g. nickname "Ann" and id 42 give "Ann(42)".
        helper.setText(R.id.item_tv_name, item.getUser_nickname() + "(" + item.getUser_id() + ")");
        helper.setText(R.id.item_tv_profit, item.getProfit());
        helper.setText(R.id.item_tv_type, item.getContent());
        helper.setText(R.id.item_tv_time, item.getCreate_time());
    }
}
