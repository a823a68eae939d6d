/*
 * Binds rooms in the dispatch hall with a fixed live icon, an avatar, a title, a host line and a
 * status badge showing whether the room is currently dispatching.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.DispatchRoomHallBean;

import java.util.List;

public class DispatchHallAdapter extends BaseQuickAdapter<DispatchRoomHallBean.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    public DispatchHallAdapter(Context mContext,List<DispatchRoomHallBean.DataBean.ListBean> data) {
        super(R.layout.item_dispatch_hall_layout, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchRoomHallBean.DataBean.ListBean item) {
        ImageView mHotImg = helper
                .getView(R.id.hot_view_img);
        // The same local image is loaded on every row, whatever the item.
        GlideUtils.loadResImgToView(R.mipmap.icon_live_in,mHotImg);

        ImageView iconIv=helper.getView(R.id.dispatch_hall_room_icon_iv);
        //加载Icon
        GlideUtils.loadNoERoundToView(item.getAvatar(),iconIv,5);
        helper.setText(R.id.dispatch_hall_room_title_tv,item.getTitle());
        // The host line is the room-manage label, a full-width colon, then the host's nickname.
        helper.setText(R.id.dispatch_hall_room_host_tv,
                mContext.getResources().getString(R.string.room_manage) + "："+item.getUser_nickname());
        //设置内容
        if ("1".equals(item.getIs_dispatch())){
            helper.setText(R.id.dispatch_hall_room_status_tv,item.getDispatch_game()+" "+
                    mContext.getResources().getString(R.string.can_dispatch));
            helper.setBackgroundRes(R.id.dispatch_hall_room_status_tv,R.drawable.self_white_fifty_in_dispatch_order_drawable);
        }else {
            helper.setText(R.id.dispatch_hall_room_status_tv,
                    mContext.getResources().getString(R.string.free_can_dispatch));
            helper.setBackgroundRes(R.id.dispatch_hall_room_status_tv,R.drawable.self_white_fifty_can_dispatch_order_drawable);
        }
    }
}
