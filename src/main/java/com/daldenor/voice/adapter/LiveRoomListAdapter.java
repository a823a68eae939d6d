/*
 * Binds voice-room cards with the title, watcher count, category name, host nickname, host avatar,
 * room image and a fixed live badge. Tapping a card opens that room. The click is handled here on
 * the whole row, not through the adapter's item-click listener.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.VoiceListBean;
import com.daldenor.voice.ui.common.Common;

import java.util.List;

public class LiveRoomListAdapter extends BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder> {
    public LiveRoomListAdapter(Context mContext, @Nullable List<VoiceListBean.DataBean> data) {
        super(R.layout.item_voice_room_new_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceListBean.DataBean item) {
        // A null or empty title shows the localized no-title text instead.
        helper.setText(R.id.title, item.getTitle() == null || TextUtils.isEmpty(item.getTitle()) ? mContext.getResources().getString(R.string.no_title) : item.getTitle());
        // Prefixing an empty string turns the count into a CharSequence, so it is not read as a
        // string resource id.
        helper.setText(R.id.user_num, "" + item.getWatch_number());
        helper.setText(R.id.type, item.getName());
        helper.setText(R.id.item_nickname_tv, item.getUser_nickname());
        GlideUtils.loadNotImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.img));
        // The badge is a fixed local resource, the same for every room.
        GlideUtils.loadResImgToView(R.mipmap.icon_live_in, (ImageView) helper.getView(R.id.hot_view_img));
        GlideUtils.loadNotImgToView(item.getImg(), (ImageView) helper.getView(R.id.voice_room_type_iv));
        // A new listener is set on every bind and replaces the one left by the previous item on a
        // recycled view. Debouncing drops repeat taps that come in quick succession.
        ClickUtils.applySingleDebouncing(helper.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host's user id, as a string, is what identifies the room to enter.
                Common.enterLiveRoomNew(mContext, item.getUser_id() + "");
            }
        });
    }
}
