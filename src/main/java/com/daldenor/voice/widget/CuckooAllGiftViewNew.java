/*
 * Turns all-server gift messages into AllGiftDanmuEntity items and hands them to DanmuBarView's
 * queue, which shows them one at a time using AllGiftDanmuAdapter rows.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.http.okhttp.base.UserModel;
import com.orzangleli.xdanmuku.XAdapter;
import com.daldenor.voice.live.adapter.AllGiftDanmuAdapter;
import com.daldenor.voice.live.bean.AllGiftDanmuEntity;
import com.daldenor.voice.modle.custommsg.CustomMsgAllGift;

/**
 * The global gift broadcast bar over every screen (BaseActivity, R.id.view_all_gift_danmu): each
 * all-server gift message crosses it once, showing the sender and the message.
 */
public class CuckooAllGiftViewNew extends DanmuBarView<AllGiftDanmuEntity> {

    public CuckooAllGiftViewNew(Context context) {
        this(context, null);
    }

    public CuckooAllGiftViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected XAdapter<AllGiftDanmuEntity> createAdapter() {
        return new AllGiftDanmuAdapter(getContext());
    }

    /** Queues an all-server gift message. */
    public void addGiftMsg(CustomMsgAllGift msg) {
        if (msg == null) {
            return;
        }
        AllGiftDanmuEntity entity = new AllGiftDanmuEntity();
        entity.setType(0);
        UserModel sender = msg.getSender();
        // A message without a sender is still queued, with nickname and avatar left unset.
        if (sender != null) {
            entity.setSend_user_nickname(sender.getUser_nickname());
            entity.setSend_user_avatar(sender.getAvatar());
        }
        // Prefers the msg text and falls back to content: a null or empty msg gives content, a
        // non-empty one is used as it is.
        entity.setSend_msg(!TextUtils.isEmpty(msg.getMsg()) ? msg.getMsg() : msg.getContent());
        addItem(entity);
    }
}
