/*
 * Binds subscription rows with avatar, nickname, creation time and status message. It also sets an
 * online dot and an online/offline label, both derived from the same is_online value.
 */
package com.daldenor.voice.adapter;

import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.helper.SelectResHelper;
import com.daldenor.voice.modle.CuckooSubscribeModel;

import java.util.List;

public class CuckooSubscribeAdapter extends BaseQuickAdapter<CuckooSubscribeModel, BaseViewHolder> {

    public CuckooSubscribeAdapter(List<CuckooSubscribeModel> data) {
        super(R.layout.item_subscribe_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CuckooSubscribeModel item) {
        GlideUtils.loadAvatarImgToView(item.getAvatar(), ((ImageView) helper.getView(R.id.item_iv_avatar)));
        helper.setText(R.id.item_tv_name, item.getUser_nickname());
        helper.setText(R.id.item_tv_time, item.getCreate_time());
        helper.setText(R.id.item_tv_status, item.getStatus_msg());
        // is_online arrives as text and is parsed with StringUtils.toInt; SelectResHelper maps the
        // resulting number to the dot image.
        helper.setImageResource(R.id.pagemsg_view_dian, SelectResHelper.getOnLineRes( StringUtils.toInt(item.getIs_online())));
        // Only a parsed value of 1 shows the online text; any other number shows offline, matching
        // the dot chosen from the same value.
        helper.setText(R.id.pagemsg_view_isonline, StringUtils.toInt(item.getIs_online())==1?
                mContext.getResources().getString(R.string.online)
                : mContext.getResources().getString(R.string.offline));
    }

}
