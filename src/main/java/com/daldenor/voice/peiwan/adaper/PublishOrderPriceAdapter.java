/*
 * Renders consumption price options in the same pill layout as the feature options. A selected
 * option gets the gold rounded background and accent text; an unselected one gets the gray
 * background. The select flag is read from each ConsumptionBean, and this adapter never changes
 * it.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.OrderCinfigBean;

import java.util.List;

public class PublishOrderPriceAdapter extends BaseQuickAdapter<OrderCinfigBean.ConsumptionBean, BaseViewHolder> {

    private Context context;

    public PublishOrderPriceAdapter(Context context, List<OrderCinfigBean.ConsumptionBean> data) {
        super(R.layout.adapter_publish_information_child_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderCinfigBean.ConsumptionBean gameTypeBean) {
        TextView textView = baseViewHolder.getView(R.id.publish_information_child_title_tv);
        textView.setText(gameTypeBean.getName()+"");
        // Both branches set the background and the color so that a recycled row never keeps the
        // previous option's style.
        if (gameTypeBean.isSelect()){
            textView.setBackgroundResource(R.drawable.publish_gold_fifty_corners_bac);
            textView.setTextColor(context.getResources().getColor(R.color.admin_app_color));
        }else {
            textView.setBackgroundResource(R.drawable.publish_gray_fifty_corners_bac);
            // The unselected text uses a literal hex gray rather than a color resource.
            textView.setTextColor(Color.parseColor("#646464"));
        }
    }
}
