/*
 * Binds each friend to the shared user row layout, filling in only the avatar and nickname.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.json.AtFriendBean;

import java.util.List;

/**
 * The friends to mention with "@": avatar and name.
 */
public class AtFriendsAdapter extends BaseQuickAdapter<AtFriendBean, BaseViewHolder> {

    public AtFriendsAdapter(Context context, List<AtFriendBean> data) {
        super(R.layout.item_user_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AtFriendBean item) {
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.row_avatar_iv));
        helper.setText(R.id.row_name_tv, item.getUser_nickname());
        // The row layout is the same one the conversation list fills, so its message text, time
        // and unread badge are hidden here. GONE also frees the space they would take.
        helper.getView(R.id.row_text_tv).setVisibility(View.GONE);
        helper.getView(R.id.row_time_tv).setVisibility(View.GONE);
        helper.getView(R.id.row_unread_tv).setVisibility(View.GONE);
    }
}
