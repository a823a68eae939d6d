/*
 * Binds each conversation to a user row showing the first icon URL as avatar, the title, the last
 * message's extra text, its time and an unread badge. The adapter library calls convert for each
 * row it shows. Every view in the row is set on each call, so a recycled row keeps nothing from
 * its previous item.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;

import java.util.List;

/**
 * The conversations of the "more contacts" list: avatar, name, last message, its time and the
 * unread count.
 */
public class AccompanyMsgAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public AccompanyMsgAdapter(Context context, List<ConversationInfo> data) {
        super(R.layout.item_user_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        // A null or empty icon list gives an empty path to the avatar loader.
        String avatar = item.getIconUrlList() != null && !item.getIconUrlList().isEmpty() ? item.getIconUrlList().get(0) : "";
        BGViewUtil.loadUserIcon(avatar, (ImageView) helper.getView(R.id.row_avatar_iv));
        helper.setText(R.id.row_name_tv, item.getTitle());
        String text = "";
        if (item.getLastMessage() != null && item.getLastMessage().getExtra() != null) {
            text = item.getLastMessage().getExtra();
        }
        helper.setText(R.id.row_text_tv, text);
        // The time is multiplied by 1000, so getLastMessageTime is read as seconds and 1700000000
        // becomes 1700000000000 ms before formatting. A value of 0 or less shows no time.
        helper.setText(R.id.row_time_tv, item.getLastMessageTime() > 0
                ? TimeUtils.millis2String(item.getLastMessageTime() * 1000, "MM-dd HH:mm") : "");
        int unread = item.getUnRead();
        // Counts above 99 are capped in the text, so 150 shows as "99+". The badge is hidden when
        // the count is 0 or below.
        helper.setText(R.id.row_unread_tv, unread > 99 ? "99+" : String.valueOf(unread));
        helper.getView(R.id.row_unread_tv).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
