/*
 * Fills a history row from one record, and the type string decides the row's format. Type "1"
 * shows coins credited, a payment status and an amount charged. Any other type shows the record's
 * status name, a payment account number and an amount received. One type is fixed at construction,
 * so every row in the list follows the same branch.
 */
package com.daldenor.voice.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.json.HistoryRechangeBean;

import java.util.List;

public class MoneyHistoryAdapter extends BaseQuickAdapter<HistoryRechangeBean.DataBean, BaseViewHolder> {
    private String type = "";
    private Context mContext;

    public MoneyHistoryAdapter(Context mContext, String type, @Nullable List<HistoryRechangeBean.DataBean> data) {
        super(R.layout.item_money_history_layout, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryRechangeBean.DataBean item) {
        // For type "1" and coin 100, the title reads "+100" followed by the currency name from
        // ConfigModel's init data.
        helper.setText(R.id.history_title_tv, "1".equals(type) ? "+" + item.getCoin() + ConfigModel.getInitData().getCurrency_name() : item.getStatus_name());
        if ("1".equals(type)) {
            // Status 0 and status 1 each have their own text. Every other value, negatives
            // included, falls to the error text.
            if (item.getStatus() == 0) {
                helper.setText(R.id.history_content_tv, mContext.getResources().getString(R.string.no_pay));
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.history_content_tv, mContext.getResources().getString(R.string.pay_success));
            } else {
                helper.setText( R.id.history_content_tv,mContext.getResources().getString(R.string.pay_error));
            }
        } else {
            helper.setText(R.id.history_content_tv, mContext.getResources().getString(R.string.alipay_account) + item.getGathering_number());
        }
        helper.setText(R.id.history_content_money_tv, "1".equals(type) ? "-￥" + item.getMoney() : "+￥" + item.getMoney());
        helper.setText(R.id.history_add_time_tv, "1".equals(type) ? item.getAddtime() + "" : item.getCreate_time() + "");
    }
}
