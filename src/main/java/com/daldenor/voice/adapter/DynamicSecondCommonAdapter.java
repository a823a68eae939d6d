/*
 * Binds one reply under a comment as the replier's nickname followed by a full-width colon, with
 * the reply body beside it.
 */
package com.daldenor.voice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.DynamicCommonListModel;

import java.util.List;

public class DynamicSecondCommonAdapter extends BaseQuickAdapter<DynamicCommonListModel.ReplyListBean, BaseViewHolder> {

    public DynamicSecondCommonAdapter(List<DynamicCommonListModel.ReplyListBean> data) {
        super(R.layout.item_dynamic_second_common, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommonListModel.ReplyListBean item) {

        helper.setText(R.id.item_tv_name, item.getUserInfo().getUser_nickname() + "：");
        // Appending "" makes a null body show as the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.item_tv_content, item.getBody() + "");

    }

}
