/*
 * Lists evaluate-detail items in a layout the caller picks through the constructor. convert writes
 * nothing into the rows, so they show the inflated layout unchanged.
 */
package com.daldenor.voice.adapter.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.modle.EvaluateDetailsBean;

import java.util.List;

public class EvaluateDetailsAdapter extends BaseQuickAdapter<EvaluateDetailsBean.DataBean, BaseViewHolder> {

    public EvaluateDetailsAdapter(int layoutResId, List<EvaluateDetailsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateDetailsBean.DataBean item) {

    }

}
