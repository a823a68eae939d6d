/*
 * Renders a voice room's seats and reacts to seat, gift, voice, emoji and music events. In
 * dispatch rooms it also shows an order timer. Seat slot 0 of the room's wheat_type list always
 * goes to masterMcv. In a dispatch room slot 1 goes to guestMcv, and every later slot is copied
 * into centerList for mViewMicList; otherwise everything after slot 0 goes to the list.
 * notifyRefreshAllMic stores the room data in binder, so the click, gift and clearing methods must
 * run after it. The voice and emoji handlers skip their work until then. EventBus registration
 * starts in initView and ends in onDestory; taps are forwarded through the Listener and
 * RoomCallBack set by the host screen.
 */
package com.daldenor.voice.ui.live.center;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.StringUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.dialog.DispatchDemandDialog;
import com.daldenor.voice.dialog.LiveRoomBoolatnDialog;
import com.daldenor.voice.dialog.LiveRoomMicTipDialog;
import com.daldenor.voice.dialog.WheatSetDialog;
import com.daldenor.voice.event.RefreshMusicEvent;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.json.DispatchDemandJson;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.modle.WheatTypeBean;
import com.daldenor.voice.modle.custommsg.CustomDispatchMic;
import com.daldenor.voice.ui.live.BaseView;
import com.daldenor.voice.ui.live.micview.MicChildView;
import com.daldenor.voice.ui.live.micview.MicParentView;
import com.daldenor.voice.ui.live.service.MusicManager;
import com.daldenor.voice.ui.live.service.VoiceRoomData;
import com.daldenor.voice.utils.TimingUtils;
import com.daldenor.voice.widget.MusicControlWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomCenterView extends BaseView {
    /**
     * Anchor view below which the music control popup is dropped.
     */
    @BindView(R.id.pop_window_show_view)
    View popWindowShowView;
    /**
     * Holds the ordinary seats, i.e. the wheat_type entries collected into centerList, where list
     * position 0 is the first slot after the top seat, or after the guest seat in dispatch rooms.
     */
    @BindView(R.id.view_mic_list)
    MicParentView mViewMicList;
    @BindView(R.id.dispatch_detail_time_tv)
    TextView disPatchDetailTimeTv;
    @BindView(R.id.dispatch_detail_tv)
    TextView disPatchDetailTv;
    @BindView(R.id.hot_text_ll)
    LinearLayout hotLl;
    @BindView(R.id.voice_heat_tv)
    TextView heatTv;
    @BindView(R.id.music_ll)
    ImageView musicSmallView;
    /**
     * Top seat, always bound to wheat_type slot 0.
     */
    @BindView(R.id.roomer_mic_mcv)
    MicChildView masterMcv;
    /**
     * Second hosting seat, bound to slot 1 and visible only in dispatch rooms.
     */
    @BindView(R.id.roomer_guest_mcv)
    MicChildView guestMcv;
    /**
     * Room data saved by notifyRefreshAllMic; stays null until that call, and most handlers
     * dereference it directly.
     */
    private VoiceRoomData binder;
    /**
     * Shared scratch list of the ordinary seats, cleared and refilled by each refresh path so its
     * positions match mViewMicList's positions.
     */
    private List<WheatTypeBean> centerList = new ArrayList<>();
    private RoomCallBack callback;
    private Listener listener;
    /**
     * Drives the countdown text of the dispatch order; created in initView and stopped in
     * onDestory.
     */
    private TimingUtils timingUtils;
    /**
     * Dispatch order info panel; tapping it opens the order detail dialog.
     */
    @BindView(R.id.linearLayout4)
    LinearLayout orderInfoLl;
    /**
     * Last music popup created by clickMusic; onRefreshMusic checks it so the icon isn't shown
     * while the popup is open.
     */
    private MusicControlWindow musicControlWindow;

    public LiveRoomCenterView(Context context) {
        super(context);
    }

    public LiveRoomCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(View view) {
        // Registering here pairs with the unregister in onDestory; without the pair, onFaceShow
        // and onRefreshMusic would never receive events.
        EventBus.getDefault().register(this);
        timingUtils = new TimingUtils();
    }


    @Override
    public ViewGroup.LayoutParams getLP() {
        // Fills the parent frame in both directions.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Guest seat and order panel are shown only in dispatch rooms, and only those rooms fetch the
     * order timer.
     */
    public void setOpenGuestMic() {
        guestMcv.setVisibility(isDispatchRoom() ? VISIBLE : GONE);
        orderInfoLl.setVisibility(!isDispatchRoom() ? GONE : VISIBLE);
        if (isDispatchRoom()) {
            startDispatchTime();
        }
    }

    public void startDispatchTime() {
        // Asks the server for the order of the room owner's user id and turns its duration into a
        // running countdown in disPatchDetailTimeTv.
        Api.getDispatchOrderInfo(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return LiveRoomCenterView.this.getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                Log.d("startDispatchTime", s);
                // Parses the raw body with Gson into DispatchDemandJson; code 1 means success, and
                // any other code shows the server message as a toast.
                DispatchDemandJson resultBeanJson = new Gson().fromJson(s, DispatchDemandJson.class);
                if (resultBeanJson.getCode() == 1) {
                    if (resultBeanJson.getCode() == 1) {
                        final DispatchDemandJson.DataBean bean = resultBeanJson.getData();
                        // No order data means no active order, so the countdown is stopped and the
                        // label reset to 00:00.
                        if (bean == null) {
                            timingUtils.stop();
                            disPatchDetailTimeTv.setText("00:00");
                            return;
                        }
                        // The server duration is in seconds, while the timer takes milliseconds.
                        // Casting to long before the multiply keeps large values from wrapping as
                        // int, e.g. 90 seconds becomes 90000.
                        long duration = ((long) bean.getDuration_time()) * 1000;
                        //下单时间判断
                        timingUtils.start(duration, new TimingUtils.TimeCallBack() {
                            @Override
                            public void onTimeCallBack(String time) {
                                disPatchDetailTimeTv.setText(time + "");
                            }
                        });
                    } else {
                        ToastUtils.showShort(resultBeanJson.getMsg());
                    }
                } else {
                    ToastUtils.showShort(resultBeanJson.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Same countdown, but driven by a pushed custom message rather than a request: status "1"
     * starts it with the given duration, and any other status stops it and resets the label to
     * 00:00.
     */
    public void startDispatchTime(CustomDispatchMic.DurationDTO durationDTO) {
        if ("1".equals(durationDTO.getStatus())) {
            long duration = durationDTO.getDuration_time() * 1000;
            //下单时间判断
            timingUtils.start(duration, new TimingUtils.TimeCallBack() {
                @Override
                public void onTimeCallBack(String time) {
                    disPatchDetailTimeTv.setText(time + "");
                }
            });
        } else {
            timingUtils.stop();
            disPatchDetailTimeTv.setText("00:00");
        }
    }

    /**
     * Refreshes one seat, where i is a 1-based seat number. 1 is the top seat; 2 is the guest seat
     * in dispatch rooms; other numbers are ordinary seats at wheat index i - 1. Their list
     * position is i - 3 in dispatch rooms and i - 2 otherwise; e.g. dispatch seat 3 is wheat index
     * 2 and list position 0.
     */
    public synchronized void notifyForMic(VoiceRoomData roomData, int i) {
        List<WheatTypeBean> wheatTypeBeans = roomData.getRoomInfo().getVoice().getWheat_type();
        if (i == 1) {
            MicWheatBean micWheatBean = roomData.getRoomInfo().getEvenBeanForPosi(0);
            wheatTypeBeans.get(0).setEvenWheatBean(micWheatBean);
            initTopMc(wheatTypeBeans.get(0));
        } else if (isDispatchRoom() && i == 2) {
            MicWheatBean micWheatBean = roomData.getRoomInfo().getEvenBeanForPosi(1);
            wheatTypeBeans.get(1).setEvenWheatBean(micWheatBean);
            initGuestMc(wheatTypeBeans.get(1));
        } else {
            // Every ordinary seat's occupant is re-read from the room info before the list is
            // rebuilt, so centerList positions stay aligned with mViewMicList, though only seat i
            // is redrawn.
            centerList.clear();
            for (int j = 0; j < wheatTypeBeans.size(); j++) {
                if (j > (isDispatchRoom() ? 1 : 0)) {
                    MicWheatBean micWheatBean = roomData.getRoomInfo().getEvenBeanForPosi(j);
                    wheatTypeBeans.get(j).setEvenWheatBean(micWheatBean);
                    centerList.add(wheatTypeBeans.get(j));
                }
            }
            // The final false asks for a normal redraw; toRefreshSvgA passes true for the speaking
            // animation.
            mViewMicList.refreshViewForI(i - (isDispatchRoom() ? 3 : 2), centerList.get(i - (isDispatchRoom() ? 3 : 2)), false);

        }
    }

    /**
     * Full rebuild after room data arrives: saves the data as binder, fills the top seat and, in
     * dispatch rooms, the guest seat, then hands all remaining seats to the list and installs its
     * click handlers. It must run before the other seat methods, which read binder.
     */
    public synchronized void notifyRefreshAllMic(VoiceRoomData roomData) {
        binder = roomData;
        List<WheatTypeBean> wheatTypeBeans = roomData.getRoomInfo().getVoice().getWheat_type();
        MicWheatBean micWheatBean = roomData.getRoomInfo().getEvenBeanForPosi(0);
        wheatTypeBeans.get(0).setEvenWheatBean(micWheatBean);
        initTopMc(wheatTypeBeans.get(0));
        if (isDispatchRoom()) {
            MicWheatBean guestWheatBean = roomData.getRoomInfo().getEvenBeanForPosi(1);
            wheatTypeBeans.get(1).setEvenWheatBean(guestWheatBean);
            initGuestMc(wheatTypeBeans.get(1));
        }
        centerList.clear();
        // Slots 0 and 1 (dispatch) or slot 0 (otherwise) were handled above, so the list starts at
        // the next slot.
        for (int i = 0; i < wheatTypeBeans.size(); i++) {
            if (i > (isDispatchRoom() ? 1 : 0)) {
                MicWheatBean micWheatBeans = roomData.getRoomInfo().getEvenBeanForPosi(i);
                wheatTypeBeans.get(i).setEvenWheatBean(micWheatBeans);
                centerList.add(wheatTypeBeans.get(i));
            }
        }
        mViewMicList.setWheatData(centerList);
        mViewMicList.setParentMicListener(new MicParentView.ParentMicListener() {
            @Override
            public void onImgClickListener(int i, MicWheatBean every) {
                // Turns list position i back into a wheat index (i + 2 or i + 1) and a 1-based
                // seat number (i + 3 or i + 2). For example, position 0 in a dispatch room gives
                // wheat index 2 and seat number 3.
                onHeadImgClick(every, (isDispatchRoom() ? 2 : 1) + i, i + (isDispatchRoom() ? 3 : 2));
            }

            @Override
            public void onGiftClickListener(int i) {
                // The gift tap looks up the occupant by the list position as given and opens the
                // rank list for that user when both the occupant and callback exist.
                MicWheatBean micWheatBean = roomData.getRoomInfo().getEvenBean(i);
                if (micWheatBean != null && callback != null) {
                    callback.onRoomCallbackOpenRankList(micWheatBean.getUser_id(), micWheatBean.getUser_nickname());
                }
            }
        });
    }

    /**
     * Binds slot 0 to the top seat; the second argument to setData is 3 in dispatch rooms and 1
     * otherwise. A head tap is reported as wheat index 0, seat number 1.
     */
    private void initTopMc(WheatTypeBean wheatTypeBean) {
        masterMcv.setData(wheatTypeBean, isDispatchRoom() ? 3 : 1);
        masterMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(MicWheatBean every) {
                onHeadImgClick(every, 0, 1);
            }

            @Override
            public void onGiftClickListener() {
                // The gift tap opens the rank list for whoever is seated there now, read from the
                // bean when tapped.
                if (wheatTypeBean != null && callback != null) {
                    callback.onRoomCallbackOpenRankList(wheatTypeBean.getEvenWheatBean().getUser_id(), wheatTypeBean.getEvenWheatBean().getUser_nickname());
                }
            }
        });
    }


    /**
     * Binds slot 1 to the guest seat with setData mode 2; a head tap is reported as wheat index 1,
     * seat number 2.
     */
    private void initGuestMc(WheatTypeBean wheatTypeBean) {
        guestMcv.setData(wheatTypeBean, 2);
        guestMcv.setChilcMicListener(new MicChildView.ChilcMicListener() {
            @Override
            public void onImgClickListener(MicWheatBean every) {
                onHeadImgClick(every, 1, 2);
            }

            @Override
            public void onGiftClickListener() {
                if (wheatTypeBean != null && callback != null) {
                    callback.onRoomCallbackOpenRankList(wheatTypeBean.getEvenWheatBean().getUser_id(), wheatTypeBean.getEvenWheatBean().getUser_nickname());
                }
            }
        });
    }

    /**
     * Handles a tap on any seat: every is the occupant or null for an empty seat, i the wheat
     * index and i2 the 1-based seat number. Occupied seats go to listener.onClickWheat, except the
     * guarded top and guest seats in dispatch rooms; empty seats lead to moving, applying or seat
     * management through callback.
     */
    public void onHeadImgClick(MicWheatBean every, int i, int i2) {
        Log.e("onHeadImgClick", i + "=" + i2);
        if (every != null) {
            // In dispatch rooms the two hosting seats are guarded: only their own occupant, the
            // owner or a host may act on them; everyone else gets a tip dialog naming the seat's
            // role.
            if (isDispatchRoom() && (i == 0 || i == 1)) {
                if (binder.getRoomInfo().getEvenBeanForPosi(i).getUser_id().equals(SaveData.getInstance().id)) {
                    listener.onClickWheat(every);
                } else {
                    if (binder.getRoomInfo().isHomeowner() || binder.getRoomInfo().getUser().getIs_host_b()) {
                        listener.onClickWheat(every);
                    } else {
                        //提示
                        String tip = getString(R.string.on_mic_title) + (i == 0 ? getString(R.string.room_manage) : getString(R.string.room_guest)) + getString(R.string.up_mic_last) + "，" + getString(R.string.other_mic) + (i == 0 ? getString(R.string.room_manage) : getString(R.string.room_guest)) + getString(R.string.can_up_mic) + "！";
                        LiveRoomMicTipDialog micTipDialog = new LiveRoomMicTipDialog(getContext());
                        micTipDialog.setContent(tip, getString(R.string.i_see));
                        micTipDialog.show();
                    }
                }
            } else {
                listener.onClickWheat(every);
            }
        } else {//空位
            // Empty seat: first checks whether the current user already holds the host or guest
            // seat.
            boolean isMCGuest = binder.getRoomInfo().isMCFriend(SaveData.getInstance().id);
            boolean isMCHost = binder.getRoomInfo().isMCHost(SaveData.getInstance().id);
            // A dispatch room's host or guest may not jump to another empty seat; they are told to
            // leave their seat first and nothing else happens.
            if (isDispatchRoom() && (isMCGuest||isMCHost)) {
                String seeTip = getString(isMCGuest?R.string.dispatching_should_leave_mic:R.string.host_should_leave_mic);
                LiveRoomMicTipDialog dialog = new LiveRoomMicTipDialog(getContext());
                dialog.setContent(seeTip, getString(R.string.i_see));
                dialog.show();
                return;
            }
            WheatTypeBean wheatTypeBean = binder.getRoomInfo().getVoice().getWheat_type().get(i);
            // Owners, hosts and admins skip the apply flow: they either take the top seat
            // themselves or get the seat management dialog.
            if (binder.getRoomInfo().isHomeowner() || binder.getRoomInfo().getUser().getIs_host_b() || binder.getRoomInfo().getUser().getIs_admin_b()) {

                if (i == 0 && (binder.getRoomInfo().isHomeowner() || binder.getRoomInfo().getUser().getIs_host_b())) {
                    //自己
                    MicWheatBean meMicWheat = binder.getRoomInfo().findMe();
                    // findMe null means the user holds no seat yet, so the flags ask for a plain
                    // take; otherwise they ask for a move from the current seat.
                    if (meMicWheat == null) {
                        callback.onRoomCallbackUpMic(true, i, false);
                    } else {
                        callback.onRoomCallbackUpMic(false, i, true);
                    }
                } else {
                    new WheatSetDialog(getContext(), i, binder, isDispatchRoom(), callback).show();
                }
            } else {
                MicWheatBean meMicWheat = binder.getRoomInfo().findMe();
                // Slot type "1" needs an apply request, sent with the 1-based seat number, for
                // users not yet seated; already-seated users move directly. Other slot types are
                // taken directly.
                if ("1".equals(wheatTypeBean.getType())) {
                    if (meMicWheat == null) {
                        callback.onRoomCallbackApplyMic(i2 + "");
                    } else {
                        callback.onRoomCallbackUpMic(false, i, true);
                    }
                } else {
                    if (meMicWheat == null) {
                        callback.onRoomCallbackUpMic(true, i, false);
                    } else {
                        callback.onRoomCallbackUpMic(false, i, true);
                    }
                }
            }
        }
    }

    /**
     * Resolves a string resource through this view's context.
     */
    public String getString(int id) {
        return getContext().getResources().getString(id);
    }

    /**
     * 真本接听人收礼
     *
     * @param uid
     * @param num
     */
    public void notifyTotalTicket(String uid, String num, int divide) {
        // With no uid or amount only the owner's divide is applied; uid itself may still be empty
        // there, in which case notifyRoomDivide just refreshes the list.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(num)) {
            notifyRoomDivide(uid, divide);
            return;
        }
        MicWheatBean master = binder.getRoomInfo().getTopEvenBean();
        // A gift for the top-seat user is shown by masterMcv and returns early, so divide is not
        // added in this path.
        if (master != null && uid.equals(master.getUser_id())) {
            masterMcv.notifyGiftData(master, num);
            return;
        }
        if (isDispatchRoom()) {
            MicWheatBean host = binder.getRoomInfo().getSecondHostEvenBean();
            // Likewise for the guest host in dispatch rooms: shown on guestMcv, returns early
            // without the divide.
            if (host != null && uid.equals(host.getUser_id())) {
                guestMcv.notifyGiftData(host, num);
                return;
            }
        }

        MicWheatBean micWheatBean = binder.getRoomInfo().getEvenBean(uid);
        if (micWheatBean != null) {
            // Charm type "0" adds whole numbers; any other type adds decimals. For example "12"
            // plus "3" becomes "15" in the first case and "15.0" in the second, since the sum is
            // done before the string is appended.
            if ("0".equals(ConfigModel.getInitData().getVoice_charm_type())) {
                //魅力值模式
                micWheatBean.setGift_earnings((StringUtils.toInt(micWheatBean.getGift_earnings())) + StringUtils.toInt(num) + "");
            } else {
                //积分模式
                micWheatBean.setGift_earnings((StringUtils.toDouble(micWheatBean.getGift_earnings())) + StringUtils.toDouble(num) + "");
            }
        }
        // Runs after the giver's total is updated so the owner's share and the list refresh follow
        // in one pass.
        notifyRoomDivide(uid, divide);
    }

    /**
     * Adds divide to the gift total of the seat held by the room owner (the voice record's user
     * id), then redraws gift numbers. An empty uid or a divide of 0 only redraws.
     */
    public void notifyRoomDivide(String uid, int divide) {
        if (TextUtils.isEmpty(uid) || divide == 0) {
            notifyAdapterGiftTicket();
            return;
        }
        MicWheatBean micWheatBean = binder.getRoomInfo().getEvenBean(binder.getRoomInfo().getVoice().getUser_id());
        if (micWheatBean != null) {
            if ("0".equals(ConfigModel.getInitData().getVoice_charm_type())) {
                //魅力值模式
                micWheatBean.setGift_earnings((StringUtils.toInt(micWheatBean.getGift_earnings())) + divide + "");
            } else {
                //积分模式
                micWheatBean.setGift_earnings((StringUtils.toDouble(micWheatBean.getGift_earnings())) + divide + "");
            }
        }
        notifyAdapterGiftTicket();
    }

    /**
     * Resets one user's gift total to "0". Top and guest seats are reset through their own views
     * and return early; other seats are zeroed in the room data and the whole list is redrawn. An
     * empty uid does nothing.
     */
    public void clearTotalTicket(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        MicWheatBean master = binder.getRoomInfo().getTopEvenBean();
        if (master != null && uid.equals(master.getUser_id())) {
            masterMcv.notifyGiftData(master, "0");
            return;
        }
        //嘉宾主持
        if (isDispatchRoom()) {
            MicWheatBean host = binder.getRoomInfo().getSecondHostEvenBean();
            if (host != null && uid.equals(host.getUser_id())) {
                guestMcv.notifyGiftData(host, "0");
                return;
            }
        }
        MicWheatBean micWheatBean = binder.getRoomInfo().getEvenBean(uid);
        if (micWheatBean != null) {
            micWheatBean.setGift_earnings("0");
        }
        //刷新
        notifyAdapter();
    }

    /**
     * Zeroes every shown total: the top seat, the guest seat in dispatch rooms, then each non-null
     * occupant in the room's even_wheat list, followed by a full list redraw.
     */
    public void clearAllTotalTicket() {
        MicWheatBean master = binder.getRoomInfo().getTopEvenBean();
        if (master != null) {
            masterMcv.notifyGiftData(master, "0");
        }
        //嘉宾主持
        if (isDispatchRoom()) {
            MicWheatBean host = binder.getRoomInfo().getSecondHostEvenBean();
            if (host != null) {
                guestMcv.notifyGiftData(host, "0");
            }
        }

        List<MicWheatBean> evenWheat = binder.getRoomInfo().getEven_wheat();
        for (MicWheatBean bean : evenWheat) {
            if (bean != null) {
                bean.setGift_earnings("0");
            }
        }
        //刷新
        notifyAdapter();
    }

    /**
     * 刷新礼物数值
     */
    private void notifyAdapterGiftTicket() {
        // Rebuilds centerList with the same slot cut-off as the other paths but reuses the
        // occupants already attached, since the gift paths only change totals on existing beans.
        List<WheatTypeBean> wheatTypeBeans = binder.getRoomInfo().getVoice().getWheat_type();
        centerList.clear();
        for (int j = 0; j < wheatTypeBeans.size(); j++) {
            if (j > (isDispatchRoom() ? 1 : 0)) {
                centerList.add(wheatTypeBeans.get(j));
            }
        }
        mViewMicList.refreshGift(centerList);
    }

    /**
     * Same rebuild as notifyAdapterGiftTicket, but calls refreshView instead of refreshGift; the
     * clearing methods use it.
     */
    private synchronized void notifyAdapter() {
        List<WheatTypeBean> wheatTypeBeans = binder.getRoomInfo().getVoice().getWheat_type();
        centerList.clear();
        for (int j = 0; j < wheatTypeBeans.size(); j++) {
            if (j > (isDispatchRoom() ? 1 : 0)) {
                centerList.add(wheatTypeBeans.get(j));
            }
        }
        mViewMicList.refreshView(centerList);
    }


    @OnClick({R.id.btn_boolatn, R.id.hot_text_ll, R.id.music_ll, R.id.linearLayout4})
    public void click(View view) {
        // Routes the four bound taps: announcement dialog, rank for the room owner's id, music
        // popup, and order details.
        switch (view.getId()) {
            case R.id.btn_boolatn:
                // Passes the owner and host flags, the announcement text and the room id to the
                // announcement dialog.
                new LiveRoomBoolatnDialog(getContext(), binder.getRoomInfo().isHomeowner(), binder.getRoomInfo().getUser().getIs_host_b(), binder.getRoomInfo().getVoice().getAnnouncement() + "", binder.getRoomInfo().getVoice().getId()).show();
                break;
            case R.id.hot_text_ll:
                listener.onClickRank(binder.getRoomInfo().getVoice().getUser_id());
                break;
            case R.id.music_ll:
                clickMusic();
                break;
            case R.id.linearLayout4:  //跳转订单详情
                new DispatchDemandDialog(getContext()).showBottom();
                break;
        }
    }

    /**
     * Hides the music icon and label while the popup is open. Dismissing the popup shows them
     * again, while closing the music keeps them hidden; a new popup is built on every tap.
     */
    private void clickMusic() {
        musicSmallView.setVisibility(INVISIBLE);
        findViewById(R.id.music_label).setVisibility(INVISIBLE); // the icon's word goes with it
        musicControlWindow = new MusicControlWindow(getContext(), null);
        musicControlWindow
                .showAsDropDown(musicControlWindow, popWindowShowView, 0, 0);
        musicControlWindow.setWindowDismissListener(new MusicControlWindow.WindowDismissListener() {
            @Override
            public void onWindowDismissListener() {
                musicSmallView.setVisibility(VISIBLE);
                findViewById(R.id.music_label).setVisibility(VISIBLE);
            }

            @Override
            public void onMusicCloseListener() {
                musicSmallView.setVisibility(INVISIBLE);
                findViewById(R.id.music_label).setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * 显示正在说话的麦位的声音动画
     *
     * @param userId 说话用户的 id
     */
    public void toRefreshSvgA(String userId) {
        // Speaking user id for this voice event, logged under the tag onVolumeEvent.
        LogUtils.iTag("onVolumeEvent", "" + userId);
        // Volume events can arrive before notifyRefreshAllMic has set binder, so they are ignored
        // until then.
        if (binder == null) {
            return;
        }
        // Host and guest seats are checked first. Other users are found by a linear search of
        // centerList, and only the first seat whose occupant id matches plays the speaking
        // animation.
        if (isDispatchRoom()) {
            if (binder.getRoomInfo().isMCHost(String.valueOf(userId))) {
                MicWheatBean master = binder.getRoomInfo().getTopEvenBean();
                masterMcv.showVoiceFrame(master);
            } else if (binder.getRoomInfo().isMCFriend(String.valueOf(userId))) {
                MicWheatBean guest = binder.getRoomInfo().getSecondHostEvenBean();
                guestMcv.showVoiceFrame(guest);
            } else {
                for (int i = 0; i < centerList.size(); i++) {
                    if (centerList.get(i).getEvenWheatBean() != null && String.valueOf(userId).equals(centerList.get(i).getEvenWheatBean().getUser_id())) {
                        mViewMicList.refreshViewForI(i, centerList.get(i), true);
                        break;
                    }
                }
            }
        } else {
            if (binder.getRoomInfo().isMCHost(String.valueOf(userId))) {
                MicWheatBean master = binder.getRoomInfo().getTopEvenBean();
                masterMcv.showVoiceFrame(master);
            } else {
                for (int i = 0; i < centerList.size(); i++) {
                    if (centerList.get(i).getEvenWheatBean() != null && String.valueOf(userId).equals(centerList.get(i).getEvenWheatBean().getUser_id())) {
                        mViewMicList.refreshViewForI(i, centerList.get(i), true);
                        break;
                    }
                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceShow(EMOJ emoj) {
        // Emoji events are ignored until room data is bound.
        if (binder == null) {
            return;
        }
        // Uses the same matching as toRefreshSvgA, with emoj.id as the user id: host seat, then
        // the guest seat in dispatch rooms, then the first matching list seat.
        if (isDispatchRoom()) {
            if (binder.getRoomInfo().isMCHost(String.valueOf(emoj.id))) {
                masterMcv.showEmoji(emoj);
            } else if (binder.getRoomInfo().isMCFriend(String.valueOf(emoj.id))) {
                guestMcv.showEmoji(emoj);
            } else {
                for (int i = 0; i < centerList.size(); i++) {
                    if (centerList.get(i).getEvenWheatBean() != null && String.valueOf(emoj.id).equals(centerList.get(i).getEvenWheatBean().getUser_id())) {
                        mViewMicList.showEmojyData(i, emoj);
                        break;
                    }
                }
            }

        } else {
            if (binder.getRoomInfo().isMCHost(String.valueOf(emoj.id))) {
                masterMcv.showEmoji(emoj);
            } else {
                for (int i = 0; i < centerList.size(); i++) {
                    if (centerList.get(i).getEvenWheatBean() != null && String.valueOf(emoj.id).equals(centerList.get(i).getEvenWheatBean().getUser_id())) {
                        mViewMicList.showEmojyData(i, emoj);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected int setRes() {
        // Layout inflated for this view.
        return R.layout.vlive_centerview_new;
    }

    /**
     * Must be set before any seat or rank tap, since those paths call listener without a null
     * check.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives gift-rank, take-seat, move and apply requests; the empty-seat paths call it without
     * a null check.
     */
    public void setRoomCallBack(RoomCallBack callback) {
        this.callback = callback;
    }

    /**
     * Ends the EventBus registration made in initView and stops the countdown before releasing the
     * top seat and seat list views.
     */
    public void onDestory() {
        EventBus.getDefault().unregister(this);
        timingUtils.stop();
        masterMcv.relaseView();
        if (mViewMicList != null) {
            mViewMicList.relaseView();
        }
    }

    public void setHostLeave(boolean hostLeave) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMusic(RefreshMusicEvent refreshMusicEvent) {
        // Hidden while nothing plays; while the popup is open, its dismissal shows the icon.
        if (!MusicManager.getInstance().isPlaying()) {
            musicSmallView.setVisibility(INVISIBLE);
            findViewById(R.id.music_label).setVisibility(INVISIBLE);
        } else if (musicControlWindow == null || !musicControlWindow.isShowing()) {
            musicSmallView.setVisibility(VISIBLE);
            findViewById(R.id.music_label).setVisibility(VISIBLE);
        }
        // An existing popup refreshes its own contents on every music event, whether or not it is
        // still showing.
        if (musicControlWindow != null) {
            musicControlWindow.refresh();
        }

    }

    /**
     * Read from the LiveInformation singleton on every call, so all seat index offsets in this
     * view follow its current value.
     */
    protected boolean isDispatchRoom() {
        return LiveInformation.getInstance().isDispatchRoom();
    }

    /**
     * Emoji event posted on EventBus: url is the emoji image and id is the user whose seat shows
     * it.
     */
    public static class EMOJ {
        String url;
        String id;

        public EMOJ(String url, String id) {
            this.url = url;
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Implemented by the host screen: onClickRank receives the room owner's user id from the heat
     * tap, and onClickWheat receives the occupant of a tapped seat.
     */
    public interface Listener {
        void onClickRank(String userId);

        void onClickWheat(MicWheatBean every);
    }
}
