/*
 * Shows online users as square cells with a nickname, an avatar and a follow button that hides
 * once the user is followed.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.OnlineUserModel;

import java.util.List;

public class OnlineUserAdapter extends BaseQuickAdapter<OnlineUserModel, BaseViewHolder> {
    /**
     * Cell side in pixels: a third of the screen width minus 30, computed once when the adapter is
     * created. A 1080-pixel screen gives 360 - 30 = 330.
     */
    private int width = ScreenUtils.getScreenWidth() / 3 - 30;
    private Context mContext;

    public OnlineUserAdapter(Context mContext, @Nullable List<OnlineUserModel> data) {
        super(R.layout.item_online_user, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineUserModel item) {
        // The params are set on every bind because item views are reused. Each cell gets 5-pixel
        // left and right margins.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width);
        params.setMargins(5, 0, 5, 0);
        helper.getConvertView().setLayoutParams(params);

        helper.setText(R.id.tv_user_nickname, item.getUser_nickname());
        ImageView itemImg = helper.getView(R.id.iv_avatar);
        GlideUtils.loadAvatarImgToView(item.getAvatar(), itemImg);

        helper.addOnClickListener(R.id.tv_follow);
        // An is_follow that converts to 1 hides the button. Any other value shows it, which also
        // restores the button on a reused row.
        if (StringUtils.toInt(item.getIs_follow() ) == 1){
            helper.setVisible(R.id.tv_follow,false);
        }else {
            helper.setVisible(R.id.tv_follow,true);
        }
    }
}
