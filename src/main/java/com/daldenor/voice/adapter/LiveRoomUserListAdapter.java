/*
 * Binds live-room user rows with the ID, nickname, avatar and sex-age label. A row shows either
 * the remove button or the set-admin button, depending on the isAdminList flag. Taps on both
 * buttons and on the avatar go to the adapter's child-click listener, so the owner decides what
 * each one does.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.LiveRoomUserBean;

import java.util.List;

/**
 * One layout serves both the admin list and the ordinary user list. isAdminList decides which
 * action button is shown.
 */
public class LiveRoomUserListAdapter extends BaseQuickAdapter<LiveRoomUserBean, BaseViewHolder> {
    private boolean isAdminList = false;  // 是否管理员列表
    public LiveRoomUserListAdapter(Context context, @Nullable List<LiveRoomUserBean> data) {
        super(R.layout.admin_set_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomUserBean item) {
        // Both branches set both views, so a recycled row never shows both buttons.
        if (isAdminList) {  // 管理员列表
            helper.getView(R.id.del).setVisibility(View.VISIBLE);
            helper.getView(R.id.set_admin).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.del).setVisibility(View.GONE);
            helper.getView(R.id.set_admin).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.user_id_tv, "ID: " + item.getUser_id());
        helper.setText(R.id.name, item.getUser_nickname());
        BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
        UserInfoLabelView userInfoLabelView = helper.getView(R.id.sex_age_usa);
        userInfoLabelView.setDatas("sex", item.getSex(), item.getAge() + "");
        // All three ids are registered on every bind. A GONE button cannot receive taps, so only
        // the visible one reaches the listener.
        helper.addOnClickListener(R.id.del);
        helper.addOnClickListener(R.id.set_admin);
        helper.addOnClickListener(R.id.icon);

    }

    /**
     * Does not refresh rows already drawn. Set it before the data is bound, or notify the adapter
     * afterwards.
     */
    public void setAdminList(boolean adminList) {
        isAdminList = adminList;
    }
}
