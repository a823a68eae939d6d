/*
 * Shows a list of orders, each row with two live countdowns: time left to take the order
 * (last_time_show) and time left to serve it (time_left_show). Every view holder registers as an
 * Observer on the shared ICountDownCenter. On each notification carrying a Center.PostionFL range,
 * holders whose last bound position lies inside that range redraw both countdown texts from the
 * bean they hold. Binding fills the row's text, avatar, click handlers and state views, and taps
 * are passed on by position to ItemClickListener or ChildClickListener, which must be set before a
 * row can be tapped.
 */
package com.daldenor.voice.adapter.recycler;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.OrderInfoBean;
import com.daldenor.voice.utils.RecOrderBtnStateUtils;
import com.daldenor.voice.utils.TimeUtils;
import com.daldenor.voice.widget.time.Center;
import com.daldenor.voice.widget.time.ICountDownCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 倒计时adapter ,单个倒计时
  */
public class ReceivingCenterTimeAdapter
        extends RecyclerView.Adapter<ReceivingCenterTimeAdapter.TimeViewHolder> {

    private Context context;
    private ICountDownCenter countDownCenter;
    /**
     * The adapter's own copy of the rows; the constructor and setData copy elements into it, so
     * later changes to the caller's list do not alter the rows shown.
     */
    private ArrayList<OrderInfoBean> list=new ArrayList<>();
    private ItemClickListener itemClickListener;
    public ReceivingCenterTimeAdapter(Context context, List<OrderInfoBean> list,ICountDownCenter center) {
        this.context = context;
        this.list.addAll(list);
        this.countDownCenter = center;

    }

    /**
     * 更新数据
     * @param list
     */
    public  void setData(List<OrderInfoBean> list){
        // Clearing first makes the new list replace the old rows instead of being appended after
        // them.
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the view itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receiving_center_item, parent, false);
        TimeViewHolder timeViewHolder = new TimeViewHolder(view);
        // Registers the new holder so countdown ticks reach it, and asks the center to start
        // ticking as soon as a first row exists.
        countDownCenter.addObserver(timeViewHolder);
        countDownCenter.startCountdown();
        return timeViewHolder;
    }

    @Override
    public void onBindViewHolder(final TimeViewHolder holder,  int  LastBindPositon) {
        // Kept so update() can tell whether this holder's row lies in the range named by a tick.
        holder.LastBindPositon = LastBindPositon;
        // The bean is kept on the holder because ticks redraw from it without going through the
        // adapter.
        holder.timeBean = list.get(LastBindPositon);
        // Draws both countdowns at bind time, so a recycled row shows its new order's times before
        // the next tick arrives.
        setGetOrderData(holder.receivingTv,holder.timeBean);
        setServiceData(holder.timeTv,holder.timeBean);
        // A rebound holder is usually already registered; the check keeps it from being added to
        // the center twice.
        if (!countDownCenter.containHolder(holder)) {
            countDownCenter.addObserver(holder);
        }

        holder.nickNameTv.setText(list.get(LastBindPositon).getUser_nickname());
        holder.gameNameTv.setText(list.get(LastBindPositon).getGame_name());
        holder.totalPriceTv.setText(list.get(LastBindPositon).getTotal_coin()+ ConfigModel.getInitData().getCurrency_name());
        // Builds coin, currency name, "/", the part string, "*" and count; coin 20 and num 3 give
        // "20<currency>/<part>*3".
        holder.unitPriceTv.setText(list.get(LastBindPositon).getCoin()
                +ConfigModel.getInitData().getCurrency_name()+ "/"
                +context.getResources().getString(R.string.part)+"*"+list.get(LastBindPositon).getNum());
        holder.dateTv.setText(context.getResources().getString(R.string.service_time)+"："+list.get(LastBindPositon).getOrdertime());
        GlideUtils.loadAvatarImgToView(list.get(LastBindPositon).getAvatar(),holder.userImgIv);
        // Handlers are set again on every bind so that they capture this row's position and bean,
        // not those of the row the holder showed before.
        setChildClick(holder,LastBindPositon, list.get(LastBindPositon));
        RecOrderBtnStateUtils.initViewVisible(context,list.get(LastBindPositon),holder.complete,holder.comments,holder.servetiem,
                holder.waiting,holder.whether,holder.stateTv);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.size();
    }


    /**
     * Each lambda captures the position and bean of the bind that created it; the serve, refuse
     * and receiving taps first check the matching countdown.
     */
    private void setChildClick(final TimeViewHolder holder, final int  i, final OrderInfoBean timeBean) {
        holder.parentLl.setOnClickListener(view -> {
                itemClickListener.onItemClickListener(i);
        });

        holder.userImgIv.setOnClickListener(view -> {
            childClickListener.userimgChildClickListener(i);
        });

        holder.comments.setOnClickListener(view -> {
            childClickListener.commentsChildClickListener(i);
        });

        holder.complete.setOnClickListener(view -> {
            childClickListener.completeChildClickListener(i);
        });

        holder.agreeTv.setOnClickListener(view -> {
            childClickListener.agreeChildClickListener(i);
        });

        holder.disagreeTv.setOnClickListener(view -> {
            childClickListener.disagreeChildClickListener(i);
        });

        holder.serveTv.setOnClickListener(view -> {
            // Serving is refused with a toast once the service countdown has reached zero or
            // below; the listener is then not called.
            if (timeBean.getTime_left_show()<=0){
                ToastUtils.showShort(context.getResources().getString(R.string.order_out_time)+"，"+ context.getResources().getString(R.string.unable_to_service));
                return;
            }
            childClickListener.serveChildClickListener(i);
        });

        holder.refuseTv.setOnClickListener(view -> {
            // Refusing is tied to the order-taking countdown (last_time_show), not the service
            // countdown.
            if (timeBean.getLast_time_show()<=0){
                ToastUtils.showShort(context.getResources().getString(R.string.order_out_time)+"，"+ context.getResources().getString(R.string.unable_to_reject));
                return;
            }
            childClickListener.refuseChildClickListener(i);
        });

        holder.receivingTv.setOnClickListener(view -> {
            if (timeBean.getLast_time_show()<=0){
                ToastUtils.showShort(context.getResources().getString(R.string.order_out_time)+"，"+ context.getResources().getString(R.string.unable_to_continue));
                return;
            }
            childClickListener.receivingChildClickListener(i);
        });
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder implements Observer {
        //最后绑定的position
        int LastBindPositon = -1;
        /**
         * Bean from the last bind; it is null until the holder is first bound, which the static
         * setters below allow for.
         */
        OrderInfoBean timeBean;
        TextView nickNameTv;
        TextView gameNameTv;
        TextView totalPriceTv;
        TextView unitPriceTv;
        TextView stateTv;
        TextView dateTv;
        TextView timeTv;
        RelativeLayout waiting;
        RelativeLayout servetiem;
        RelativeLayout whether;
        TextView comments;
        TextView complete;
        ImageView userImgIv;
        TextView agreeTv;
        TextView disagreeTv;
        TextView serveTv;
        TextView refuseTv;
        TextView receivingTv;
        LinearLayout parentLl;
        public TimeViewHolder(View itemView) {
            super(itemView);
            nickNameTv = itemView.findViewById(R.id.username);
            gameNameTv = itemView.findViewById(R.id.gamename);
            totalPriceTv = itemView.findViewById(R.id.totalprice);
            unitPriceTv = itemView.findViewById(R.id.unitprice);
            stateTv = itemView.findViewById(R.id.state);
            dateTv = itemView.findViewById(R.id.date);
            timeTv = itemView.findViewById(R.id.tiem);
            waiting = itemView.findViewById(R.id.waiting);
            servetiem = itemView.findViewById(R.id.servetiem);
            whether = itemView.findViewById(R.id.whether);

            comments = itemView.findViewById(R.id.comments);
            complete = itemView.findViewById(R.id.complete);
            userImgIv = itemView.findViewById(R.id.userimglist);
            agreeTv = itemView.findViewById(R.id.agree);
            disagreeTv = itemView.findViewById(R.id.disagree);
            serveTv = itemView.findViewById(R.id.serve);
            refuseTv = itemView.findViewById(R.id.refuse);
            receivingTv = itemView.findViewById(R.id.receiving);
            parentLl = itemView.findViewById(R.id.parent_ll);
        }

        @Override
        public void update(Observable o, Object arg) {
            // Notifications with a null or any other argument are ignored.
            if (arg != null && arg instanceof Center.PostionFL) {
                Center.PostionFL postionFL = (Center.PostionFL) arg;
                // The range is inclusive: with frist 3 and last 8, positions 3 to 8 redraw and
                // position 2 or 9 returns; an unbound holder at -1 is skipped whenever frist is 0
                // or more.
                if (LastBindPositon < postionFL.frist || LastBindPositon > postionFL.last) {
                    return;
                }
                Log.e("lmtlmtupdate","update"+LastBindPositon);
                // Only the two countdown texts change on a tick; the rest of the row stays as it
                // was bound.
                setGetOrderData(receivingTv,timeBean);
                setServiceData(timeTv,timeBean);
            }
        }

        /**
         * Only logs the position of a holder being finalized, which helps show when holders leave
         * memory.
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e("lmtlmt","finalize"+LastBindPositon);
        }
    }
    /**
     * Static so holders can call it from update() without an adapter; zero or less shows the
     * out-of-time text, otherwise the "orders" string, a space and the formatted remaining time.
     */
    private static void setGetOrderData(TextView receiving,OrderInfoBean timeBean){
        if (timeBean==null)return;

        if (timeBean.getLast_time_show() <= 0) {
            receiving.setText(CuckooApplication.getStringStr(R.string.order_out_time));
            return;
        }
        String tiem=  TimeUtils.formatDateTime(timeBean.getLast_time_show());
        receiving.setText(CuckooApplication.getStringStr(R.string.orders)+" "+ tiem);
    }
    /**
     * Same scheme for the service countdown, but the "lave" string is joined to the time with no
     * space between.
     */
    private static void setServiceData(TextView serviceTime,OrderInfoBean timeBean){

        if (timeBean==null)return;
        if (timeBean.getTime_left_show() <= 0) {
            serviceTime.setText(CuckooApplication.getStringStr(R.string.order_out_time));
            return;
        }
        String time=TimeUtils.formatDateTime(timeBean.getTime_left_show());
        serviceTime.setText(CuckooApplication.getStringStr(R.string.lave)+time);
    }
    ChildClickListener childClickListener;

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Each callback gets the adapter position captured when the row was last bound.
     */
    public interface ChildClickListener {
        void agreeChildClickListener(int position);//同意预约
        void disagreeChildClickListener(int position);//拒绝预约
        void serveChildClickListener(int position);//服务
        void refuseChildClickListener(int position);//拒绝
        void receivingChildClickListener(int position);//继续接单
        void userimgChildClickListener(int position);//点击头像
        void commentsChildClickListener(int position);//评论
        void completeChildClickListener(int position);//点击完成
    }

    public interface ItemClickListener {

        void onItemClickListener(int position);
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }
}
