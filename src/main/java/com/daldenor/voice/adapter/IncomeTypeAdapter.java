/*
 * Renders income-type chips. At most one chip, picked through setSelectPos, uses the app color and
 * the selected background, and every other chip uses the unselected style.
 */
package com.daldenor.voice.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.json.IncomeTypeBean;

import java.util.List;

public class IncomeTypeAdapter extends BaseQuickAdapter<IncomeTypeBean.DataBean, BaseViewHolder> {

    /**
     * -1 matches no position, so nothing is highlighted until setSelectPos is called.
     */
    private int selectPos = -1;
    public IncomeTypeAdapter(@Nullable List<IncomeTypeBean.DataBean> data) {
        super(R.layout.item_income_type_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeTypeBean.DataBean item) {
        helper.setText(R.id.income_type_tv,item.getName());
        // Compares against the holder's layout position, which counts any header views added to
        // the adapter.
        if (selectPos == helper.getPosition()) {
            helper.setTextColor(R.id.income_type_tv, CuckooApplication.getInstances().getResources().getColor(R.color.admin_app_color));
            helper.setBackgroundRes(R.id.income_type_tv, R.drawable.self_income_type_select_drawable);
        } else {
            helper.setTextColor(R.id.income_type_tv, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.income_type_tv, R.drawable.self_income_type_unselect_drawable);
        }
    }

    /**
     * Rebinds every row, which both clears the old highlight and draws the new one.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }




}
