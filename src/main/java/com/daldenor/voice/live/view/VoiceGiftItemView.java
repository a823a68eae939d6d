/*
 * Shows one sender's gift banner at a time, stacking repeat gifts into a running "xN" count.
 * addGift only queues messages in list. Once startHandel runs the timed task, each onRunTask tick
 * either moves the queue head into giftshowlist and binds it through setGift, refreshView and the
 * slide-in, or folds a matching head into the count through addNum. addNum shows the view and
 * restarts a three-second hide runnable. When that runnable fires it resets the count, notifies
 * the listener, empties giftshowlist and hides the view, which lets the next tick bind the next
 * queued gift.
 */
package com.daldenor.voice.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixnenor.common.task.BGTimedTaskManage;
import com.bumptech.glide.Glide;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.custommsg.CustomSendGiftMsg;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 礼物栏目
 * 1.控制连续点击数量
 * 2.控制隐藏布局
 * 3.进场动画+消失效果
 * 4.疯狂点击动画
 */
public class VoiceGiftItemView extends LinearLayout implements BGTimedTaskManage.BGTimeTaskRunnable {

    /**
     * Filled only by addGift, with no merging or dedup at that point; onRunTask always reads and
     * removes from index 0, so messages are handled in arrival order.
     */
    private List<CustomSendGiftMsg> list = new ArrayList<CustomSendGiftMsg>();//新增礼物展示队列
    /**
     * Holds at most one entry, because onRunTask adds only while it is empty. Its emptiness is the
     * signal that the banner is free for a new sender or gift.
     */
    private List<CustomSendGiftMsg> giftshowlist = new ArrayList<CustomSendGiftMsg>();//正在显示和计时的队列，在动效结束完成后清除
    /**
     * Periodic driver of onRunTask; it has no period or callback until startHandel is called.
     */
    private BGTimedTaskManage bgTimedTaskManage;

    private CircleImageView avatar;//头像
    private TextView name;//名称
    private TextView giftName;
    private TextView giftNumTv;//礼物数量
    private ImageView giftIv;

    /**
     * The gift currently bound to the banner. onRunTask compares queued messages against it, and
     * the hide runnable hands it to the listener.
     */
    private CustomSendGiftMsg gift;
    private View convertView;
    private int nowGiftCount = 0;//连送数量,2个以上无效动画
    /**
     * Seeded from gift_num by refreshView, increased by addNum and reset to 0 when the banner
     * hides.
     */
    private int giftNum = 0;//当前礼物数量

    /**
     * Set by show and cleared by the hide runnable; addNum reads it to decide whether the view
     * still needs showing.
     */
    private boolean isShow = false;//is display

    private OnAnimatorListener onAnimatorListener;//动画监听

    public VoiceGiftItemView(Context context) {
        this(context, null);
    }

    public VoiceGiftItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initTask runs before init and both set vertical orientation, so the view is ready before the
     * inflated child is added.
     */
    public VoiceGiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTask();
        init();
    }

    private void initTask() {
        bgTimedTaskManage = new BGTimedTaskManage();
        setOrientation(VERTICAL);
    }

    /**
     * 添加礼物
     *
     * @param gift
     */
    public void addGift(CustomSendGiftMsg gift) {
        list.add(gift);
    }

    private void init() {
        setOrientation(VERTICAL);
        // INVISIBLE rather than GONE, so the banner keeps its layout space until addNum calls
        // show.
        setVisibility(INVISIBLE);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated with no parent and then attached manually below, so the root's layout_*
        // attributes from the XML are not applied.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_message, null, false);
        avatar = convertView.findViewById(R.id.avatar);
        giftIv = convertView.findViewById(R.id.gift_type);
        name = convertView.findViewById(R.id.name);
        giftName = convertView.findViewById(R.id.gift_name);
        giftNumTv = convertView.findViewById(R.id.gift_num);
        addView(convertView);
    }


    /**
     * 设置礼物实体类
     *
     * @param gift
     */
    public void setGift(CustomSendGiftMsg gift) {
        // Binding a gift immediately refreshes the labels and replays the slide-in animation.
        this.gift = gift;
        refreshView();
    }

    /**
     * 放大/缩小view 动画
     *
     * @param view
     */
    public void scaleView(View view, long duration) {
        // Pops the view from twice its size back to normal; addNum uses a 200 ms duration for the
        // count label.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 2, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 2, 1);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleY).with(scaleX);
        animatorSet.start();

        // Only the end callback carries the bound gift; the start callback forwards the raw
        // Animator.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationEnd(gift);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (onAnimatorListener != null) {
                    onAnimatorListener.onAnimationStart(animation);
                }
            }
        });
    }

    public void refreshView() {
        if (gift == null) {
            return;
        }
        // gift_num is a string parsed to an int, so a non-numeric value throws
        // NumberFormatException. For example, "5" gives giftNum 5 and the label "x5".
        giftNum = Integer.parseInt(gift.getGift_num());
        gift.setNum(Integer.parseInt(gift.getGift_num()));
        // When the avatar URL is empty, no load is made and the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(gift.getSender().getAvatar())) {
            Glide.with(getContext()).load(gift.getSender().getAvatar()).into(avatar);
        }
        name.setText(gift.getSender().getUser_nickname());
        if (gift.getSender().getIs_vip() == 1) {
            name.setTextColor(CuckooApplication.getInstances().getResources().getColor(R.color.red));
        }
        giftName.setText(gift.getGift_name());
        giftNumTv.setText("x" + gift.getNum());
        Glide.with(getContext()).load(gift.getIcon()).into(giftIv);
        TransAnima(convertView);
    }

    private void TransAnima(View view) {
        // Slides the banner in from 230 dp left of its resting spot to offset 0 over 800 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -ConvertUtils.dp2px(230), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animator.setDuration(800).start();
    }

    /**
     * onRunTask calls this with 0 for a newly bound gift, which shows it without changing the
     * count. For example, a bound count of 5 plus a merged message of 3 gives "x8". Removing and
     * then reposting the runnable moves the hide deadline to three seconds after the latest
     * addition.
     */
    public void addNum(int num) {
        giftNum += num;
        giftNumTv.setText("x" + giftNum);
        gift.setNum(giftNum);
        scaleView(giftNumTv, 200);
        handler.removeCallbacks(runnable);
        if (isShow() == false) {
            show();
        }
        handler.postDelayed(runnable, 3 * 1000);
    }

    public void show() {
        isShow = true;
        setVisibility(VISIBLE);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so the
     * hide runnable runs there.
     */
    Handler handler = new Handler();
    /**
     * Hide timer. Clearing giftshowlist is what lets the next onRunTask tick take a new head from
     * the queue.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isShow = false;
            giftNum = 0;
            Log.d("lydis", "gift:" + gift.getGift_num());
            if (onAnimatorListener != null) {
                onAnimatorListener.onGiftDisappear(gift);
            }
            giftshowlist.clear();
            setVisibility(INVISIBLE);
        }
    };

    public boolean isShow() {
        return isShow;
    }

    public void setOnAnimatorListener(OnAnimatorListener onAnimatorListener) {
        this.onAnimatorListener = onAnimatorListener;
    }

    @Override
    public void onRunTask() {
        // Nothing is queued, so the tick is a no-op.
        if (list.size() == 0) {
            return;
        }
        if (nowGiftCount==2){
            return;
        }
        // Banner is free, so the head becomes the bound gift, refreshView seeds the count, and
        // addNum(0) shows it and starts the hide timer.
        if (giftshowlist.size() == 0) {
            giftshowlist.add(list.get(0));
            list.remove(0);
            setGift(giftshowlist.get(0));
            addNum(0);
        } else {
            // The head is merged only when both the prop id and the sender's user id match the
            // bound gift. Any other head stays queued and blocks those behind it until the banner
            // hides.
            if (list.get(0).getProp_id() == gift.getProp_id() && list.get(0).getSender().getUser_id().equals(gift.getSender().getUser_id())) {
                addNum(Integer.parseInt(list.get(0).getGift_num()));
                list.remove(0);
            }
        }
    }

    public void startHandel() {
        // A one-second period, so at most one queued message is bound or merged per second.
        bgTimedTaskManage.setTime(1 * 1000);//设置时间 毫秒为单位
        bgTimedTaskManage.setTimeTaskRunnable(this);
        bgTimedTaskManage.startRunnable(true);
    }

    /**
     * Removes the inflated banner layout as well as stopping the timer.
     */
    public void stopHandel() {
        removeAllViews();
        if (bgTimedTaskManage != null) {
            bgTimedTaskManage.stopRunnable();
        }
    }

    /**
     * Callback for the count pop animation's start and end and for the banner hiding.
     */
    public interface OnAnimatorListener {
        //动画开始
        void onAnimationStart(Animator animation);

        //动画结束
        void onAnimationEnd(CustomSendGiftMsg gift);

        //礼物消失
        void onGiftDisappear(CustomSendGiftMsg msg);
    }
}
