/*
 * A bottom-anchored gift panel shown as a DialogFragment, with two tabs (shop gifts and the user's
 * bag), a count picker, balance labels and a send button. The constructor stores the target user
 * and send type; onCreateView sizes the window and calls initView, which registers for EventBus,
 * builds the pager, wires the clicks and requests the balances. A gift selection arrives as a
 * CuckooSelectGiftEvent and is kept in giftId, and a tab switch sets isMyGift and clears that
 * selection. Sending checks the selection and the target, then passes count, gift id and bag flag
 * to DoSendGiftListen, so the caller must set that listener and the nickname before the panel is
 * shown. onDestroy unregisters from EventBus and cancels the balance request.
 */
package com.ixnenor.common.newgift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.ARIntentCommon;
import com.ixnenor.common.base.FragAdapter;
import com.ixnenor.common.event.CuckooSelectGiftEvent;
import com.ixnenor.common.newgift.black.GiftNumWindow;
import com.ixnenor.common.newgift.code.bean.JsonRequestDoGetWealthPage;
import com.ixnenor.common.newgift.view.GiftPageFragment;
import com.ixnenor.common.utils.CommonTabLayoutUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.R;
import com.google.android.material.tabs.TabLayout;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.bean.GiftCountBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as a list item-click listener, so a tapped row in a count list can set the gift count.
 */
public class GiftNormalWhiteView extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private View view;
    private TabLayout magicIndicator;
    private QMUIViewPager giftViewPager;
    private GiftPageFragment firstGiftPageFragment;
    private GiftPageFragment secondGiftPageFragment;

    private TextView tv_diamonds;    //我的钻石数量
    private TextView tv_you_diamonds;    //有朋友券数量
    private TextView btn_send;
    private LinearLayout bagEmptyView;
    private LinearLayout rewardLl;  //打赏的layout
    /**
     * True while the bag tab is shown; it picks the bag route for sending and stops balance
     * updates in onRequestSendComplete.
     */
    private boolean isMyGift;

    /**
     * Kept as the raw string the picker returns, and starts at "1" to match the "x 1" label set in
     * initChooseCount.
     */
    private String giftCountNum = "1";

    private LinearLayout ll_diamonds,//钻石充值
            ll_system;

    private TextView tv_count;//礼物数量显示

    private String toUserId;//送礼物的用户userid
    private String toUserNickName;//送礼物的用户名称
    private String giftId;//礼物的id

    /**
     * Stays -1 until a selection event arrives.
     */
    private int mNowSelectGiftPos = -1;

    /**
     * Compared against "6" in initView to decide whether the reward title row is shown.
     */
    private String sendType;

    private List<GiftCountBean> giftNumData = new ArrayList<>();

    private View click_count;//选择数量的view

    /** The system makes the panel again with its screen, without the opener's data: it closes. */
    public GiftNormalWhiteView() {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null context means the no-argument constructor ran, so there is no target user and the
        // panel is closed at once.
        if (context == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 礼物的类型1：动态2：视频3：私信4：语音房5：视频通话
     */
    public GiftNormalWhiteView(Context context, String toUserId, String sendType) {
        // The nickname is not set here; setNickNamw must run before onCreateView, because initView
        // copies it into the reward title only once.
        this.context = context;
        this.toUserId = toUserId;
        this.sendType = sendType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_live_send_new_gift, container, false);

        // getDialog() is null when the fragment is not shown as a dialog, and then the window
        // setup is skipped.
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Anchored to the bottom, as wide as the screen and as tall as its content; the
            // transparent background and zero decor padding let it reach both screen edges.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ScreenUtils.getScreenWidth();
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        initView(view);
        return view;
    }

    private String channelId;

    public void setChanelId(String id) {
        channelId = id;
    }

    private void initView(View view) {
        // The check avoids a second registration if the view is built again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        magicIndicator = view.findViewById(R.id.gift_indicator);
        giftViewPager = view.findViewById(R.id.content_vp);

        tv_diamonds = view.findViewById(R.id.tv_diamonds);
        tv_you_diamonds = view.findViewById(R.id.tv_you_diamonds);
        btn_send = view.findViewById(R.id.tv_send);
        tv_count = view.findViewById(R.id.tv_count);
        click_count = view.findViewById(R.id.click_count);
        bagEmptyView = view.findViewById(R.id.bag_empty_view);
        ll_diamonds = view.findViewById(R.id.ll_diamonds);
        ll_system = view.findViewById(R.id.ll_system);
        rewardLl = view.findViewById(R.id.reward_gift_title_ll);
        rewardTv = view.findViewById(R.id.reward_gift_title_tv);

        // For example sendType "6" shows the reward row, while "1" to "5" hide it.
        rewardLl.setVisibility("6".equals(sendType) ? View.VISIBLE : View.GONE);

        rewardTv.setText(toUserNickName);

        initGiftViewPager();
        initChooseCount();
        initViewRegister();

        getSelfUserData();
    }

    private TextView rewardTv;

    private ArrayList<String> mTitleDataList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * 初始化礼物viewpager界面
     */
    private void initGiftViewPager() {
        // Both lists are cleared first so that rebuilding the view does not add duplicate titles
        // or pages.
        mTitleDataList.clear();
        mTitleDataList.add(getString(R.string.gift_title_gift_list));
        mTitleDataList.add(getString(R.string.gift_title_gift_bag));

        fragmentList.clear();
        // The gift list comes first and the bag second. This order must match mTitleDataList and the
        // page index checked in onPageSelected.
        firstGiftPageFragment = new GiftPageFragment().setType(GiftPageFragment.TYPE_GIFT, false);
        fragmentList.add(firstGiftPageFragment);
        secondGiftPageFragment = new GiftPageFragment().setType(GiftPageFragment.TYPE_BAG, false);
        fragmentList.add(secondGiftPageFragment);
        // Using the child fragment manager makes this dialog the owner of the two pages.
        FragAdapter fragAdapter = new FragAdapter(getChildFragmentManager(), fragmentList);
        giftViewPager.setAdapter(fragAdapter);
        magicIndicator.setupWithViewPager(giftViewPager);
        CommonTabLayoutUtil.giftWhiteTab(magicIndicator, mTitleDataList);

        // With only two pages, a limit of 1 keeps both pages alive, so unSelectGift in
        // relaseGiftSelect reaches both of them.
        giftViewPager.setOffscreenPageLimit(1);
        giftViewPager.setCurrentItem(0, true);
        giftViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // For example, swiping to the bag tab (index 1) sets isMyGift true, so the next
                // send goes by the bag route.
                if (position == 1) {
                    isMyGift = true;
                } else {
                    isMyGift = false;
                }

                // Clearing the selection stops a gift id picked on one tab from being sent with
                // the other tab's bag flag.
                relaseGiftSelect();//切换的时候释放选中礼物
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void relaseGiftSelect() {
        // An empty giftId makes clickSend show its pick-a-gift toast until a new selection event
        // arrives.
        giftId = "";
        firstGiftPageFragment.unSelectGift();
        secondGiftPageFragment.unSelectGift();
    }

    /**
     * 初始化选择界面
     */
    private void initChooseCount() {
        tv_count.setText("x 1");
        click_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new count window is made on each tap, and it gets the current bag flag.
                GiftNumWindow popuView = new GiftNumWindow(context);
                popuView.showDialog(popuView, click_count, isMyGift);
                popuView.setSelectItemListener(new GiftNumWindow.SelectItemListener() {
                    @Override
                    public void onGiftSelectListener(String num) {
                        // The picked value is both shown and sent as it is; for example "10" shows
                        // "x 10" and sends "10".
                        tv_count.setText("x " + num);
                        giftCountNum = num;
                    }

                    @Override
                    public void onDissmissListener() {

                    }
                });
            }
        });
    }

    /**
     * 初始化点击事件的监听
     */
    private void initViewRegister() {
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSend();
            }
        });

        ll_diamonds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARIntentCommon.jumpRechange();
            }
        });

        ll_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARIntentCommon.jumpTask();
            }
        });
    }

    /**
     * 送礼完成后，非背包礼物时刷新余额
     */
    public void onRequestSendComplete(String diamonds, String youDiamonds) {
        // A bag gift does not change the balances, so on the bag tab the passed values are
        // ignored.
        if (!isMyGift) {
            tv_diamonds.setText(diamonds);
            tv_you_diamonds.setText(youDiamonds);
        }
    }

    /**
     * 获取个人信息
     */
    public void getSelfUserData() {
        // The labels change only when the reply code is 1; any other code leaves the old text in
        // place.
        Api.doRequestGetWealthPageInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoGetWealthPage info = JsonRequestDoGetWealthPage.getJsonObj(s, JsonRequestDoGetWealthPage.class);
                if (info.getCode() == 1) {
                    tv_diamonds.setText(info.getCoin());
                    tv_you_diamonds.setText(info.getFriend_coin());
                }
            }
        });
    }

    private void clickSend() {
        // TextUtils.isEmpty also covers a null giftId, which is its value before any selection
        // event arrives.
        if (TextUtils.isEmpty(giftId)) {
            ToastUtils.showLong(R.string.text_common1);
            return;
        }
        // Sending to oneself is refused by comparing the target against the stored id of the
        // logged-in user.
        if (toUserId.equals(SaveData.getInstance().id)) {
            ToastUtils.showShort(R.string.text_common2);
            return;
        }
        //发送接口
        //发送礼物接口上送的数据
        doSendGiftListen.onSendGiftData(giftCountNum, giftId + "", isMyGift);
    }

    public void requestBagData() {
        // Reloads the bag page, for example after a bag gift has been used up by sending it.
        secondGiftPageFragment.requestBagData(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes giftNumData, and its sum becomes both the label and the count that is
        // sent.
        tv_count.setText("x " + giftNumData.get(position).getSum());
        giftCountNum = giftNumData.get(position).getSum();
    }

    public void setNickNamw(String nickname) {
        toUserNickName = nickname;
    }

    /**
     * Delivered on the main thread, so giftId and the selected position change on the same thread
     * that reads them in clickSend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSelectGiftEvent(CuckooSelectGiftEvent event) {
        giftId = event.getGiftId();
        mNowSelectGiftPos = event.getSelectPos();
    }


    //礼物发送监听，传递数据回直播间
    public interface DoSendGiftListen {
        /**
         * num is the count as a string, for example "1" or "10", and isMyGift tells the bag route
         * from the shop route.
         */
        void onSendGiftData(String num, String giftId, boolean isMyGift);
    }

    private DoSendGiftListen doSendGiftListen;

    public void setDoSendGiftListen(DoSendGiftListen doSendGiftListen) {
        this.doSendGiftListen = doSendGiftListen;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so a destroyed panel receives no further
        // selection events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels any OkGo request that carries this tag.
        OkGo.getInstance().cancelTag("doRequestGetWealthPageInfo");
    }
}
