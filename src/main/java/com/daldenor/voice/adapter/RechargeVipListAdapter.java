/*
 * Binds each VIP plan row from a list of rule beans, showing the plan name, price over day count,
 * per-day amount and icon. A tap anywhere on a row goes to the listener given to
 * setItemClickListener, so that setter has to be called before rows can be clicked.
 */
package com.daldenor.voice.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.RechargeVipBean;
import com.daldenor.voice.utils.Utils;

import java.util.List;

public class RechargeVipListAdapter extends BaseQuickAdapter<RechargeVipBean.VipRuleBean, BaseViewHolder> {

    public RechargeVipListAdapter(List<RechargeVipBean.VipRuleBean> data) {
        super(R.layout.rechange_vip_list_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RechargeVipBean.VipRuleBean item) {
        helper.setText(R.id.vip_list_type, item.getName());
        // The price text joins the currency sign, money, a slash, the day count and the localized
        // day string; money 30 with a day count of 30 gives "¥30/30" followed by that string.
        helper.setText(R.id.vip_list_type_now_price, "¥" + item.getMoney() + "/" + item.getDay_count() + mContext.getResources().getString(R.string.day));
        helper.setText(R.id.vip_list_type_day_money, item.getDay_money());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, not when the row is bound; it
                // receives the holder's position and the bean bound to that row.
                itemClickListener.onItemClickListener(helper.getPosition(), item);
            }
        });
        // Utils turns the icon path from the bean into a full URL before Glide loads it.
        GlideUtils.loadImgToView(Utils.getCompleteImgUrl(item.getIcon()), (ImageView) helper.getView(R.id.vip_list_icon_iv));

    }

    public interface ItemClickListener {
        void onItemClickListener(int position, RechargeVipBean.VipRuleBean item);
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
