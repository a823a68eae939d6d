/*
 * Binds each effect row, loading its image with Glide from the stored context and showing its
 * name.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.live.bean.EffectItemBean;

import java.util.List;

/**
 * 特效播放
 * QuickAdapter
 */
public class EffectPlayAdapter extends BaseQuickAdapter<EffectItemBean, BaseViewHolder> {
    /**
     * Set by the constructor and used as the Glide request scope, so image loads are tied to that
     * context.
     */
    private Context mContext;
    public EffectPlayAdapter(Context context,List<EffectItemBean> data) {
        super(R.layout.item_effect_play, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EffectItemBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name, item.getName());
    }
}
