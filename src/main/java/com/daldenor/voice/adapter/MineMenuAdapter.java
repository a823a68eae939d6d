/*
 * Shows each MenuModelBean as a row with its name as text and an icon loaded by Glide from the
 * bean's icon value.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.MenuModelBean;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MenuModelBean, BaseViewHolder> {
    public MineMenuAdapter(Context mContext,@Nullable List<MenuModelBean> data) {
        super(R.layout.item_mine_meun_layout, data);
        // Stores the caller's context in the Context field inherited from BaseQuickAdapter, which
        // convert hands to Glide.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuModelBean item) {
        ImageView menuImg = helper.getView(R.id.main_mine_icon_iv);
        TextView menuTitle = helper.getView(R.id.main_mine_title_tv);
        // Concatenating with an empty string turns the name into a String, so a null name shows as
        // the text "null".
        menuTitle.setText(item.getMenuNameStr() + "");
        Glide.with(mContext).load(item.getMenuIconRes()).into(menuImg);
    }
}
