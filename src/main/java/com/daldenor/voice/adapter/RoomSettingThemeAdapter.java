/*
 * Renders room theme names as text chips. Each chip's background drawable and text colour switch
 * between a selected and an unselected pair according to the bean's isSelect flag.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.RoomSettingThemeBean;

import java.util.List;

public class RoomSettingThemeAdapter extends BaseQuickAdapter<RoomSettingThemeBean.DataBean, BaseViewHolder> {

    /**
     * This field hides the mContext inherited from BaseQuickAdapter; the colour lookups in convert
     * use this one.
     */
    private Context mContext;

    public RoomSettingThemeAdapter(Context mContext, List<RoomSettingThemeBean.DataBean> data) {
        super(R.layout.item_room_setting_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomSettingThemeBean.DataBean item) {
        TextView nameTv = helper.getView(R.id.item_room_setting_theme_tv);
        nameTv.setText(item.getName() + "");
        nameTv.setBackgroundResource(item.isSelect() ? R.drawable.self_purple_fifty_cor_normal_bac : R.drawable.self_gray_g_fifty_cor_normal_bac);
        nameTv.setTextColor(item.isSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_737685));

    }
}
