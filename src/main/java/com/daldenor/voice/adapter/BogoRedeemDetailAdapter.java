/*
 * Binds each redeem record to a row of four text columns, filled from the bean's name, name1,
 * name2 and name3 in that order.
 */
package com.daldenor.voice.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.BogoRedeemDetailModel;

import java.util.List;

/**
 * The redeem records, one row of four columns each.
 */
public class BogoRedeemDetailAdapter extends BaseQuickAdapter<BogoRedeemDetailModel.BogoRedeemDetailBean, BaseViewHolder> {

    public BogoRedeemDetailAdapter(@Nullable List<BogoRedeemDetailModel.BogoRedeemDetailBean> data) {
        super(R.layout.item_redeem_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BogoRedeemDetailModel.BogoRedeemDetailBean item) {
        // All four columns are set on every bind, so a recycled row never shows text from a
        // previous record.
        helper.setText(R.id.redeem_name_tv, item.getName());
        helper.setText(R.id.redeem_name1_tv, item.getName1());
        helper.setText(R.id.redeem_name2_tv, item.getName2());
        helper.setText(R.id.redeem_name3_tv, item.getName3());
    }
}
