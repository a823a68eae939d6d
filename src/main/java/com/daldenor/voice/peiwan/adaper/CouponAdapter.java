/*
 * Shows each coupon's title followed by the currency name from ConfigModel's init data, so a title
 * of 10 renders as 10 followed by that currency name.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private Context context;

    public CouponAdapter(Context context, List<CouponBean> data) {
        super(R.layout.item_coupon_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean bean) {
        // The currency name is read directly from ConfigModel.getInitData(), so that data has to
        // be loaded before rows bind.
        holder.setText(R.id.item_coupon_title_tv,bean.getTitle()+ ConfigModel.getInitData().getCurrency_name());
    }

}
