/*
 * Binds emoji cells with an image and a name. An emoji with a remote image path uses it; otherwise
 * the cell shows the emoji's local resource id.
 */
package com.daldenor.voice.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.EmojBean;

import java.util.List;

/**
 * Function:   表情列表
 */

public class EmojAdapter extends BaseQuickAdapter<EmojBean.ListBean, BaseViewHolder> {


    public EmojAdapter(List<EmojBean.ListBean> data) {
        super(R.layout.emoj_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojBean.ListBean item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        // Only a null img falls back to getImgRes; an empty string is still handed to the image
        // loader.
        if (item.getImg() != null) {
            GlideUtils.loadImgToView(item.getImg(), img);
        } else {
            img.setImageResource(item.getImgRes());
        }

        helper.setText(R.id.name, item.getName());

    }
}
