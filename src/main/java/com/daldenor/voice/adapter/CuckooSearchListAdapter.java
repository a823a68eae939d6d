/*
 * Binds user search results with nickname, city text and avatar, and colors the name red for VIP
 * users.
 */
package com.daldenor.voice.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.UserModel;
import com.daldenor.voice.R;

import java.util.List;

public class CuckooSearchListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    public CuckooSearchListAdapter(List<UserModel> data) {
        super(R.layout.item_search_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {

        helper.setText(R.id.item_tv_name, item.getUser_nickname());
        TextView nameView = (TextView) helper.getView(R.id.item_tv_name);
        // The name view's original colors are stored in a tag on first bind. A recycled view that
        // last showed a VIP can then get its default color back; without the tag the red would
        // carry over onto non-VIP rows.
        if (nameView.getTag(R.id.item_tv_name) == null) {
            nameView.setTag(R.id.item_tv_name, nameView.getTextColors());
        }
        // Only is_vip equal to 1 counts as VIP; any other value restores the saved colors.
        if (item.getIs_vip() == 1) {
            ((TextView) helper.getView(R.id.item_tv_name)).setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            nameView.setTextColor((ColorStateList) nameView.getTag(R.id.item_tv_name));
        }
        helper.setText(R.id.item_tv_city, item.getAddress());
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_iv_avatar));

    }
}
