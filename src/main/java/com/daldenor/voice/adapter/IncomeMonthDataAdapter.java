/*
 * Binds single income entries with the month-entry layout. Each row shows a sentence naming the
 * other user, the coins and the configured currency name, then a formatted time and an amount
 * prefixed with ￥. The sentence is built the same way as the entry rows in the mixed income
 * adapter.
 */
package com.daldenor.voice.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.json.IncomeBean;
import com.daldenor.voice.utils.TimeUtils;

import java.util.List;

public class IncomeMonthDataAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {

    private Context context;

    public IncomeMonthDataAdapter(Context context, @Nullable List<IncomeBean> data) {
        super(R.layout.item_income_month_data_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {
        // Buy_type 4 leaves out the leading word and the quotes around the nickname. Every other
        // value keeps them.
        helper.setText(R.id.income_month_title_tv, item.getBuy_type() == 4
                ? item.getUser_nickname() + item.getCenter() + context.getResources().getString(R.string.get) + item.getCoin() + ConfigModel.getInitData().getCurrency_name()
                : context.getResources().getString(R.string.with) + "“" + item.getUser_nickname() + "”" + item.getCenter() + context.getResources().getString(R.string.get) + item.getCoin() + ConfigModel.getInitData().getCurrency_name());
        // addtime 为秒级时间戳，补齐为毫秒
        helper.setText(R.id.income_month_time_tv, TimeUtils.millis2String(StringUtils.toLong(item.getAddtime() + "000")));
        // The money value is shown exactly as stored, with no rounding or formatting.
        helper.setText(R.id.income_month_price_tv, "￥" + item.getMoney());
    }
}
