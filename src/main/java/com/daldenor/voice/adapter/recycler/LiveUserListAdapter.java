/*
 * Fills each live-room user row with an avatar, nickname and ticket count.
 */
package com.daldenor.voice.adapter.recycler;

import android.content.Context;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.ApiUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.json.live.LiveUserList;
import com.daldenor.voice.utils.Utils;

import java.util.List;

public class LiveUserListAdapter extends BaseQuickAdapter<LiveUserList.DataBean, BaseViewHolder> {
    private Context context;

    public LiveUserListAdapter(Context context, List<LiveUserList.DataBean> list) {
        super(R.layout.item_live_user_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserList.DataBean item) {
        // The avatar loads only if the raw value passes isTrueUrl, after getCompleteImgUrl builds
        // the full address; otherwise no load is started.
        if (ApiUtils.isTrueUrl(item.getAvatar()))
            GlideUtils.loadAvatarImgToView(Utils.getCompleteImgUrl(item.getAvatar()), (ImageView) helper.getView(R.id.user_circleimageview));
        helper.setText(R.id.user_nickname, item.getUser_nickname());
        // The ticket value is turned into text with String.valueOf, so 0 shows as "0".
        helper.setText(R.id.coin_num, String.valueOf(item.getTicket()));
    }
}
