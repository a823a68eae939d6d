/*
 * Binds one row per box: its image, its name, and a frame drawn as the background when the box is
 * selected. Selection lives in each item's select flag. The caller changes the flags and refreshes
 * the list for the frame to move.
 */
package com.ixnenor.common.game.box.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.ixnenor.common.game.box.bean.BoxListInfoBean;
import com.ixnenor.common.utils.GlideUtils;

import java.util.List;

/**
 * The row of boxes to choose from; the selected box is framed.
 */
public class BoxListAdaper extends BaseQuickAdapter<BoxListInfoBean.DataBean.ListBean, BaseViewHolder> {

    public BoxListAdaper(Context context, List<BoxListInfoBean.DataBean.ListBean> data) {
        super(R.layout.item_common_box_list, data);
        // Stores the context in the base adapter's mContext field.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxListInfoBean.DataBean.ListBean item) {
        GlideUtils.loadNotImgToView(item.getImg(), (ImageView) helper.getView(R.id.item_box_img_iv));
        // A null name shows as empty text.
        helper.setText(R.id.item_box_name_tv, item.getName() == null ? "" : item.getName());
        // Resource 0 clears the background, so a recycled row does not keep the frame of a
        // previously selected box.
        helper.setBackgroundRes(R.id.item_box_root_ll, item.isSelect() ? R.drawable.common_box_item_select : 0);
    }
}
