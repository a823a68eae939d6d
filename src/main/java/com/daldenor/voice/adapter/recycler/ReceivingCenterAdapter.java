/*
 * Binds received-order rows: buyer name and avatar, game name, total and unit price in the
 * configured currency, service time and the order's state. RecOrderBtnStateUtils decides which
 * action views and groups show. Taps on the avatar and the action buttons go to the base adapter's
 * child-click listener.
 */
package com.daldenor.voice.adapter.recycler;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.OrderInfoBean;
import com.daldenor.voice.utils.RecOrderBtnStateUtils;

import java.util.List;

public class ReceivingCenterAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    /**
     * These view fields are overwritten on each bind and hold the views of the row bound last.
     */
    private RelativeLayout waiting;
    private RelativeLayout servetiem;
    private RelativeLayout whether;
    private TextView comments;
    private TextView complete;
    public ReceivingCenterAdapter(List<OrderInfoBean> data) {
        super(R.layout.receiving_center_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        // A coin of 20 with num 3 reads as 20, then the currency name, "/", the part string and
        // "*3".
        helper.setText(R.id.username, item.getUser_nickname())
                .setText(R.id.gamename, item.getGame_name())
                .setText(R.id.totalprice, item.getTotal_coin()+ ConfigModel.getInitData().getCurrency_name())
                .setText(R.id.unitprice, item.getCoin()+ConfigModel.getInitData().getCurrency_name()+ "/" + mContext.getResources().getString(R.string.part) +"*"+item.getNum())
                .setText(R.id.date, mContext.getResources().getString(R.string.service_time)+"："+item.getOrdertime());
        TextView state = helper.getView(R.id.state);
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.userimglist));
        waiting=helper.getView(R.id.waiting);
        servetiem=helper.getView(R.id.servetiem);
        whether=helper.getView(R.id.whether);
        comments=helper.getView(R.id.comments);
        complete=helper.getView(R.id.complete);
        helper.addOnClickListener(R.id.userimglist);
        helper.addOnClickListener(R.id.comments).addOnClickListener(R.id.complete).addOnClickListener(R.id.agree)
                .addOnClickListener(R.id.disagree) .addOnClickListener(R.id.serve).addOnClickListener(R.id.refuse).addOnClickListener(R.id.receiving);
        // Runs after all the views are fetched, passing the item together with that row's state
        // text, button views and groups.
        RecOrderBtnStateUtils.initViewVisible(mContext,item,complete,comments, servetiem, waiting, whether, state);
    }
}
