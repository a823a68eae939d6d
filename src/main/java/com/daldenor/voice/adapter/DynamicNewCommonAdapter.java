/*
 * Binds top-level comments on a post: name, time, body and avatar. It nests each comment's replies
 * in an inner RecyclerView driven by DynamicSecondCommonAdapter.
 */
package com.daldenor.voice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.DynamicCommonListModel;

import java.util.List;

public class DynamicNewCommonAdapter extends BaseQuickAdapter<DynamicCommonListModel, BaseViewHolder> {

    public DynamicNewCommonAdapter(List<DynamicCommonListModel> data) {
        super(R.layout.item_dynamic_common, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommonListModel item) {

        // getUserInfo must return an object here, since both the nickname and the avatar are read
        // from it.
        helper.setText(R.id.item_tv_name, item.getUserInfo().getUser_nickname());
        helper.getView(R.id.item_tv_time).setVisibility(TextUtils.isEmpty(item.getAddtime()) ? View.GONE : View.VISIBLE);
        // Prefixing "" would turn a null addtime into "null", but the line above already hides the
        // view in that case.
        helper.setText(R.id.item_tv_time, "" + item.getAddtime());
        helper.setText(R.id.item_tv_content, item.getBody());

        GlideUtils.loadAvatarImgToView(item.getUserInfo().getAvatar(), (ImageView) helper.getView(R.id.item_iv_avatar));
        RecyclerView more = helper.getView(R.id.more_common_rv);

        List<DynamicCommonListModel.ReplyListBean> listBeans = item.getReply_list();
        // A fresh layout manager and reply adapter are made on every bind, so the inner list
        // always matches this item's replies. A null or empty reply list hides the inner list
        // instead.
        if (listBeans != null && listBeans.size() > 0) {
            more.setVisibility(View.VISIBLE);
            more.setLayoutManager(new LinearLayoutManager(mContext));
            DynamicSecondCommonAdapter replyAdapter = new DynamicSecondCommonAdapter(listBeans);
            more.setAdapter(replyAdapter);
        } else {
            more.setVisibility(View.GONE);
        }


        // Only avatar taps reach the child-click listener; the nested reply list registers no
        // listeners.
        helper.addOnClickListener(R.id.item_iv_avatar);

    }

}
