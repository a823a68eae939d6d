/*
 * Binds each voice-room user to a card with avatar, nickname and an online or offline label.
 */
package com.daldenor.voice.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.json.VoiceRoomDataBean;

import java.util.List;

/**
 * The community's row of people to meet: avatar, name and online state.
 */
public class CommunityRoomAdapter extends BaseQuickAdapter<VoiceRoomDataBean, BaseViewHolder> {

    public CommunityRoomAdapter(@Nullable List<VoiceRoomDataBean> data) {
        super(R.layout.item_community_room, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceRoomDataBean item) {
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.room_avatar_iv));
        helper.setText(R.id.room_name_tv, item.getUser_nickname());
        // is_online is boxed, so the null check runs before unboxing, which would otherwise throw.
        // Null or any value other than 1 counts as offline.
        boolean online = item.getIs_online() != null && item.getIs_online() == 1;
        helper.setText(R.id.room_state_tv, mContext.getString(online ? R.string.room_user_online : R.string.room_user_offline));
    }
}
