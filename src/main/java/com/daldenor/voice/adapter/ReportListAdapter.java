/*
 * Shows report reasons as a list of titles, each with a check image taken from the bean's isSelect
 * flag. The adapter only reads that flag, so code that toggles it must refresh the adapter for the
 * image to change.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.ReportModel;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ReportModel, BaseViewHolder> {

    public ReportListAdapter(Context mContext, List<ReportModel> data) {
        super(R.layout.item_report_list_layout, data);
        // Assigns the context field inherited from BaseQuickAdapter.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportModel item) {
        helper.setText(R.id.item_anchor_title_tv, item.getTitle());
        ImageView anchorSelectIv = helper.getView(R.id.item_anchor_title_select_iv);
        // The selection state is set as the view's background, not its image source.
        anchorSelectIv.setBackgroundResource(item.isSelect() ? R.drawable.login_rules_select : R.drawable.login_rules_unselect);
    }
}
