/*
 * Binds each order to the myorderinside_item row. Avatar, buyer, game, total price, unit price and
 * service time are set directly. The clickable children are registered with BaseQuickAdapter.
 * MyOrderBtnStateUtils then receives the item along with every state and action view, so those
 * views are set from the order.
 */
package com.daldenor.voice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.MyOrderBean;
import com.daldenor.voice.utils.MyOrderBtnStateUtils;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {


    public MyOrderAdapter(@Nullable List<MyOrderBean.DataBean.ListBean> data) {
        super(R.layout.myorderinside_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListBean item) {
        ImageView userimglist = helper.getView(R.id.userimglist);
        GlideUtils.loadAvatarImgToView(item.getAvatar(), userimglist);
        // The unit price joins the coin, the currency name, a slash, the per-unit word, an
        // asterisk and the count. For example, coin 20 and num 3 give "20", then the currency
        // name, then "/", the unit word and "*3".
        helper.setText(R.id.username, item.getUser_nickname())
                .setText(R.id.gamename, item.getGame_name())
                .setText(R.id.totalprice, item.getTotal_coin() + ConfigModel.getInitData().getCurrency_name())
                .setText(R.id.unitprice, item.getCoin() + ConfigModel.getInitData().getCurrency_name() + "/" + mContext.getResources().getString(R.string.part) + "*" + item.getNum())
                .setText(R.id.date, mContext.getResources().getString(R.string.service_time) + "：" + item.getOrdertime());
        item.getStatus();
        TextView state = helper.getView(R.id.state);
        TextView statenet = helper.getView(R.id.statenet);
        TextView evaluate = helper.getView(R.id.evaluate);
        TextView comments = helper.getView(R.id.comments);
        TextView cancellation = helper.getView(R.id.cancellation);
        TextView surplus = helper.getView(R.id.surplus);
        TextView refundLeft = helper.getView(R.id.refund_left);
        TextView confirm = helper.getView(R.id.confirm);
        TextView refunding = helper.getView(R.id.refunding);
        TextView chatAccompany=helper.getView(R.id.chat_accompany_tv);
        // Registered children report taps through the adapter's item child click listener with the
        // view id. The listener uses that id to tell cancel, evaluate, confirm, refund, avatar and
        // comment taps apart.
        helper.addOnClickListener(R.id.cancellation);
        helper.addOnClickListener(R.id.evaluate);
        helper.addOnClickListener(R.id.confirm);
        helper.addOnClickListener(R.id.refunding);
        helper.addOnClickListener(R.id.userimglist);
        helper.addOnClickListener(R.id.refund_left);
        helper.addOnClickListener(R.id.comments);

        // The views must be passed in the order the utility's parameters expect. Swapping two
        // TextView arguments would still compile but would set the wrong view.
        MyOrderBtnStateUtils.initViewVisible(item, cancellation, comments, confirm,chatAccompany, evaluate, refundLeft, refunding, surplus, state, statenet);
    }
}
