/*
 * Lists payment methods with a name, an icon and a checkbox that is checked only on the row whose
 * position equals selectPos.
 */
package com.daldenor.voice.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.RechangePayWayBean;

import java.util.List;

public class PayMenuAdapter extends BaseQuickAdapter<RechangePayWayBean.dataBean, BaseViewHolder> {
    /**
     * -1 means no method is selected, so no row starts checked.
     */
    private int selectPos = -1;

    public PayMenuAdapter(@Nullable List<RechangePayWayBean.dataBean> data) {
        super(R.layout.item_pay_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechangePayWayBean.dataBean item) {
        helper.setText(R.id.tv_name, item.getPay_name());
        ImageView iconImg = helper.getView(R.id.iv_pay_icon);
        GlideUtils.loadImgToView(item.getIcon(), iconImg);
        if (selectPos == helper.getPosition()) {
            helper.setChecked(R.id.cb_check, true);
        } else {
            helper.setChecked(R.id.cb_check, false);
        }
    }

    public void setSelectPos(int pos) {
        selectPos = pos;
        // Rebinds every row, so the previously checked row is unchecked as the new one is checked.
        notifyDataSetChanged();
    }
}
