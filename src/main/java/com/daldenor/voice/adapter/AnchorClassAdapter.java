/*
 * Binds each anchor category to a row with its label name and a checkbox image that follows the
 * bean's select flag. The adapter only reads that flag, so changing the choice means updating the
 * beans and refreshing the list.
 */
package com.daldenor.voice.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.JsonRequestAnchorSign;

import java.util.List;

/**
 * The anchor categories to choose from; the chosen one is marked.
 */
public class AnchorClassAdapter extends BaseQuickAdapter<JsonRequestAnchorSign.AnchorSignBean, BaseViewHolder> {

    public AnchorClassAdapter(Context context, List<JsonRequestAnchorSign.AnchorSignBean> data) {
        super(R.layout.item_anchor_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonRequestAnchorSign.AnchorSignBean item) {
        helper.setText(R.id.anchor_class_name_tv, item.getLabel_name());
        // The image is set on both branches, so a recycled row never keeps the previous item's
        // check state.
        helper.setImageResource(R.id.anchor_class_check_iv, item.isSelect() ? R.mipmap.checkbox_on_icon : R.mipmap.checkbox_off_icon);
    }
}
