/*
 * Maps game result messages onto ZadanDanmuEntity items for the shared DanmuBarView queue, drawn
 * one at a time by ZadanDanmuAdapter rows.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.orzangleli.xdanmuku.XAdapter;
import com.daldenor.voice.live.adapter.ZadanDanmuAdapter;
import com.daldenor.voice.live.bean.ZadanDanmuEntity;
import com.daldenor.voice.modle.custommsg.CustomMsgGameDraw;

/**
 * The global game broadcast bar over every screen (BaseActivity, R.id.view_all_zadan_gift_danmu):
 * each game / box result message crosses it once.
 */
public class CuckooFloatScreenView extends DanmuBarView<ZadanDanmuEntity> {

    public CuckooFloatScreenView(Context context) {
        this(context, null);
    }

    public CuckooFloatScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected XAdapter<ZadanDanmuEntity> createAdapter() {
        return new ZadanDanmuAdapter(getContext());
    }

    /** Queues a game result message. */
    public void addGameMsg(CustomMsgGameDraw msg) {
        if (msg == null) {
            return;
        }
        ZadanDanmuEntity entity = new ZadanDanmuEntity();
        entity.setType(0);
        // Only the sender's avatar is taken; with no sender the image stays unset and the message
        // is still queued.
        if (msg.getSender() != null) {
            entity.setImg(msg.getSender().getAvatar());
        }
        entity.setSum("");
        entity.setMoney("");
        // Same text rule as the gift bar: msg when non-empty, otherwise content.
        entity.setSend_msg(!TextUtils.isEmpty(msg.getMsg()) ? msg.getMsg() : msg.getContent());
        addItem(entity);
    }
}
