/*
 * Renders each certification type as a pill-shaped label: the gold background and app colour mark
 * an item whose select flag is set, and a gray background with gray text marks the rest. Items are
 * drawn from their own flag, so a change in selection shows only once the adapter rebinds those
 * rows.
 */
package com.daldenor.voice.official.adaper;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.official.bean.OfficialCertificationTypeBean;

import java.util.List;

public class OfficialCerTypeAdapter extends BaseQuickAdapter<OfficialCertificationTypeBean.DataBean, BaseViewHolder> {

    /**
     * Needed only to resolve the app colour resource for selected items.
     */
    private Context context;

    public OfficialCerTypeAdapter(Context context,List<OfficialCertificationTypeBean.DataBean> list) {
        super(R.layout.adapter_publish_information_child_item,list);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, OfficialCertificationTypeBean.DataBean item) {
        TextView tvitem = helper.getView(R.id.publish_information_child_title_tv);
        tvitem.setText(item.getType_name());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // styling of the item it last showed.
        if (item.isSelect()){
            tvitem.setBackgroundResource(R.drawable.publish_gold_fifty_corners_bac);
            tvitem.setTextColor(context.getResources().getColor(R.color.admin_app_color));
        }else{
            tvitem.setBackgroundResource(R.drawable.publish_gray_fifty_corners_bac);
            tvitem.setTextColor(Color.parseColor("#646464"));
        }
    }
}
