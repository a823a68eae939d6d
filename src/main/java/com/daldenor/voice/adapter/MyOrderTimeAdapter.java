/*
 * Shows orders with a remaining-time label that keeps updating. Every view holder that is created
 * registers itself as an Observer of the ICountDownCenter. On each notification, a holder
 * refreshes its label only when the position it last bound lies in the PostionFL range it
 * receives. Binding fills the row and stores the bound item and position on the holder for those
 * later refreshes. It also wires taps to the ChildClickListener and ItemClickListener set from
 * outside.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.GlideUtils;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.MyOrderBean;
import com.daldenor.voice.utils.MyOrderBtnStateUtils;
import com.daldenor.voice.utils.TimeUtils;
import com.daldenor.voice.widget.time.Center;
import com.daldenor.voice.widget.time.ICountDownCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyOrderTimeAdapter extends RecyclerView.Adapter<MyOrderTimeAdapter.TimeViewHolder> {
    private ArrayList<MyOrderBean.DataBean.ListBean> list = new ArrayList<>();
    private Context mContext;
    private ICountDownCenter countDownCenter;

    public MyOrderTimeAdapter(Context context, List<MyOrderBean.DataBean.ListBean> list, ICountDownCenter countDownCenter) {
        this.mContext = context;
        this.list.addAll(list);
        this.countDownCenter = countDownCenter;
    }

    /**
     * Replaces the contents in place without notifying RecyclerView, so the caller must call a
     * notify method afterwards or rows keep showing old data. A null argument throws only after
     * the list has already been cleared.
     */
    public void setData(List<MyOrderBean.DataBean.ListBean> data) {
        list.clear();
        list.addAll(data);
    }


    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myorderinside_item, viewGroup, false);
        TimeViewHolder holder = new TimeViewHolder(view);
        // Each new holder subscribes itself to the countdown center, and startCountdown is called
        // for every holder created, not once per adapter.
        countDownCenter.addObserver(holder);
        countDownCenter.startCountdown();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final TimeViewHolder timeViewHolder, final int i) {

        // The position and bean are kept on the holder because update() runs outside binding and
        // must know which row and which order the holder now shows.
        timeViewHolder.lastBindPositon = i;
        timeViewHolder.timeBean = list.get(i);

        // Sets the remaining time immediately so the label is right before the next countdown
        // notification arrives.
        MyOrderTimeAdapter.setServiceData(timeViewHolder.surplusTv, timeViewHolder.timeBean);

        MyOrderBean.DataBean.ListBean item = list.get(i);

        GlideUtils.loadAvatarImgToView(item.getAvatar(), timeViewHolder.userImgIv);
        timeViewHolder.usernameTv.setText(item.getUser_nickname());
        timeViewHolder.gameNameTv.setText(item.getGame_name());
        timeViewHolder.totalPriceTv.setText(item.getTotal_coin() + ConfigModel.getInitData().getCurrency_name());
        timeViewHolder.unitPriceTv.setText(item.getCoin() + ConfigModel.getInitData().getCurrency_name() + "/" + mContext.getResources().getString(R.string.part) + "*" + item.getNum());
        timeViewHolder.dateTv.setText(mContext.getResources().getString(R.string.service_time) + "：" + item.getOrdertime());
        setChildClick(timeViewHolder, i);
        MyOrderBtnStateUtils.initViewVisible(list.get(i), timeViewHolder.cancellationTv, timeViewHolder.commentsTv, timeViewHolder.confirmTv, timeViewHolder.chatAccompanyTv, timeViewHolder.evaluateTv, timeViewHolder.refundLeftTv, timeViewHolder.refundingTv, timeViewHolder.surplusTv, timeViewHolder.stateTv, timeViewHolder.statenetTv);
    }

    private void setChildClick(TimeViewHolder holder, int i) {
        // Each lambda captures the bind position i, so a callback receives the index the row had
        // at its last bind. Both listeners must be set before any tap, or the call hits a null
        // field.
        holder.cancellationTv.setOnClickListener(v -> childClickListener.cancellationChildClickListener(i));
        holder.confirmTv.setOnClickListener(v -> childClickListener.confirmChildClickListener(i));
        holder.refundingTv.setOnClickListener(v -> childClickListener.refundingChildClickListener(i));
        holder.userImgIv.setOnClickListener(v -> childClickListener.userimglistChildClickListener(i));
        holder.refundLeftTv.setOnClickListener(v -> childClickListener.refundLeftChildClickListener(i));
        holder.parentLl.setOnClickListener(v-> itemClickListener.onItemClickListener(i));
        holder.chatAccompanyTv.setOnClickListener(v -> childClickListener.chatAccompanyChildClickListener(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, the current list size, so all rows share one view
        // type.
        return list.size();
    }

    /**
     * Row holder that is also a java.util.Observer, so the countdown center can push notifications
     * to it directly.
     */
    static class TimeViewHolder extends RecyclerView.ViewHolder implements Observer {
        TextView stateTv;
        TextView statenetTv;
        TextView cancellationTv;
        TextView evaluateTv;
        TextView commentsTv;
        TextView surplusTv;
        TextView confirmTv;
        TextView refundLeftTv;
        TextView refundingTv;
        TextView dateTv;
        ImageView userImgIv;
        TextView usernameTv;
        TextView gameNameTv;
        TextView totalPriceTv;
        TextView unitPriceTv;
        TextView chatAccompanyTv;
        private final LinearLayout parentLl;

        MyOrderBean.DataBean.ListBean timeBean;
        /**
         * Stays -1 until the first bind, which marks a holder that shows no row yet.
         */
        int lastBindPositon = -1;


        public TimeViewHolder(View itemView) {
            super(itemView);
            stateTv = itemView.findViewById(R.id.state);
            statenetTv = itemView.findViewById(R.id.statenet);
            cancellationTv = itemView.findViewById(R.id.cancellation);
            evaluateTv = itemView.findViewById(R.id.evaluate);
            commentsTv = itemView.findViewById(R.id.comments);
            surplusTv = itemView.findViewById(R.id.surplus);
            confirmTv = itemView.findViewById(R.id.confirm);
            refundLeftTv = itemView.findViewById(R.id.refund_left);
            refundingTv = itemView.findViewById(R.id.refunding);
            dateTv = itemView.findViewById(R.id.date);
            userImgIv = itemView.findViewById(R.id.userimglist);
            usernameTv = itemView.findViewById(R.id.username);
            gameNameTv = itemView.findViewById(R.id.gamename);
            totalPriceTv = itemView.findViewById(R.id.totalprice);
            unitPriceTv = itemView.findViewById(R.id.unitprice);
            chatAccompanyTv = itemView.findViewById(R.id.chat_accompany_tv);
            parentLl = itemView.findViewById(R.id.parent_ll);
        }

        @Override
        public void update(Observable o, Object arg) {


            // Only PostionFL arguments are handled; null and other objects are ignored. The range
            // check is inclusive: with frist 2 and last 5, a holder bound to 4 refreshes and one
            // bound to 7 does not.
            if (arg != null) {
                if (arg instanceof Center.PostionFL) {
                    Center.PostionFL fl = (Center.PostionFL) arg;

                    if (lastBindPositon >= fl.frist && lastBindPositon <= fl.last) {
                        Log.e("lmtlmtupdate", "update" + lastBindPositon);
                        // Re-reads the bean's time left, so the label changes only if that value
                        // has been changed elsewhere.
                        setServiceData(surplusTv, timeBean);
                    }
                }

            }
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            // Logs the last bound position when the garbage collector finalizes the holder.
            Log.e("lmtlmt", "finalize" + lastBindPositon);
        }
    }

    /**
     * Static so the static holder class can call it without an adapter reference. A null item
     * leaves the text unchanged. A time left of zero or below, such as 0, shows the out-of-time
     * text. A positive value is formatted by TimeUtils and shown after the remaining-time prefix.
     */
    private static void setServiceData(TextView tx, MyOrderBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        if (item.getTime_left_show() <= 0) {
            tx.setText(CuckooApplication.getStringStr(R.string.order_out_time));
            return;
        }
        String time = TimeUtils.formatDateTime(item.getTime_left_show());
        tx.setText(CuckooApplication.getStringStr(R.string.lave) + time);
    }

    ChildClickListener childClickListener;

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Row action callbacks, each of which receives the position captured at bind time.
     */
    public interface ChildClickListener {
        void cancellationChildClickListener(int pos);

        void confirmChildClickListener(int pos);

        void refundingChildClickListener(int pos);

        void userimglistChildClickListener(int pos);

        void refundLeftChildClickListener(int pos);

        void chatAccompanyChildClickListener(int pos);
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for a tap on the row's parent layout.
     */
    public interface ItemClickListener {
        void onItemClickListener(int pos);
    }
}
