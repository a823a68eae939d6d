/*
 * Lists invited users with their avatar, their nickname and their total reward after a localized
 * label.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.InviteUserListModel;
import com.daldenor.voice.utils.Utils;

import java.util.List;

public class InviteUserListAdapter extends BaseQuickAdapter<InviteUserListModel, BaseViewHolder> {
    private Context context;

    public InviteUserListAdapter(Context context, @Nullable List<InviteUserListModel> data) {
        super(R.layout.item_invite_user_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteUserListModel item) {
        // The loader gets the result of Utils.getCompleteImgUrl, not the raw avatar field.
        GlideUtils.loadAvatarImgToView(Utils.getCompleteImgUrl(item.getAvatar()), (ImageView) helper.getView(R.id.item_iv_avatar));
        helper.setText(R.id.item_tv_name, item.getUser_nickname());
        // Shows the label, a colon, then the total as returned. An income total of 12.5 shows
        // "<label>:12.5".
        helper.setText(R.id.item_tv_income, context.getResources().getString(R.string.general_reward) + ":" + item.getIncome_total());
    }
}
