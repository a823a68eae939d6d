/*
 * Renders each UnitBean as a single text chip showing its unit text, and switches the chip's
 * background and text color by the item's select flag. The adapter never changes that flag itself,
 * so callers must update the beans and refresh the adapter to move the highlight.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.UnitBean;

import java.util.List;

/**
 * 定价和陪玩类型
 */
public class PublishOrderTypeAdapter extends BaseQuickAdapter<UnitBean, BaseViewHolder> {

    private Context context;

    public PublishOrderTypeAdapter(Context context, List<UnitBean> data) {
        super(R.layout.adapter_publish_information_child_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitBean item) {
        TextView unitTv = helper.getView(R.id.publish_information_child_title_tv);
        unitTv.setText(item.getUnit());
        // Both branches set the background and the color, because a recycled view keeps whatever
        // the previous item left on it.
        if (item.isSelect()) {
            unitTv.setBackgroundResource(R.drawable.publish_gold_fifty_corners_bac);
            unitTv.setTextColor(context.getResources().getColor(R.color.admin_app_color));
        } else {
            unitTv.setBackgroundResource(R.drawable.publish_gray_fifty_corners_bac);
            unitTv.setTextColor(Color.parseColor("#646464"));
        }
    }
}
