/*
 * Binds one row per price: how many opens it buys and its cost, written in the currency name from
 * the app's init config.
 */
package com.ixnenor.common.game.box.adaper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.game.box.bean.BoxPriceListInfoBean;

import java.util.List;

/**
 * The prices of the selected box: how many times it opens and what that costs; a tap buys.
 */
public class BoxPriceListAdaper extends BaseQuickAdapter<BoxPriceListInfoBean.DataBean.ListBean, BaseViewHolder> {

    public BoxPriceListAdaper(Context context, List<BoxPriceListInfoBean.DataBean.ListBean> data) {
        super(R.layout.item_common_box_price, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxPriceListInfoBean.DataBean.ListBean item) {
        // A count below 1 is shown as 1; for example, a missing count of 0 shows as "开1次".
        helper.setText(R.id.item_box_price_count_tv, "开" + Math.max(1, item.getCount()) + "次");
        // The currency name is read from the init config on every bind, so the row follows the
        // current config.
        helper.setText(R.id.item_box_price_money_tv, item.getMoney() + ConfigModel.getInitData().getCurrency_name());
    }
}
