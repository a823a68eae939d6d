/*
 * Shows comments in item_dynamic_common rows. The commenter's nickname and avatar come from the
 * nested user info object, and the add time and comment body are set as plain text.
 */
package com.daldenor.voice.dynamic.adaper;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.DynamicCommonListModel;

import java.util.List;

public class DynamicCommonAdapter extends BaseQuickAdapter<DynamicCommonListModel, BaseViewHolder> {


    public DynamicCommonAdapter(List<DynamicCommonListModel> data) {
        super(R.layout.item_dynamic_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommonListModel item) {
        helper.setText(R.id.item_tv_name, item.getUserInfo().getUser_nickname());
        helper.setText(R.id.item_tv_time, item.getAddtime());
        helper.setText(R.id.item_tv_content, item.getBody());
        ImageView itemIvIcon = helper.getView(R.id.item_iv_avatar);
        // The avatar URL is loaded through GlideUtils into the item_iv_avatar view.
        GlideUtils.loadImgToView(item.getUserInfo().getAvatar(), itemIvIcon);
    }

}
