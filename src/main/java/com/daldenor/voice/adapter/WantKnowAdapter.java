/*
 * Holds anchor-sign items for a list that uses item_want_know_layout. convert binds no item data,
 * so each row shows the layout as inflated.
 */
package com.daldenor.voice.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.JsonRequestAnchorSign;

import java.util.List;

public class WantKnowAdapter extends BaseQuickAdapter<JsonRequestAnchorSign.AnchorSignBean, BaseViewHolder> {

    public WantKnowAdapter(Context mContext, List<JsonRequestAnchorSign.AnchorSignBean> data) {
        super(R.layout.item_want_know_layout, data);
        // Stores the context in the base adapter's mContext field.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonRequestAnchorSign.AnchorSignBean item) {

    }
}
