/*
 * Shows VIP detail rows, each made of an image and a centre text taken from the item.
 */
package com.daldenor.voice.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.VipDetailsModel;

import java.util.List;

public class VipDetailsAdapter extends BaseQuickAdapter<VipDetailsModel, BaseViewHolder> {
    public VipDetailsAdapter(List<VipDetailsModel> list) {
        super(R.layout.item_vip_details, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipDetailsModel item) {
        // The image value goes straight to GlideUtils, without the isTrueUrl check or the
        // getCompleteImgUrl step.
        GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.item_iv_img));
        helper.setText(R.id.item_tv_center, item.getCenter());
    }
}
