/*
 * Lists recharge options, each showing its coin amount, its price in yuan and an optional bonus.
 * The option whose id matches the chosen selectId gets the app colour and the selected background,
 * and all others get grey text and the unselected background. setSelectId changes the choice and
 * redraws every row.
 */
package com.daldenor.voice.adapter.recycler;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.RechangeRulesBean;

import java.util.List;

/**
 * 充值菜单适配器
*/

public class RecycleViewRechargeRuleAdapter extends BaseQuickAdapter<RechangeRulesBean.DataBean, BaseViewHolder> {
    /**
     * Kept as a string like the item ids; both sides are parsed with StringUtils.toInt before they
     * are compared.
     */
    private String selectId;
    private Context mContext;

    public RecycleViewRechargeRuleAdapter(Context context, List<RechangeRulesBean.DataBean> data) {
        super(R.layout.item_recharge_rule, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechangeRulesBean.DataBean item) {
        RelativeLayout parentRl = helper.getView(R.id.rechange_money_parent_rl);
        // Comparing parsed ints means, for example, that an id string "5" matches an item whose id
        // parses to 5.
        if (StringUtils.toInt(selectId) == StringUtils.toInt(item.getId())) {
            helper.setTextColor(R.id.item_tv_txt, mContext.getResources().getColor(R.color.admin_app_color));
            helper.setTextColor(R.id.item_money_tv, mContext.getResources().getColor(R.color.admin_app_color));
            parentRl.setBackgroundResource(R.drawable.bg_rechange_money_select_drawable);

        } else {
            helper.setTextColor(R.id.item_tv_txt, Color.parseColor("#333333"));
            helper.setTextColor(R.id.item_money_tv, Color.parseColor("#666666"));
            parentRl.setBackgroundResource(R.drawable.bg_rechange_money_unselect_drawable);
        }

        // A bonus of 0 hides the bonus view; its text below is still set but not shown.
        if (StringUtils.toInt(item.getGive()) == 0) {
            helper.setVisible(R.id.item_view_give, false);
        } else {
            helper.setVisible(R.id.item_view_give, true);
        }
        helper.setText(R.id.item_tv_recharge_give_diamonds_num, mContext.getString(R.string.send_gift) + item.getGive());
        helper.setText(R.id.item_tv_txt, item.getCoin() + "");
        // The price is shown after "¥ ", so a money value of 6 shows as "¥ 6".
        helper.setText(R.id.item_money_tv, "¥ " + item.getMoney());

    }

    /**
     * Redraws all rows because the row that held the old choice is not tracked.
     */
    public void setSelectId(String id) {
        this.selectId = id;
        notifyDataSetChanged();
    }
}
