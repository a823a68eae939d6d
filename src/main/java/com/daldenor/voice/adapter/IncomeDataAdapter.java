/*
 * Renders an income list that mixes month headers and entry rows in one RecyclerView. A
 * MultiTypeDelegate reads each bean's title flag to choose the view type, and each type has its
 * own layout. convert then fills only the views that layout holds. An entry row shows who the
 * income came from, the coins earned and the currency name from the app's init config, plus a time
 * and an amount.
 */
package com.daldenor.voice.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.json.IncomeBean;

import java.util.List;

public class IncomeDataAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder> {
    private Context context;
    /**
     * These values are both the delegate's return codes and the keys for the layouts registered
     * below.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_NORMAL = 2;
    public IncomeDataAdapter(Context context, @Nullable List<IncomeBean> data) {
        super(R.layout.item_income_data_layout, data);
        this.context = context;
        // Must be installed before item types are registered, because registration is made on the
        // delegate this sets.
        setMultiTypeDelegate(new MultiTypeDelegate<IncomeBean>() {
            @Override
            protected int getItemType(IncomeBean incomeBean) {
                if (incomeBean.isTitle()) {
                    return TYPE_TITLE;
                } else {
                    return TYPE_NORMAL;
                }
            }
        });
        // These registrations decide the layout for each type, so the layout passed to super is
        // not the one chosen by type.
        getMultiTypeDelegate().registerItemType(TYPE_TITLE, R.layout.item_income_data_layout)
                .registerItemType(TYPE_NORMAL, R.layout.item_income_month_data_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_TITLE:
                helper.setText(R.id.income_month_tv, item.getMonth());
                break;
            case TYPE_NORMAL:
                // Buy_type 4 drops the leading resource word and the quotes. With nickname Ann and
                // 50 coins the text is Ann, center text, get word, 50 and the currency name. Any
                // other type reads "with“Ann”" followed by the same parts.
                helper.setText(R.id.income_month_title_tv, item.getBuy_type() == 4
                        ? item.getUser_nickname() + item.getCenter() + context.getResources().getString(R.string.get) + item.getCoin() + ConfigModel.getInitData().getCurrency_name()
                        : context.getResources().getString(R.string.with) + "“" + item.getUser_nickname() + "”" + item.getCenter() + context.getResources().getString(R.string.get) + item.getCoin() + ConfigModel.getInitData().getCurrency_name());
                // Addtime is shown exactly as the bean holds it, with no time conversion in this
                // adapter.
                helper.setText(R.id.income_month_time_tv, item.getAddtime());
                // The amount appears as stored after the ￥ sign, with no number formatting.
                helper.setText(R.id.income_month_price_tv, "￥" + item.getMoney());
                break;
        }
    }
}
