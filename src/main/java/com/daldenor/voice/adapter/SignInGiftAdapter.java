/*
 * Shows one gift box icon per sign-in entry, with an open or closed image chosen by the bean's
 * isOpen flag. Entries whose box id is 0 hide the icon entirely.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.SignInfoBean;

import java.util.List;

public class SignInGiftAdapter extends BaseQuickAdapter<SignInfoBean.dataBean.SignListBean, BaseViewHolder> {


    public SignInGiftAdapter(Context mContext, List<SignInfoBean.dataBean.SignListBean> data) {
        super(R.layout.item_sign_in_gift_layout, data);
        // Assigns the context field inherited from BaseQuickAdapter.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInfoBean.dataBean.SignListBean item) {
        ImageView signInGiftIv = (ImageView) helper.getView(R.id.sign_in_gift_icon);
        signInGiftIv.setImageResource(item.isOpen() ? R.mipmap.gift_open : R.mipmap.gift_close);
        // Visibility is set after the image, so a box id of 0 hides the icon even when isOpen is
        // true.
        signInGiftIv.setVisibility(item.getBox_id() == 0 ? View.GONE : View.VISIBLE);

    }
}
