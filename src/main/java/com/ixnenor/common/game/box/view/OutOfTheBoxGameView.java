/*
 * Runs a buy-a-box game panel. On construction it inflates its layout, sets up a box strip and a
 * price grid, and requests the box list; the first box is auto-selected and its price tiers are
 * fetched. Tapping a price tier, after a confirm dialog when direct deduction is off, posts a
 * purchase for the selected box id and tier id. A successful purchase shakes the box, shows its
 * opened image, then after 400 ms shows the win dialog. mRequestOK allows one purchase request at
 * a time, and isShowAnim blocks box switching during the reveal.
 */
package com.ixnenor.common.game.box.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.game.box.adaper.BoxListAdaper;
import com.ixnenor.common.game.box.adaper.BoxPriceListAdaper;
import com.ixnenor.common.game.box.bean.BoxGameSettBean;
import com.ixnenor.common.game.box.bean.BoxGiftInfoBean;
import com.ixnenor.common.game.box.bean.BoxListInfoBean;
import com.ixnenor.common.game.box.bean.BoxPriceListInfoBean;
import com.ixnenor.common.game.box.bean.BoxWinBean;
import com.ixnenor.common.game.box.dialog.BoxGiftRankDialog;
import com.ixnenor.common.game.box.dialog.BoxMoreSettDialog;
import com.ixnenor.common.game.box.dialog.BoxTipDialog;
import com.ixnenor.common.game.box.dialog.BoxWinGiftDialog;
import com.ixnenor.common.game.box.dialog.GiftPullDialog;
import com.ixnenor.common.game.box.dialog.WinGiftHistoryDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.R;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//开箱游戏view
public class OutOfTheBoxGameView extends RelativeLayout implements View.OnClickListener, BoxMoreSettDialog.SelectItemListener {
    /**
     * Kept for building dialogs and returned from each JsonCallback's getContextToJson.
     */
    private Context context;
    /**
     * Inflated root; every findViewById in this class goes through it.
     */
    private View view;
    private RecyclerView boxListRv, boxPriceListRv;
    private ImageView boxIconIv, boxOpenIconIv;
    /**
     * Sent as the first argument of the purchase request; only the two-argument constructor sets
     * it, so the XML constructors leave it null.
     */
    private String voiceId;
    private BoxListAdaper boxListAdaper;
    /**
     * Same list instance the box adapter holds, so it is refilled in place with clear/addAll and
     * followed by notifyDataSetChanged.
     */
    private List<BoxListInfoBean.DataBean.ListBean> giftBoxList = new ArrayList<>();

    private BoxPriceListAdaper boxPriceListAdaper;
    /**
     * Shared with the price adapter the same way; grid clicks index into it by adapter position.
     */
    private List<BoxPriceListInfoBean.DataBean.ListBean> priceList = new ArrayList<>();


    /**
     * selectBoxPosi picks the open image from giftBoxList during the reveal, while selectBoxId is
     * the server id sent with purchases and gift pulls; both start at 0.
     */
    private int selectBoxPosi = 0, selectBoxId;
    private BoxMoreSettDialog boxMoreSettDialog;
    private String boxGameRule;// 规则说明
    private String game_box_deduction;  // 0 未开启  1已开启
    private ContentLoadingProgressBar progressBar;
    /**
     * True from the start of the shake animation until showGiftData runs; while true, taps on the
     * box strip are ignored.
     */
    private boolean isShowAnim;

    private int buyCount = 0;      //统计抽取多少次
    /**
     * Cleared when a purchase request starts and set again by showGiftData, by a non-success
     * reply, or by onError.
     */
    private boolean mRequestOK = true;
    private int addCount = 0;      //统计添加多少次

    public OutOfTheBoxGameView(Context context, String voiceId) {
        super(context);
        this.voiceId = voiceId;
        initView(context);
    }

    public OutOfTheBoxGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OutOfTheBoxGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        view = inflate(context, R.layout.view_out_of_box_layout, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(view);
        // Adapters are created before initData fires the box-list request, whose callback notifies
        // them and loads into boxIconIv.
        initBoxRv();
        initBoxPriceRv();
        progressBar = view.findViewById(R.id.box_buy_progress);
        boxIconIv = view.findViewById(R.id.out_of_box_icon);
        boxOpenIconIv = view.findViewById(R.id.out_of_box_open_icon);
        initOnClick();
        initData();
    }


    //初始化金币列表
    private void initBoxPriceRv() {
        boxPriceListRv = view.findViewById(R.id.out_of_price_select_rv);
        // Three price tiers per row.
        boxPriceListRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        boxPriceListAdaper = new BoxPriceListAdaper(getContext(), priceList);
        boxPriceListRv.setAdapter(boxPriceListAdaper);
        boxPriceListAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap that comes within 300 ms of the previous one.
                if (isFrequentlyClick()) {
                    return;
                }
                // Shown before the confirm dialog, and hidden again on cancel or on the request's
                // success or error.
                progressBar.show();
                // Only the exact string "0" asks for confirmation with the price and currency
                // name; "1", any other value, or null before the box list arrives goes straight to
                // the purchase.
                if ("0".equals(game_box_deduction)) {
                    YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(context);
                    youXinStyleTextDialog.setContent(
                            "是否花费" + priceList.get(position).getMoney() + ConfigModel.getInitData().getCurrency_name() + "开启宝箱?",
                            "取消", "确定");
                    youXinStyleTextDialog.show();
                    youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                        @Override
                        public void onConfimClickListener() {
                            buyBoxGift(priceList.get(position).getId());
                        }

                        @Override
                        public void onCancleClickListener() {
                            // Cancelling must hide the bar here, because no request runs to hide
                            // it.
                            progressBar.hide();
                        }
                    });
                } else {
                    buyBoxGift(priceList.get(position).getId());
                }
            }
        });
    }

    //抽取一次礼物
    private void buyBoxGift(Integer id) {
        // Ignores the tap while an earlier purchase is still pending or its reveal is still
        // playing.
        if (!mRequestOK) {
            return;
        }
        mRequestOK = false;
        Api.buyBoxGift(voiceId, selectBoxId, id, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return context;
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                progressBar.hide();
                BoxWinBean boxWinBean = new Gson().fromJson(s, BoxWinBean.class);
                // Code 1 means the draw succeeded; any other code shows the server message and
                // unlocks purchasing, leaving the box image as it was.
                if (boxWinBean.getCode() == 1) {
                    buyCount++;
                    Log.d("buyBoxGift", "抽取" + buyCount + "次");
                    BoxWinBean.DataBean data = boxWinBean.getData();
                    List<BoxGiftInfoBean> winningGiftList = data.getWinning();
                    // If the flag is already set, the shake is cancelled and the result shown at
                    // once, skipping the opened-box image.
                    if (isShowAnim) {
                        boxIconIv.clearAnimation();
                        showGiftData(winningGiftList, data);
                    } else {
                        // Set before the animation starts so the box strip cannot change
                        // selectBoxPosi mid-reveal.
                        isShowAnim = true;
                        Animation animation = shakeAnimation(5);
                        boxIconIv.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                boxOpenIconIv.setVisibility(View.VISIBLE);
                                boxIconIv.setVisibility(View.GONE);
                                // Reads selectBoxPosi, so the opened image belongs to the box that
                                // was selected when the reveal began.
                                GlideUtils.loadNotImgToView(giftBoxList.get(selectBoxPosi).getOpen_img(), boxOpenIconIv);
                                // Keeps the opened box on screen for 400 ms before the win dialog;
                                // the Handler posts to the looper of the thread running
                                // onAnimationEnd.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showGiftData(winningGiftList, data);
                                    }
                                }, 400);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                } else {
                    if (!TextUtils.isEmpty(boxWinBean.getMsg())) {
                        ToastUtils.showShort(boxWinBean.getMsg());
                    }
                    // Only the flag is reset here; the progress bar was already hidden above.
                    mRequestOK = true;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                progressBar.hide();
                mRequestOK = true;
            }
        });
    }

    /**
     * Ends every successful draw: it shows the won gifts and coins, swaps back to the closed box
     * image and clears both isShowAnim and mRequestOK, so the next price tap can start a new
     * purchase.
     */
    private void showGiftData(List<BoxGiftInfoBean> winningGiftList, BoxWinBean.DataBean data) {
        new BoxWinGiftDialog(getContext(), winningGiftList, data.getWinning_coin()).showCenter();
        boxOpenIconIv.setVisibility(View.GONE);
        boxIconIv.setVisibility(View.VISIBLE);
        progressBar.hide();
        isShowAnim = false;
        mRequestOK = true;
    }

    //记录抽取到的礼物集合
    private void addWinHistory(String gift) {
        // Posts the given gift string and counts successful posts in addCount, which is only
        // logged.
        Api.addGiftHistory(gift, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return context;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                addCount++;
                Log.d("buyBoxGift", "添加" + addCount + "次");
            }
        });
    }


    //初始化宝箱列表
    private void initBoxRv() {
        boxListRv = (RecyclerView) view.findViewById(R.id.out_of_box_list_rv);
        LinearLayoutManager linearLayoutManagerGift = new LinearLayoutManager(getContext());
        linearLayoutManagerGift.setOrientation(LinearLayoutManager.HORIZONTAL);
        boxListRv.setLayoutManager(linearLayoutManagerGift);
        boxListAdaper = new BoxListAdaper(getContext(), giftBoxList);
        boxListRv.setAdapter(boxListAdaper);
        boxListAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignored during a reveal so the open image and box id stay consistent with the
                // purchase in progress.
                if (isShowAnim) {
                    return;
                }
                // Stops a running shake before the box image is replaced.
                boxIconIv.clearAnimation();  //切换宝箱的时候取消动画
                selectBoxPosi = position;
                // Keeps exactly one item marked selected for the adapter to draw.
                for (int i = 0; i < giftBoxList.size(); i++) {
                    if (i == position) {
                        giftBoxList.get(i).setSelect(true);
                    } else {
                        giftBoxList.get(i).setSelect(false);
                    }
                }
                GlideUtils.loadNotImgToView(giftBoxList.get(position).getImg(), boxIconIv);
                selectBoxId = giftBoxList.get(position).getId();
                // The price grid keeps the old tiers until this reply arrives and replaces them.
                getBoxPriceList(giftBoxList.get(position).getId());
                boxListAdaper.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        getBoxListInfo();
    }

    private void getBoxListInfo() {
        Api.getBoxListInfo(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return context;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                BoxListInfoBean boxListInfoBean = new Gson().fromJson(s, BoxListInfoBean.class);
                if (boxListInfoBean.getCode() == 1) {
                    BoxListInfoBean.DataBean data = boxListInfoBean.getData();
                    // The deduction flag arrives with the user info here; until then it is null.
                    game_box_deduction = data.getUser_info().getGame_box_deduction();
                    boxGameRule = data.getRule();
                    giftBoxList.clear();
                    giftBoxList.addAll(data.getList());
                    // With an empty list nothing is selected, the price grid is not loaded, and
                    // selectBoxId keeps its previous value (0 at first).
                    if (giftBoxList.size() > 0) {
                        giftBoxList.get(0).setSelect(true);
                        GlideUtils.loadNotImgToView(giftBoxList.get(0).getImg(), boxIconIv);
                        selectBoxId = giftBoxList.get(0).getId();
                        getBoxPriceList(giftBoxList.get(0).getId());
                    }
                    boxListAdaper.notifyDataSetChanged();
                } else {
                    // Failures only toast the message; the lists are left unchanged.
                    ToastUtils.showShort(boxListInfoBean.getMsg());
                }
            }
        });
    }

    private void getBoxPriceList(Integer id) {
        // The box id is sent as a string, built by concatenating it onto an empty string.
        Api.getBoxPriceListInfo("" + id, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return context;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                BoxPriceListInfoBean boxPriceListInfoBean = new Gson().fromJson(s, BoxPriceListInfoBean.class);
                if (boxPriceListInfoBean.getCode() == 1) {
                    BoxPriceListInfoBean.DataBean data = boxPriceListInfoBean.getData();
                    // Cleared and refilled rather than reassigned, since the adapter holds this
                    // same list.
                    priceList.clear();
                    priceList.addAll(data.getList());
                    boxPriceListAdaper.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(boxPriceListInfoBean.getMsg());
                }
            }
        });
    }


    private void initOnClick() {
        view.findViewById(R.id.out_of_box_tip_iv).setOnClickListener(this);
        view.findViewById(R.id.out_of_box_more_iv).setOnClickListener(this);
        view.findViewById(R.id.out_of_box_open_rl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The rule text is null until the box list reply has been parsed.
        if (v.getId() == R.id.out_of_box_tip_iv) { //规则说明
            new BoxTipDialog(context, boxGameRule).showBottom();
        } else if (v.getId() == R.id.out_of_box_more_iv) { //开箱记录、调取礼物
            // A new menu dialog is built on each tap and kept in the field so setAutoBoxPay can
            // dismiss it after a successful change.
            boxMoreSettDialog = new BoxMoreSettDialog(getContext(), game_box_deduction);
            boxMoreSettDialog.showBottom();
            boxMoreSettDialog.setSelectItemListener(this);
        }
    }

    @Override
    public void onWinHistoryListener() {
        new WinGiftHistoryDialog(context).showBottom();
    }

    @Override
    public void onRankListener() {
        new BoxGiftRankDialog(context).showBottom();
    }


    @Override
    public void onPullListener() {
        // Passes the currently selected box id to the gift pull dialog.
        new GiftPullDialog(context, selectBoxId).showBottom();
    }

    @Override
    public void onAutoPayListener() {
        // "1" (deduction on) offers to turn it off; any other value, including null, offers to
        // turn it on.
        String desc = "1".equals(game_box_deduction) ? "关闭" : "开启";
        YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(context);
        youXinStyleTextDialog.setContent("是否" + desc + "直接扣费开箱功能?", "取消", "确定");
        youXinStyleTextDialog.show();
        youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {

                setAutoBoxPay();
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    /**
     * Time of the latest tap checked by isFrequentlyClick, in epoch milliseconds; 0 lets the first
     * tap through.
     */
    private long lastClickTime = 0;
    private final long RESTRICT_TIME = 300;

    /**
     * Returns true when this call comes within 300 ms of the previous call. lastClickTime is
     * updated on every call, even rejected ones: taps at 1000, 1250 and 1500 ms give gaps of 250
     * and 250, so the second and third are both rejected.
     */
    public boolean isFrequentlyClick() {
        long currentTime = System.currentTimeMillis();
        long consumingTime = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (consumingTime > RESTRICT_TIME) {
            return false;
        }
        return true;
    }

    //开箱设置
    public void setAutoBoxPay() {
        // Sends "1" and takes the new deduction state from the reply instead of flipping it
        // locally; on code 1 it updates game_box_deduction and closes the menu dialog, and the
        // server message is shown whatever the code.
        Api.setGameSett("1", new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return context;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                BoxGameSettBean boxGameSettBean = new Gson().fromJson(s, BoxGameSettBean.class);
                if (boxGameSettBean.getCode() == 1) {
                    game_box_deduction = boxGameSettBean.getData().getGame_box_deduction();
                    boxMoreSettDialog.dismiss();
                }
                ToastUtils.showShort(boxGameSettBean.getMsg());
            }
        });
    }

    //左右抖动
    public static Animation shakeAnimation(int counts) {
        //相对于自身中心，在0到20度之间旋转
        Animation rotateAnimation = new RotateAnimation(0, 20, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //CycleInterpolator是正弦摆动函数，counts决定动画时长内来回摆动的次数，形成抖动效果
        rotateAnimation.setInterpolator(new CycleInterpolator(counts));
        // RepeatCount 0 plays the animation once. With counts 5 over 1200 ms each swing lasts 240
        // ms, and because the sine also goes negative the image tilts both ways, up to 20 degrees.
        rotateAnimation.setRepeatCount(0);//设置重复次数
        rotateAnimation.setDuration(1200);
        return rotateAnimation;
    }
}
