/*
 * Renders a list of selectable titles: an item whose bean reports selected gets a visible check
 * icon and the app accent text color, and any other item gets a hidden icon and gray text.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.StringsBean;

import java.util.List;

public class AccompanyClassAdaper extends BaseQuickAdapter<StringsBean, BaseViewHolder> {

    /**
     * Used only to resolve color resources while binding rows.
     */
    private Context mContext;

    public AccompanyClassAdaper(Context context, List<StringsBean> data) {
        super(R.layout.item_accompany_class_layout, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, StringsBean dataBeans) {
        TextView textView = baseViewHolder.getView(R.id.dialog_item_title_tv);
        textView.setText(dataBeans.getTitle());
        ImageView yesIv = baseViewHolder.getView(R.id.dialog_item_select_iv);
        // Both branches set the icon and the color because recycled rows keep the previous item's
        // state.
        if (dataBeans.isSelect()) {
            yesIv.setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.admin_app_color));
        } else {
            yesIv.setVisibility(View.GONE);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorTextG4));
        }

    }
}
