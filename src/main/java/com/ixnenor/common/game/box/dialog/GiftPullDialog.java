/*
 * A prize-pool list for one box. Each row shows a gift's image, name and price, and the pool is
 * requested by box id each time the sheet is shown.
 */
package com.ixnenor.common.game.box.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.game.box.bean.BoxGiftInfoBean;
import com.ixnenor.common.utils.GlideUtils;

/**
 * 奖池: the gifts the selected box can give.
 */
public class GiftPullDialog extends BoxListBaseDialog<BoxGiftInfoBean> {
    private final int boxId;

    public GiftPullDialog(Context context, int boxId) {
        super(context, "奖池", R.layout.item_common_box_gift_row, BoxGiftInfoBean.class);
        // Assigned after super(), which is safe because the base constructor sends no request. The
        // request only runs from show(), by which time boxId is set.
        this.boxId = boxId;
    }

    @Override
    protected void bindItem(BaseViewHolder helper, BoxGiftInfoBean item) {
        GlideUtils.loadNotImgToView(item.getImg(), (ImageView) helper.getView(R.id.item_box_row_img_iv));
        helper.setText(R.id.item_box_row_name_tv, item.getName());
        helper.setText(R.id.item_box_row_desc_tv, item.getCoin() + ConfigModel.getInitData().getCurrency_name());
    }

    @Override
    protected void requestData() {
        // The id is sent as a string, and the answer goes to the shared listCallback.
        Api.getBoxGiftPool(String.valueOf(boxId), listCallback);
    }
}
