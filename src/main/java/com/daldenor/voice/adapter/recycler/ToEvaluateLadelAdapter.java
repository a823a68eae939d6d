/*
 * Binds each review label to a row showing its label name.
 */
package com.daldenor.voice.adapter.recycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.ToEvaluateBean;

import java.util.List;

/**
 * The review labels to choose from when rating an order.
 */
public class ToEvaluateLadelAdapter extends BaseQuickAdapter<ToEvaluateBean.DataBean, BaseViewHolder> {

    /**
     * The layout comes from the caller, so it must contain a view with id ladel_name_tv for
     * convert to fill.
     */
    public ToEvaluateLadelAdapter(int layoutResId, @Nullable List<ToEvaluateBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToEvaluateBean.DataBean item) {
        helper.setText(R.id.ladel_name_tv, item.getLabel_name());
    }
}
