/*
 * A win-history list. Each row shows a won gift with its count and the time it was won, and the
 * list is requested again on every show.
 */
package com.ixnenor.common.game.box.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.http.okhttp.api.Api;
import com.ixnenor.common.game.box.bean.BoxGiftInfoBean;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;

/**
 * 开箱记录: the gifts the user won, newest first.
 */
public class WinGiftHistoryDialog extends BoxListBaseDialog<BoxGiftInfoBean> {

    public WinGiftHistoryDialog(Context context) {
        super(context, "开箱记录", R.layout.item_common_box_gift_row, BoxGiftInfoBean.class);
    }

    @Override
    protected void bindItem(BaseViewHolder helper, BoxGiftInfoBean item) {
        GlideUtils.loadNotImgToView(item.getImg(), (ImageView) helper.getView(R.id.item_box_row_img_iv));
        // The count is floored at 1, as in the result dialog. The time below is converted from
        // seconds to milliseconds and formatted by TimeUtils.
        helper.setText(R.id.item_box_row_name_tv, item.getName() + " x" + Math.max(1, item.getCount()));
        // addtime is in seconds.
        helper.setText(R.id.item_box_row_desc_tv,
                TimeUtils.millis2String(StringUtils.toLong(item.getAddtime()) * 1000, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void requestData() {
        // This request takes no parameters, and its answer goes to the shared listCallback.
        Api.getBoxWinHistory(listCallback);
    }
}
