/*
 * Binds one like entry for a post with nickname, time and avatar. Taps on the avatar and the name
 * go to the adapter's child-click listener.
 */
package com.daldenor.voice.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.JsonRequestDoGetDynamicZanList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DynamicGoodsAdapter
        extends BaseQuickAdapter<JsonRequestDoGetDynamicZanList.DynamicZanListModel, BaseViewHolder> {

    public DynamicGoodsAdapter(List<JsonRequestDoGetDynamicZanList.DynamicZanListModel> data) {
        super(R.layout.ui_item__dynamic_dogoods, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, JsonRequestDoGetDynamicZanList.DynamicZanListModel item) {

        helper.setText(R.id.tv_name, item.getUser_nickname());
        // The time view is hidden when addtime is null or empty and shown otherwise, which also
        // resets a recycled row that had hidden it.
        helper.getView(R.id.tv_time).setVisibility(TextUtils.isEmpty(item.getAddtime()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_time, item.getAddtime());
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (CircleImageView) helper.getView(R.id.iv_headImg));
        // Both views are registered separately, so the listener can tell them apart by view id.
        helper.addOnClickListener(R.id.iv_headImg);
        helper.addOnClickListener(R.id.tv_name);

    }

}
