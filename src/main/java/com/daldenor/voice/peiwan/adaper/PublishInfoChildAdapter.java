/*
 * Draws each game feature option as a pill whose look follows its select flag. Selected options
 * get the gold rounded background and accent text; others get the gray background and gray text.
 * The parent adapters change the flags and call notifyDataSetChanged, so this class only reads the
 * state.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.GameFeaturesBean;

import java.util.List;

public class PublishInfoChildAdapter extends BaseQuickAdapter<GameFeaturesBean, BaseViewHolder> {

    private Context context;

    public PublishInfoChildAdapter(Context context, List<GameFeaturesBean> data) {
        super(R.layout.adapter_publish_information_child_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GameFeaturesBean gameTypeBean) {
        TextView textView = baseViewHolder.getView(R.id.publish_information_child_title_tv);
        textView.setText(gameTypeBean.getName());
        // Both branches set the background and the color so that recycled rows never keep the
        // previous option's style.
        if (gameTypeBean.isSelect()){
            textView.setBackgroundResource(R.drawable.publish_gold_fifty_corners_bac);
            textView.setTextColor(context.getResources().getColor(R.color.admin_app_color));
        }else {
            textView.setBackgroundResource(R.drawable.publish_gray_fifty_corners_bac);
            textView.setTextColor(context.getResources().getColor(R.color.colorTextG3));
        }
    }
}
