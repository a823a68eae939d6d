/*
 * Shows a bottom-anchored dialog for sending gifts in a room. Two pages, the gift list and the
 * bag, sit in a tabbed view pager, with a count picker and a send button below them. When the
 * sender is on the mic, a horizontal row of room users lets them pick several recipients. The gift
 * and its position arrive through an EventBus select-gift event, and switching pages clears them
 * again. Sending joins the chosen user ids and calls the bag or normal send API, and then
 * sendGiftCallback refreshes the balances, the bag data and the outer listener.
 */
package com.ixnenor.common.newgift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.CommonConfig;
import com.ixnenor.common.base.ARIntentCommon;
import com.ixnenor.common.base.FragAdapter;
import com.ixnenor.common.bean.JsonRequest;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.event.CuckooSelectGiftEvent;
import com.ixnenor.common.event.EventRefreshBagCount;
import com.ixnenor.common.newgift.black.GiftNumWindow;
import com.ixnenor.common.newgift.code.bean.JsonDoRequestGiftUserList;
import com.ixnenor.common.newgift.code.bean.JsonRequestDoGetWealthPage;
import com.ixnenor.common.newgift.view.GiftPageFragment;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.CommonTabLayoutUtil;
import com.ixnenor.common.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.google.android.material.tabs.TabLayout;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each clickable view gets its own anonymous listener in initViewRegister, so the onClick required
 * by View.OnClickListener is left empty.
 */
public class GiftRoomBlackDialogFragment extends DialogFragment implements View.OnClickListener {
    private View view;
    private LinearLayout ll_system, ll_diamonds;
    private TextView tv_diamonds;
    private TextView tv_you_diamonds;
    private TextView btn_send;
    private TextView tv_count;//选择展示的
    private TextView tv_count_down_number;
    private TabLayout magicIndicator;
    private View mViewCountSelect;//点击选择的view
    private QMUIViewPager mGiftViewPager;

    private LinearLayout view_continue_send;//连续赠送的view，
    private LinearLayout view_click_continue_send;//再点击可连续赠送的view

    /**
     * Kept as a string and passed straight to the send APIs. It starts at "1", goes back to "1" on
     * every page switch, and is otherwise set by the count picker.
     */
    private String mGiftCountNum="1";

    private RecyclerView userListRv;
    private BaseQuickAdapter mSelectToUserAdapter;
    private final String toUserId;
    private final String room_id;
    /**
     * Index i here matches selUsers[i] and the adapter position. Both are rebuilt together in
     * requestGetUserList.
     */
    private final List<JsonDoRequestGiftUserList.GiftUserListBean> mWheatBitUserList = new ArrayList<>();
    /**
     * Starts as an empty array, so isSel returns false and select-all loops do nothing until the
     * user list has loaded.
     */
    private boolean[] selUsers = new boolean[0];
    private GiftPageFragment mBagGiftPageFragment;//背包礼物
    private GiftPageFragment mGiftPageFragment;//礼物列表
    private String mNowSelectGiftId;//当前选择的礼物ID
    /**
     * -1 means no gift is selected. The count picker checks it against the page list size before
     * using it as an index.
     */
    private int mNowSelectGiftPos = -1;//当前选择的礼物位置
    private LinearLayout mViewCharge;
    private TextView mTvBagGiftCount;
    private TextView mTvSelectAllUser;
    /**
     * Only the select-all button flips this flag. Tapping single users changes selUsers but leaves
     * the flag as it is.
     */
    private boolean isSelectAllWheat = false;
    private final ArrayList<String> mTitleDataList = new ArrayList<>();
    private final List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * True while page 1, the bag, is shown. It picks sendBagGift over sendGift, triggers a bag
     * refresh after a successful send, and is handed to the count picker.
     */
    private boolean isMyGift;

    /**
     * Read by the user row binder to choose badge labels. Call setRoomType before the list binds
     * for it to take effect.
     */
    private String room_type = "1";

    public void setRoomType(String room_type){
        this.room_type = room_type;
    }


    /** The system makes the panel again with its room, without the room's data: it closes. */
    public GiftRoomBlackDialogFragment() {
        // A null room_id is the marker that onCreate checks.
        this(null, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the no-argument constructor leaves room_id null.
        if (room_id == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * isOnMic decides whether the recipient row is shown and loaded. It also decides whether
     * clickSend uses the selected users or toUserId.
     */
    public GiftRoomBlackDialogFragment(String room_id, String toUserId,boolean isOnMic) {
        this.toUserId = toUserId;
        this.room_id = room_id;
        this.isOnMic=isOnMic;
        Log.d("GiftRoomBlackView-g",isOnMic+"");
    }

    private boolean isOnMic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_live_send_gift_dark_layout, container, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Together these settings make the window a full-width, content-height panel pinned to
            // the bottom, with a transparent background and no dimming behind it.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            //横向全屏
            attributes.width = ScreenUtils.getScreenWidth();
            //竖向自适应
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            //背景不变暗
            window.setDimAmount(0);
        }
        // initView needs the inflated view, because initViewRegister looks up tv_rechange through
        // the view field.
        initView(view);
        return view;
    }

    private void initView(View view) {

        // onCreateView can run again for the same fragment, so the guard avoids registering twice.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        magicIndicator = (TabLayout) view.findViewById(R.id.gift_indicator);
        mGiftViewPager = (QMUIViewPager) view.findViewById(R.id.content_vp);

        tv_diamonds = (TextView) view.findViewById(R.id.tv_diamonds);
        tv_you_diamonds = (TextView) view.findViewById(R.id.tv_you_diamonds);
        btn_send = (TextView) view.findViewById(R.id.tv_send);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        mViewCountSelect = view.findViewById(R.id.click_count);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        userListRv = (RecyclerView) view.findViewById(R.id.user_list);
        mTvSelectAllUser = (TextView) view.findViewById(R.id.tv_all_user);

        view_continue_send = (LinearLayout) view.findViewById(R.id.view_continue_send);
        view_click_continue_send = (LinearLayout) view.findViewById(R.id.view_click_continue_send);
        tv_count_down_number = (TextView) view.findViewById(R.id.tv_count_down_number);
        mViewCharge = view.findViewById(R.id.ll_charge);

        mTvBagGiftCount = view.findViewById(R.id.tv_bag_gift_count_total);

        ll_diamonds = (LinearLayout) view.findViewById(R.id.ll_diamonds);
        ll_system = (LinearLayout) view.findViewById(R.id.ll_system);

        LinearLayout gift_select_user_ll = view.findViewById(R.id.gift_select_user_ll);

        // Matches the initial mGiftCountNum of "1".
        tv_count.setText("x 1");

        // The pager must be built before anything calls releaseGiftSelect, which touches both page
        // fragments.
        initGiftViewPager();
        initViewRegister();

        getUserData();

        // initChooseUser must run before requestGetUserList, because the request's success
        // callback pushes the data into mSelectToUserAdapter.
        if(isOnMic){
            gift_select_user_ll.setVisibility(View.VISIBLE);
            initChooseUser();
            requestGetUserList();
        }

    }

    /**
     * 礼物ViewPager设置
     */
    private void initGiftViewPager() {
        //准备头部数据
        mTitleDataList.clear();
        // Title order matches fragment order: index 0 is the gift list and index 1 is the bag.
        // onPageSelected relies on position 1 being the bag.
        mTitleDataList.add(CommonConfig.getContext().getResources().getString(R.string.gift_title_gift_list));
        mTitleDataList.add(CommonConfig.getContext().getResources().getString(R.string.gift_title_gift_bag));
        //准备Fragment数据
        mFragmentList.clear();
        mGiftPageFragment = new GiftPageFragment().setType(GiftPageFragment.TYPE_GIFT);
        mFragmentList.add(mGiftPageFragment);
        mBagGiftPageFragment = new GiftPageFragment().setType(GiftPageFragment.TYPE_BAG);
        mFragmentList.add(mBagGiftPageFragment);

        // The child fragment manager ties the two pages to this dialog's lifecycle.
        FragAdapter fragAdapter = new FragAdapter(getChildFragmentManager(), mFragmentList);
        mGiftViewPager.setAdapter(fragAdapter);
        magicIndicator.setupWithViewPager(mGiftViewPager);
        CommonTabLayoutUtil.giftBlackTab(magicIndicator, mTitleDataList);


        // With only two pages, a limit of 1 keeps both page fragments alive while either one is
        // shown.
        mGiftViewPager.setOffscreenPageLimit(1);
        mGiftViewPager.setCurrentItem(0, true);
        mGiftViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the bag page, the recharge area is hidden and the bag's total value label is
                // shown; the gift page does the reverse.
                if (position == 1) {
                    isMyGift = true;
                    mViewCharge.setVisibility(View.GONE);
                    mTvBagGiftCount.setVisibility(View.VISIBLE);
                } else {
                    isMyGift = false;
                    mViewCharge.setVisibility(View.VISIBLE);
                    mTvBagGiftCount.setVisibility(View.GONE);
                }
                // Resetting count, position and selected id stops a count or gift picked on one
                // page from being sent from the other. clickSend then refuses until a new select
                // event arrives.
                mGiftCountNum = "1";
                mNowSelectGiftPos = -1;
                tv_count.setText("x 1");
                releaseGiftSelect();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 礼物page变化时，释放被选择的礼物
     */
    private void releaseGiftSelect() {
        // An empty id makes clickSend show a toast and return without sending.
        mNowSelectGiftId = "";
        mGiftPageFragment.unSelectGift();
        mBagGiftPageFragment.unSelectGift();
    }

    private void initChooseUser() {
        userListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each row shows one room user's avatar and a location badge. The border and badge
        // background follow selUsers at the row's adapter position.
        mSelectToUserAdapter = new BaseQuickAdapter<JsonDoRequestGiftUserList.GiftUserListBean, BaseViewHolder>(R.layout.send_gif_user_item) {

            @Override
            protected void convert(BaseViewHolder helper, JsonDoRequestGiftUserList.GiftUserListBean item) {

                CircleImageView mIconImageView = helper.getView(R.id.icon);
                RelativeLayout rl_location_roomer = helper.getView(R.id.rl_roomer_location);
                RelativeLayout rl_location_user = helper.getView(R.id.rl_user_location);
                TextView rl_location_roomer_tv = helper.getView(R.id.rl_roomer_location_tv);
                // In room type "1", location 1 gets the labelled room-owner badge and every other
                // location shows its number. In other room types, locations 1 and 2 get host and
                // guest labels, and the number badge shows location minus one. For example,
                // location 3 shows "2".
                if("1".equals(room_type)){
                    if(item.getLocation() == 1){
                        rl_location_roomer.setVisibility(View.VISIBLE);
                        rl_location_user.setVisibility(View.GONE);
                        rl_location_roomer.setBackgroundResource(R.drawable.bg_live_gift_user_roomer_unselect);
                        rl_location_roomer_tv.setText("房主");
                    }else{
                        rl_location_roomer.setVisibility(View.GONE);
                        rl_location_user.setVisibility(View.VISIBLE);
                        rl_location_user.setBackgroundResource(R.drawable.bg_live_gift_user_unselect);
                        helper.setText(R.id.tv_location, item.getLocation() + "");
                    }
                }else{
                    if(item.getLocation() == 1 || item.getLocation() == 2){
                        rl_location_roomer.setVisibility(View.VISIBLE);
                        rl_location_user.setVisibility(View.GONE);
                        rl_location_roomer.setBackgroundResource(R.drawable.bg_live_gift_user_roomer_unselect);
                        rl_location_roomer_tv.setText(item.getLocation() == 1?"主持":"嘉宾");
                    }else{
                        rl_location_roomer.setVisibility(View.GONE);
                        rl_location_user.setVisibility(View.VISIBLE);
                        rl_location_user.setBackgroundResource(R.drawable.bg_live_gift_user_unselect);
                    }
                    // In this branch the number text is set for every row, even when its badge is
                    // hidden.
                    helper.setText(R.id.tv_location, (item.getLocation()-1) + "");
                }
                // The selected or unselected background is applied after the visibility is decided
                // above. That way only the visible badge style changes, overriding the unselected
                // default set in the branch.
                if (selUsers[helper.getAdapterPosition()]) {
                    mIconImageView.setBorderColor(getResources().getColor(R.color.admin_app_color));
                    // Whichever badge is visible gets the selected background.
                    if (rl_location_roomer.getVisibility() == View.VISIBLE) {
                        rl_location_roomer.setBackgroundResource(R.drawable.bg_live_gift_user_roomer_select);
                    } else {
                        rl_location_user.setBackgroundResource(R.drawable.bg_live_gift_user_select);
                    }
                } else {
                    mIconImageView.setBorderColor(getResources().getColor(R.color.gift_user_unselect_color));
                    if (rl_location_roomer.getVisibility() == View.VISIBLE) {
                        rl_location_roomer.setBackgroundResource(R.drawable.bg_live_gift_user_roomer_unselect);
                    } else {
                        rl_location_user.setBackgroundResource(R.drawable.bg_live_gift_user_unselect);
                    }
                }
                BGViewUtil.loadUserIcon(item.getAvatar(), mIconImageView);
            }
        };

        mSelectToUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one recipient. notifyDataSetChanged rebinds every row so borders and
                // badges redraw.
                if (selUsers[position]) {
                    selUsers[position] = false;
                } else {
                    selUsers[position] = true;
                }
                adapter.notifyDataSetChanged();
            }
        });
        userListRv.setAdapter(mSelectToUserAdapter);


    }

    private void initViewRegister() {

        // Both recharge entry points only forward to giftRoomDialogClickListen. Nothing happens if
        // no listener was set.
        view.findViewById(R.id.tv_rechange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftRoomDialogClickListen != null) {
                    giftRoomDialogClickListen.onClickRecharge();
                }
            }
        });
        ll_diamonds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftRoomDialogClickListen != null) {
                    giftRoomDialogClickListen.onClickRecharge();
                }
            }
        });
        ll_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARIntentCommon.jumpTask();
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSend();
            }
        });



        view_click_continue_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before sending again, so its onFinish does not hide the
                // continue-send view during this send.
                countDownTimer.cancel();//取消计时器
                clickSend();
            }
        });
        mTvSelectAllUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets every entry to the opposite of the flag, then flips the flag. The first tap
                // selects all, the second clears all. The loop bound is the list size, which
                // equals selUsers.length after a load.
                for (int i = 0; i < mWheatBitUserList.size(); i++) {
                    selUsers[i] = !isSelectAllWheat;
                }
                isSelectAllWheat = !isSelectAllWheat;

                mSelectToUserAdapter.notifyDataSetChanged();
            }
        });
        mViewCountSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap. Its listener writes the chosen count into
                // mGiftCountNum and the tv_count label.
                GiftNumWindow giftNumWindow = new GiftNumWindow(getContext());
                giftNumWindow.showDialog(giftNumWindow, mViewCountSelect, isMyGift);
                giftNumWindow.setSelectItemListener(new GiftNumWindow.SelectItemListener() {

                    @Override
                    public void onGiftSelectListener(String number) {
                        // An empty choice on the bag page with a gift selected takes the whole
                        // stock of that bag item. mGiftCountNum becomes its gift number.
                        if (TextUtils.isEmpty(number)) {
                            //判断是否在背包和是否选择礼物
                            if (mGiftViewPager.getCurrentItem() == 1 && mNowSelectGiftPos != -1 && mBagGiftPageFragment.getListGiftModel().size() > mNowSelectGiftPos) {
                                if (mBagGiftPageFragment.getSelectPage() != 0) {
                                    //非第一页的点击所有，每页8个礼物
                                    int allPos = (mBagGiftPageFragment.getSelectPage() * 8) + mNowSelectGiftPos;
                                    mGiftCountNum = mBagGiftPageFragment.getListGiftModel().get(allPos).getGiftnum();
                                } else {
                                    //第一页的点击所有
                                    mGiftCountNum = mBagGiftPageFragment.getListGiftModel().get(mNowSelectGiftPos).getGiftnum();
                                }
                            } else if (mNowSelectGiftPos != -1 && mGiftPageFragment.getListGiftModel().size() > mNowSelectGiftPos) {
                                //判断是否选择
                                mGiftCountNum = number;
                            } else {
                                mGiftCountNum = "1";
                            }
                        } else {
                            //判断是否选择
                            if (mNowSelectGiftPos != -1 && mGiftPageFragment.getListGiftModel().size() > mNowSelectGiftPos) {
                                //判断是否选择
                                mGiftCountNum = number;
                            } else {
                                mGiftCountNum = "1";
                            }
                        }
                        tv_count.setText("x " + mGiftCountNum);
                    }

                    @Override
                    public void onDissmissListener() {
                    }
                });

            }
        });

    }

    /**
     * Runs 5 seconds and ticks every 100 ms. Each tick shows the remaining tenths of a second, so
     * 4300 ms left displays "43".
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(5000, 100) {
        public void onTick(long millisUntilFinished) {

            tv_count_down_number.setText("" + millisUntilFinished / 100);
        }

        // When the countdown ends, the continue-send view is hidden.
        public void onFinish() {
            view_continue_send.setVisibility(View.GONE);
            countDownTimer.cancel();
        }
    };

    /**
     * 请求用户列表数据
     */
    private void requestGetUserList() {
        // Loads the room's user list for the recipient row. This only runs when isOnMic is true.
        Api.doGetGiftEarningsUser(room_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response can arrive after the dialog is gone. In that case it is dropped
                // before any view or adapter is touched.
                if (!GiftRoomBlackDialogFragment.this.isAdded()) return;
                JsonDoRequestGiftUserList info = JsonDoRequestGiftUserList.getJsonObj(s, JsonDoRequestGiftUserList.class);
                if (info.isOk()) {
                    mWheatBitUserList.clear();
                    for (JsonDoRequestGiftUserList.GiftUserListBean item : info.getList()) {
                        mWheatBitUserList.add(item);
                    }
                    // A fresh array sized to the new list keeps indexes aligned. Only the user
                    // whose id equals toUserId starts selected; if none matches, nobody is.
                    selUsers = new boolean[mWheatBitUserList.size()];

                    for (int i = 0; i < mWheatBitUserList.size(); i++) {
                        if (mWheatBitUserList.get(i).getUser_id().equals(toUserId)) {
                            selUsers[i] = true;
                        } else {
                            selUsers[i] = false;
                        }
                    }

                    mSelectToUserAdapter.setNewData(mWheatBitUserList);
                    mSelectToUserAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取用户数据
     */
    public void getUserData() {
        // Fills the two balance labels when the response code is 1. It runs once when the view is
        // built and again after each successful send.
        Api.doRequestGetWealthPageInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!GiftRoomBlackDialogFragment.this.isAdded()) return;
                JsonRequestDoGetWealthPage info = JsonRequestDoGetWealthPage.getJsonObj(s, JsonRequestDoGetWealthPage.class);
                if (info.getCode() == 1) {
                    tv_diamonds.setText(info.getCoin());
                    tv_you_diamonds.setText(info.getFriend_coin());
                }
            }
        });
    }

    /**
     * 赠送礼物
     */
    private void clickSend() {
        // Sending needs a gift id, which is set by the select-gift event and cleared on page
        // switches.
        if (TextUtils.isEmpty(mNowSelectGiftId)) {
            ToastUtils.showLong(R.string.text_common1);
            return;
        }

        String uid;
        // On the mic, at least one listed user must be selected and the ids are comma-joined.
        // Otherwise the single toUserId is the recipient, and an empty one stops the send.
        if (isOnMic) {

            if (!isSel()) {
                ToastUtils.showShort(getContext().getResources().getString(R.string.please_select_user));
                return;
            }
            uid = getSendUID();
        } else {
            if (TextUtils.isEmpty(toUserId)) {
                ToastUtils.showShort(getContext().getResources().getString(R.string.please_select_user));
                return;
            } else {
                uid = toUserId;
            }
        }
        // Both calls share sendGiftCallback. The normal send passes an extra empty string argument
        // that the bag send does not have.
        if (isMyGift) {
            Api.sendBagGift(room_id, mNowSelectGiftId, uid, mGiftCountNum, sendGiftCallback);

        } else {
            Api.sendGift(room_id, "", mNowSelectGiftId, uid, mGiftCountNum, sendGiftCallback);

        }

    }

    /**
     * Returns true at the first selected entry. It returns false for an empty or all-false array.
     */
    private boolean isSel() {
        for (int i = 0; i < selUsers.length; i++) {
            if (selUsers[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the main thread. The position is later used as an index within the selected page, as
     * the count picker shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSelectGiftEvent(CuckooSelectGiftEvent event) {
        mNowSelectGiftId = event.getGiftId();
        mNowSelectGiftPos = event.getSelectPos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBagCountEvent(EventRefreshBagCount event) {
        // Registration happens at the start of initView, before this label is looked up, so an
        // early event can find it null.
        if (mTvBagGiftCount == null) return;
        mTvBagGiftCount.setText(String.format(Locale.CHINA, "礼物总价值:%s", event.count));
    }

    /**
     * Joins the ids of the selected users, adding a comma only when the builder already has text.
     * For example, selUsers [true, false, true] with ids 10, 11, 12 gives "10,12".
     */
    private String getSendUID() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < mWheatBitUserList.size(); i++) {
            if (selUsers[i]) {
                if (!TextUtils.isEmpty(uid.toString())) {
                    uid.append(",");
                }
                uid.append(mWheatBitUserList.get(i).getUser_id());
            }

        }
        Log.i("礼物", "getSendUID: " + uid.toString());
        return uid.toString();
    }

    private final JsonCallback sendGiftCallback = new JsonCallback() {

        @Override
        public void onSuccess(String s, Call call, Response response) {
            if (!GiftRoomBlackDialogFragment.this.isAdded()) return;
            // A non-JSON response body is shown to the user as-is in a toast.
            if (!CommonUtils.isJSON2(s)) {
                ToastUtils.showLong(s);
                return;
            }
            JsonRequest info = JsonRequest.getJsonObj(s);
            // The body is parsed again so its "count" field can fill the bag total label below.
            JSONObject jo=JSON.parseObject(s);
            // Code 1 means success: the listener is notified, the bag is reloaded if it was the
            // source, the total label is updated and balances are fetched again.
            if (info.getCode() == 1) {
                if(doSendGiftListen!=null){
                    doSendGiftListen.onSuccess();
                }

                if(isMyGift) {
                    //刷新背包数据
                    mBagGiftPageFragment.refreshBagData();
                }

                mTvBagGiftCount.setText(String.format(Locale.CHINA, "礼物总价值:%s", jo.getString("count")));

                //刷新余额
                getUserData();

            } else if (info.getCode() == 10002) {
                YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(GiftRoomBlackDialogFragment.this.getContext());
                dialog.setContent("余额不足，请去充值~", "取消", "去充值");
                dialog.show();
                dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {

                    @Override
                    public void onConfimClickListener() {
                        ARIntentCommon.jumpRechange();
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
            } else {
                // Any other code shows the server's message.
                ToastUtils.showLong(info.getMsg());
            }
        }

        @Override
        public Context getContextToJson() {
            // Returns the fragment's context, which is null once the fragment is detached.
            return GiftRoomBlackDialogFragment.this.getContext();
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // After the base handling, the exception message is shown as a toast.
            super.onError(call, response, e);
            ToastUtils.showLong(e.getMessage());
        }
    };

    /**
     * Both listeners are optional. Every use checks for null first.
     */
    private DoSendGiftListen doSendGiftListen;
    private GiftRoomDialogClickListen giftRoomDialogClickListen;

    public void setDoSendGiftListen(DoSendGiftListen doSendGiftListen) {
        this.doSendGiftListen = doSendGiftListen;
    }

    public void setGiftRoomDialogClickListen(GiftRoomDialogClickListen giftRoomDialogClickListen) {
        this.giftRoomDialogClickListen = giftRoomDialogClickListen;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and cancels requests with the two named tags. Callbacks that
        // still arrive are stopped by their isAdded checks.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        OkGo.getInstance().cancelTag("doGetGiftEarningsUser");
        OkGo.getInstance().cancelTag("doRequestGetWealthPageInfo");
    }

    public interface DoSendGiftListen {
        /**
         * Called only after a send returns code 1.
         */
        void onSuccess();
    }


    public interface GiftRoomDialogClickListen {
        /**
         * Called from the tv_rechange and ll_diamonds views.
         */
        void onClickRecharge();
    }

}
