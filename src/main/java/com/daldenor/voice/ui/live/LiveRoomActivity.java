/*
 * Runs the voice chat room screen. It takes the room id from the launching intent, reuses cached
 * room data when the id matches the saved room, and otherwise closes the old room and loads a
 * fresh one through mVoiceLiveBusiness, which holds the shared room data every handler reads.
 * Business callbacks set the startup order: loaded room info starts RTC and asks for a redraw, and
 * a ready RTC token hides the loading overlay and starts IM. Incoming IM room messages, EventBus
 * events and user taps change the room data, then handlers send LiveRoomUIEvent values via
 * sendUIEvent, and the subscriber onRoomUIEvent turns each value into a redraw. Many handlers
 * return early until isInitComplete() reports the room is loaded.
 */
package com.daldenor.voice.ui.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.newgift.GiftRoomBlackDialogFragment;
import com.ixnenor.common.newgift.newanim.GiftNewContentView;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ImageUtil;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzf.easyfloat.EasyFloat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.base.VoiceBaseActivity;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.dialog.LiveRoomBoolatnDialog;
import com.daldenor.voice.dialog.LiveRoomFaceDialog;
import com.daldenor.voice.dialog.MicManagerDialog;
import com.daldenor.voice.dialog.MicManagerDispatchDialog;
import com.daldenor.voice.dialog.MicWaitUpDispatchDialog;
import com.daldenor.voice.dialog.TuningDialog;
import com.daldenor.voice.event.CuckooLiveRoomChangeVoiceStatusEvent;
import com.daldenor.voice.event.EventCloseRoom;
import com.daldenor.voice.event.EventLiveRoomMikeStatusChange;
import com.daldenor.voice.event.FollowRoomEvent;
import com.daldenor.voice.event.LiveHostTimerEvent;
import com.daldenor.voice.event.RefreshMsgNumEvent;
import com.daldenor.voice.event.SendGiftEvent;
import com.daldenor.voice.event.SetRoomAdminEvent;
import com.daldenor.voice.event.UpdateLiveRoomInfoEvent;
import com.daldenor.voice.event.UpdateRoomSettingMessages;
import com.daldenor.voice.inter.MenuDialogClick;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.json.AtUserBean;
import com.daldenor.voice.manage.SaveOldRoomData;
import com.daldenor.voice.modle.AddVoiceWheatBean;
import com.daldenor.voice.modle.LiveRoomInfoBean;
import com.daldenor.voice.modle.LiveUserSetModel;
import com.daldenor.voice.modle.MicManBean;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.modle.RoomGameBean;
import com.daldenor.voice.modle.VoiceBean;
import com.daldenor.voice.modle.WheatTypeBean;
import com.daldenor.voice.modle.custommsg.CustomAtUserMsg;
import com.daldenor.voice.modle.custommsg.CustomClearRankMsg;
import com.daldenor.voice.modle.custommsg.CustomDispatchMic;
import com.daldenor.voice.modle.custommsg.CustomEmojMsg;
import com.daldenor.voice.modle.custommsg.CustomJoinRoomMsg;
import com.daldenor.voice.modle.custommsg.CustomKickUserMsg;
import com.daldenor.voice.modle.custommsg.CustomLiveVoiceWheatListMsg;
import com.daldenor.voice.modle.custommsg.CustomManagerOtherMic;
import com.daldenor.voice.modle.custommsg.CustomMsgCloseOpenRoomCharm;
import com.daldenor.voice.modle.custommsg.CustomMsgCreaterLeaveRoom;
import com.daldenor.voice.modle.custommsg.CustomMsgGameDraw;
import com.daldenor.voice.modle.custommsg.CustomMsgImage;
import com.daldenor.voice.modle.custommsg.CustomMsgText;
import com.daldenor.voice.modle.custommsg.CustomRoomGameMsg;
import com.daldenor.voice.modle.custommsg.CustomSendGiftMsg;
import com.daldenor.voice.modle.custommsg.CustomSetAdminMsg;
import com.daldenor.voice.modle.custommsg.CustomShutUpMsg;
import com.daldenor.voice.modle.custommsg.CustomShutUpVoiceMsg;
import com.daldenor.voice.modle.custommsg.CustomUpMic;
import com.daldenor.voice.modle.custommsg.CustomUpdateRoomDetail;
import com.daldenor.voice.modle.custommsg.CustomWheatStatusMsg;
import com.daldenor.voice.oto.dialog.ConfirmDialog;
import com.daldenor.voice.service.MonitorService;
import com.daldenor.voice.ui.RechargeActivity;
import com.daldenor.voice.ui.ReportActivity;
import com.daldenor.voice.ui.RoomSettingActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.common.LiveRoomUIEvent;
import com.daldenor.voice.ui.common.RoomUtils;
import com.daldenor.voice.ui.dialog.EffectDialog;
import com.daldenor.voice.ui.dialog.LiveRoomMoreDialog;
import com.daldenor.voice.ui.dialog.MsgInputDialogFragment;
import com.daldenor.voice.ui.dialog.MusicPlayListDialog;
import com.daldenor.voice.ui.dialog.PrivateMsgDialogFragment;
import com.daldenor.voice.ui.dialog.RoomUserInfoDialog;
import com.daldenor.voice.ui.dialog.UerTrueLoveDialog;
import com.daldenor.voice.ui.dialog.VolumSetDialog;
import com.daldenor.voice.ui.dialog.WaitUpMicDialog;
import com.daldenor.voice.ui.live.business.VoiceLiveBusiness;
import com.daldenor.voice.ui.live.center.LiveRoomCenterView;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;
import com.daldenor.voice.ui.live.service.MusicManager;
import com.daldenor.voice.ui.live.service.RTCManager;
import com.daldenor.voice.ui.live.view.JoinRoomAnimView;
import com.daldenor.voice.ui.live.view.MsgRecylerView;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.utils.GiftUtils;
import com.daldenor.voice.utils.LiveHeatHeartUtils;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.BogoLiveGameView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the callback target for the business layer, the seat view, room dialogs, the more-menu
 * dialog, chat name taps and heat updates, so most dialogs here are handed this activity as their
 * listener.
 */
public class LiveRoomActivity extends VoiceBaseActivity implements VoiceLiveBusiness.VoiceLiveBusinessCallBack, LiveRoomCenterView.Listener, RoomCallBack, LiveRoomMoreDialog.DialogClickListener, MsgRecylerView.NameClickListener, LiveHeatHeartUtils.LiveHeatInfoListener {
    private final String TAG = LiveRoomActivity.class.getName();
    /**
     * Number of chat messages that arrived while the list was not auto-scrolling. NOTIFY_MSG in
     * onRoomUIEvent raises it and shows it in mTvMsgSize, and resets it to 0 once the list is in
     * auto mode.
     */
    private int mMsgCount = 0;

    /**
     * ButterKnife routes every listed view id to this one method, so an id added to the annotation
     * also needs a case in the switch below.
     */
    @Override
    @OnClick({
            R.id.dispatch_order_manger,
            R.id.rl_man,
            R.id.iv_up_wheat_bit,
            R.id.iv_sound_control,
            R.id.im_viewer_gift,
            R.id.click_emoj,
            R.id.click_msg,
            R.id.im_viewer_more,
            R.id.im_viewer_share,
            R.id.tv_send_msg,
            R.id.msg_hint,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_up_wheat_bit:
                clickUpWheatBit();
                break;
            case R.id.rl_man:
                clickMicManage();
                break;
            case R.id.dispatch_order_manger:
                clickDispatchOrderManager();
                break;
            case R.id.iv_sound_control:
                // The sound button always acts on the current user. The result of the status
                // change comes back through the business callbacks further down.
                clickChangeUserMicAudioStatus(SaveData.getInstance().getId(), 3, -1);
                break;
            case R.id.tv_send_msg:
                clickSendMsg();
                break;
            case R.id.click_emoj:
                clickEmojiMenu();
                break;
            case R.id.im_viewer_more:
                clickMoreMenu();
                break;
            case R.id.im_viewer_share:
                clickShareRoom();
                break;
            case R.id.msg_hint:
                // Scrolls the chat to the newest message and fades the hint out. The counter
                // itself is reset only when the next NOTIFY_MSG finds the list auto-scrolling.
                mViewLiveMsg.toBottom();
                BGViewUtil.alpha(mViewMsgHint, false);
                break;
            case R.id.click_msg:
                clickPrivateMessage();
                break;
            case R.id.im_viewer_gift:
                clickGiftMenu();
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife injects the fields below from R.layout.activity_voice_live, the layout
     * getLayoutRes returns. Some later code still null-checks them before use.
     */
    @BindView(R.id.rl_bg_view)
    View mViewRoomBg;

    @BindView(R.id.iv_room_bg)
    ImageView mIvRoomBg;

    @BindView(R.id.ll_bottom_viewer)
    RelativeLayout llBottomViewer;

    @BindView(R.id.gift_item_first)
    GiftNewContentView mGiftItemView;

    @BindView(R.id.view_live_msg_list)
    MsgRecylerView mViewLiveMsg;

    @BindView(R.id.live_header)
    LiveRoomHeaderView mViewHeader;

    @BindView(R.id.center)
    LiveRoomCenterView mViewRoomCenter;

    @BindView(R.id.msg_hint)
    View mViewMsgHint;

    @BindView(R.id.msg_size)
    TextView mTvMsgSize;

    @BindView(R.id.iv_up_wheat_bit)
    ImageView mIvUpWheatBit;

    @BindView(R.id.iv_sound_control)
    ImageView mIvSoundControl;

    @BindView(R.id.rl_man)
    View mViewWheatBitManage;

    @BindView(R.id.manger_num)
    TextView mTvApplyUpMicNum;

    @BindView(R.id.ll_loading)
    RelativeLayout mViewLoading;

    @BindView(R.id.ll_loading_anim_iv)
    ImageView mIvAnimLoading;

    @BindView(R.id.svga_view)
    VoiceRoomSvgaView mViewGiftAnima;

    @BindView(R.id.join_anim)
    JoinRoomAnimView mViewJoinRoomAnim;

    @BindView(R.id.view_voice_live_game)
    BogoLiveGameView mViewVoiceLiveGame;

    @BindView(R.id.view_user_join_room_anim)
    JoinRoomAnimView mViewUserJoinRoomAnim;


    /**
     * 私聊弹窗
     */
    private PrivateMsgDialogFragment mPrivateMsgDialogFragment;
    /**
     * Created once in setRegisterListener and reused. Callers check isAdded() before show(), so
     * the same fragment instance is not shown twice.
     */
    private MsgInputDialogFragment msgInputDialogFragment;


    /**
     * Decides whether cached data can be reused. If the intent's room id equals SaveOldRoomData's
     * id, the saved room data is loaded into the business layer. A different non-empty id closes
     * the old room through RoomUtils. An empty id does neither.
     */
    @Override
    protected void initView() {
        super.initView();

        // Keeps the display on while this window is showing, so an idle listener's screen does not
        // switch off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置透明状态栏
        QMUIStatusBarHelper.translucent(this);
        BGViewUtil.initTransP(mViewRoomBg);

        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // The room id inside them may still be absent, and initData then turns that into an empty
        // string.
        mExtParamRoomId = getIntent().getExtras().getString(VOICE_ROOM_ID);

        String saveRoomId = SaveOldRoomData.getInstance().getRoom_id();
        if (!TextUtils.isEmpty(mExtParamRoomId)) {
            if (mExtParamRoomId.equals(saveRoomId)) {
                mVoiceLiveBusiness.setRoomData(SaveOldRoomData.getInstance().getRoomData());
            } else {
                RoomUtils.closeOldRoom(mRTCManage);
            }
        }

        // Removes any floating mini-room window, since the full room is now on screen. onResume
        // does the same when the user returns.
        EasyFloat.dismiss();
        // The loading overlay stays up until onGetRTCTokenSuccess hides it. onBackPressed treats
        // the visible overlay as "still loading".
        showLoadView();

        setRegisterListener();
    }

    /**
     * Wires the chat, header and input listeners and starts the animation queues: the SVGA gift
     * player, the gift banner and the two join-animation views, all stopped again in onDestroy. It
     * also starts the heat heartbeat, whose updates arrive in onLiveHeatInfoListener.
     */
    private void setRegisterListener() {
        mViewLiveMsg.setNameClickListener(this);
        mViewHeader.setListner(mLiveRoomHeaderViewListen);
        msgInputDialogFragment = new MsgInputDialogFragment(this, this);

        mViewGiftAnima.startSvgAHandel();
        mGiftItemView.startHandel();

        mViewJoinRoomAnim.start();
        mViewUserJoinRoomAnim.start();
        LiveHeatHeartUtils.getInstance().startHeartTime();
        LiveHeatHeartUtils.getInstance().setLiveHeatInfoListener(this);
    }

    /**
     * Header actions. Share reuses the more-menu share handler. Close quits the room. Back goes
     * through onBackPressed, which minimizes or finishes. Collect runs only once the room has
     * loaded.
     */
    private final LiveRoomHeaderView.Listner mLiveRoomHeaderViewListen = new LiveRoomHeaderView.Listner() {

        @Override
        public void onShare() {
            LiveRoomActivity.this.onDialogShareClickListener();
        }

        @Override
        public void onClose() {
            quiteRoom();
        }

        @Override
        public void onBack() {
            onBackPressed();
        }

        @Override
        public void onCollect() {
            if (mVoiceLiveBusiness.isInitComplete()) {
                mVoiceLiveBusiness.doCollectRoom();
            }
        }
    };

    /**
     * Request code for the image picker result. onActivityResult sends the picked image as a group
     * message.
     */
    public static final int REQUEST_CODE_PHOTO = 1012;

    /**
     * 语C房间id
     */
    public static final String VOICE_ROOM_ID = "VOICE_ROOM_ID";
    /**
     * Room id read from the intent in initView. A null value becomes "" in initData, so later
     * equals and isEmpty checks do not fail on null.
     */
    private String mExtParamRoomId;

    /**
     * Starts RTC, then reapplies the stored ear-monitoring and reverb settings, which also writes
     * them back to the "voice" preferences. When notifyMic is true, it copies the RTC mute state
     * into the user's own seat entries so the seat view matches RTCManager. The shown callers pass
     * true only on the rejoin path, liveBusinessNotifyRoomInfoSuccess.
     */
    private void initRoomLiveInfoAndIm(boolean notifyMic) {

        initRtc();

        onRoomCallbackEnableInEarMonitoring(RTCManager.getEarSet());
        onRoomCallbackSetVoiceRever(RTCManager.getVoiceReverb());

        if (notifyMic) {
            List<MicWheatBean> roomWheat = mVoiceLiveBusiness.getRoomWheat();
            for (MicWheatBean micWheatBean : roomWheat) {
                if (SaveData.getInstance().getId().equals(micWheatBean.getUser_id())) {
                    // Muted becomes voice_status 0 and unmuted becomes 1. For example, getMute()
                    // true stores 0 and that seat is redrawn as silent. Each seat holding the
                    // user's id is updated.
                    micWheatBean.setVoice_status(RTCManager.getMute() ? 0 : 1);
                    mViewRoomCenter.notifyForMic(mVoiceLiveBusiness.getRoomData(), micWheatBean.getLocation());
                }
            }
        }
        // Refreshes the mic toggle button for both startup paths, after the seat data is settled.
        viewMicRefresh();
    }

    /**
     * Replaced by a new instance each time a gift sheet opens, from the gift button, a seat action
     * or onRoomCallbackSendGif.
     */
    private GiftRoomBlackDialogFragment mGiftDialogFragment;
    private MusicPlayListDialog musicPlayListDialog;
    private LiveRoomFaceDialog liveRoomFaceDialog;
    /**
     * Time in ms of the last accepted plain emoji. It starts at 0, which onRoomCallbackSendEmoji
     * treats as "none yet", so the first emoji is never throttled.
     */
    private long lastSendFaceTime;
    /**
     * Set by showLoadView and stopped either in onGetRTCTokenSuccess or when back is pressed
     * during loading.
     */
    private AnimationDrawable animationDrawable;

    @BindView(R.id.dispatch_order_manger_num)
    TextView dispatchOrderMangerNum;
    @BindView(R.id.dispatch_order_manger)
    RelativeLayout dispatchOrderMangerRl;
    @BindView(R.id.mic_manger_title_tv)
    TextView micMangerTitleTv;
    @BindView(R.id.dispatch_order_manger_name_tv)
    TextView dispatchOrderMangerName;
    @BindView(R.id.tv_un_read_msg_count)
    TextView mTvUnReadMsgCount;


    /**
     * When the id matches the saved room, it only asks the business layer to notify with the
     * cached data. Any other id clears the old chat messages and the playing music model, then
     * loads the room from scratch. Both paths set roomId and the heat room id before starting
     * MonitorService.
     */
    @Override
    protected void initData() {
        // An empty id never equals a non-empty saved id, so it always takes the fresh-load branch
        // below.
        if (mExtParamRoomId == null) {
            mExtParamRoomId = "";
        }

        // 判断直播间是否是上一个直播间
        String saveRoomId = SaveOldRoomData.getInstance().getRoom_id();
        if (!TextUtils.isEmpty(mExtParamRoomId) && mExtParamRoomId.equals(saveRoomId)) {
            roomId = mExtParamRoomId;
            mVoiceLiveBusiness.doNotifyRoomInfo(roomId);
        } else {
            roomId = mExtParamRoomId;
            mVoiceLiveBusiness.clearRoomMsg();
            MusicManager.getInstance().setPlayingMusicModel(null);
            mVoiceLiveBusiness.doInitRoomInfo(roomId);
        }
        LiveHeatHeartUtils.getInstance().setRoomId(roomId);

        startService(new Intent(this, MonitorService.class));
    }

    /**
     * The cast requires the loading ImageView's drawable to be an AnimationDrawable. The instance
     * is kept so it can be stopped later.
     */
    private void showLoadView() {
        mViewLoading.setVisibility(View.VISIBLE);
        animationDrawable = (AnimationDrawable) mIvAnimLoading.getDrawable();
        animationDrawable.start();
    }

    /**
     * Users with room-management permission get the seat manager dialog. Everyone else gets the
     * same seat request as the up-seat button.
     */
    private void clickMicManage() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.isHasRoomManagePermission()) {
            clickMicManageMenu();
        } else {
            clickUpWheatBit();
        }
    }

    /**
     * isCanShowDispatchDialog decides between the dispatch manager dialog, which gets the room
     * data, and the wait-up dialog. This activity is the listener in both cases.
     */
    private void clickDispatchOrderManager() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.isCanShowDispatchDialog()) {
            new MicManagerDispatchDialog(getNowContext()).show(mVoiceLiveBusiness.getRoomData(), this);
        } else {
            new MicWaitUpDispatchDialog(this).show(this);
        }
    }

    private void clickMicManageMenu() {
        new MicManagerDialog(getNowContext()).show(mVoiceLiveBusiness.getRoomData(), this);
    }

    /**
     * Opens the music list only after the STORAGE permission group is granted. On denial nothing
     * is shown and no message appears.
     */
    private void clickMusicMenu() {
        PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                musicPlayListDialog = new MusicPlayListDialog(LiveRoomActivity.this);
                musicPlayListDialog.show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            }
        })
                .request();

    }

    /**
     * Reuses one fragment. The isAdded and isFinishing checks keep it from being shown twice or
     * while the activity is closing.
     */
    private void clickPrivateMessage() {
        if (mPrivateMsgDialogFragment == null) {
            mPrivateMsgDialogFragment = new PrivateMsgDialogFragment();
        }
        if (!mPrivateMsgDialogFragment.isAdded() && !isFinishing()) {
            mPrivateMsgDialogFragment.show(getSupportFragmentManager(), "PrivateMsgDialogFragment");
        }
    }

    private void clickEffectMenu() {
        new EffectDialog(this).show(this);
    }

    /**
     * A new face dialog each time. The reference is kept so onRoomCallbackSendEmoji can dismiss it
     * after sending.
     */
    private void clickEmojiMenu() {
        liveRoomFaceDialog = new LiveRoomFaceDialog(this);
        liveRoomFaceDialog.show(getSupportFragmentManager(), "LiveRoomFaceDialog");
    }

    /**
     * 点击了当前选中的礼物菜单
     */
    private void clickGiftMenu() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.getRoomInfo() != null) {
            mGiftDialogFragment = new GiftRoomBlackDialogFragment(mVoiceLiveBusiness.getVoiceUserId(), "", true);
            mGiftDialogFragment.setRoomType(mVoiceLiveBusiness.getRoomInfo().getVoice().getRoom_type());
            mGiftDialogFragment.setGiftRoomDialogClickListen(new GiftRoomBlackDialogFragment.GiftRoomDialogClickListen() {
                @Override
                public void onClickRecharge() {
                    RechargeActivity.startRechargeActivity(getNowContext());
                }
            });
            mGiftDialogFragment.show(getSupportFragmentManager(), "gif");
        }
    }

    /**
     * Shares the room avatar and share link from the room info. Nothing happens before loading or
     * without room info.
     */
    private void clickShareRoom() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.getRoomInfo() != null) {
            CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(this);
            cuckooShareDialog.setImg(mVoiceLiveBusiness.getRoomInfo().getVoice().getAvatar());
            cuckooShareDialog.setShareUrl(mVoiceLiveBusiness.getRoomInfo().getShare_voice());
            cuckooShareDialog.show();
        }
    }

    /**
     * This activity receives the menu's item callbacks, the onDialog... methods below.
     */
    private void clickMoreMenu() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        LiveRoomMoreDialog liveRoomMoreDialog = new LiveRoomMoreDialog(this);
        liveRoomMoreDialog.show();
        liveRoomMoreDialog.setDialogClickListener(this);
    }

    /**
     * Checks run in order: room loaded, user not muted from chat (which shows a toast), and input
     * dialog not already added. Only then is the input dialog shown.
     */
    private void clickSendMsg() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.isShutUp()) {
            ToastUtils.showShort(getString(R.string.you_cant_speak));
            return;
        }
        if (msgInputDialogFragment.isAdded()) {
            return;
        }
        msgInputDialogFragment.show(getSupportFragmentManager(), "input");
    }

    /**
     * Every seat request from the buttons and from clickMicManage for non-managers ends here.
     */
    private void clickUpWheatBit() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mVoiceLiveBusiness.doUpMic();
    }

    /**
     * Full redraw from the business data, run for REFRESH. It updates the header, all seats
     * (re-registering this activity as seat callback), the mic button, the apply counts, the
     * background image and the chat list, then the order-dispatch button.
     */
    private void refreshRoomInfo() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        LiveRoomInfoBean roomInfo = mVoiceLiveBusiness.getRoomInfo();
        VoiceBean voice = roomInfo.getVoice();

        if (mViewHeader != null) {
            mViewHeader.setRoomCallBack(this);
            mViewHeader.showInfo();
        }

        if (mViewRoomCenter != null) {
            mViewRoomCenter.notifyRefreshAllMic(mVoiceLiveBusiness.getRoomData());
            mViewRoomCenter.setRoomCallBack(this);
            mViewRoomCenter.setListener(this);
        }

        viewMicRefresh();
        refreshApplyList();

        if (mIvRoomBg != null)
            GlideUtils.loadNotImgToView(voice.getVoice_bg_image(), mIvRoomBg);

        if (mViewLiveMsg != null)
            mViewLiveMsg.notifyMsg(mVoiceLiveBusiness.getRoomData(), this);

        // In a dispatch room, users with dispatch permission see the order list button, users
        // already on a seat see no button, and everyone else sees a button to place an order.
        // Other rooms hide it.
        if (dispatchOrderMangerRl != null) {
            if (mVoiceLiveBusiness.getIsDispatchOrderRoom()) {
                if (mVoiceLiveBusiness.isHasDispatchOrderMangerPermission()) {
                    dispatchOrderMangerRl.setVisibility(View.VISIBLE);
                    dispatchOrderMangerName.setText(getString(R.string.dispatch_order_list));
                } else if (roomInfo.isOnMic(SaveData.getInstance().getId())) {
                    dispatchOrderMangerRl.setVisibility(View.GONE);
                } else {
                    dispatchOrderMangerRl.setVisibility(View.VISIBLE);
                    dispatchOrderMangerName.setText(getString(R.string.like_to_order));
                }

            } else {
                dispatchOrderMangerRl.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The mic toggle and its label show only while the user holds a seat. The icon follows
     * RTCManager's mute flag, for example muted shows mike2_off.
     */
    private void viewMicRefresh() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.isOnVoiceWheat()) {
            mIvSoundControl.setVisibility(View.VISIBLE);
        } else {
            mIvSoundControl.setVisibility(View.GONE);
        }
        findViewById(R.id.sound_control_label).setVisibility(mIvSoundControl.getVisibility()); // the button's word goes with it
        mIvSoundControl.setImageResource(RTCManager.getMute() ? R.mipmap.mike2_off : R.mipmap.mike2_on);
    }

    /**
     * In room type 1, managers and off-seat users see the apply button and fetch the apply list,
     * while seated non-managers have it hidden. In room type 2, only the voice host fetches the
     * dispatch list. Other room types change nothing here.
     */
    private void refreshApplyList() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.getRoomType() == 1) {
            if (mVoiceLiveBusiness.isHasRoomManagePermission()) { // 管理权限
                mViewWheatBitManage.setVisibility(View.VISIBLE);
                micMangerTitleTv.setText(getString(R.string.mic_manger));
                mVoiceLiveBusiness.doGetUpMicApplyList();
            } else {
                micMangerTitleTv.setText(getString(R.string.room_apply_open_mic));
                if (mVoiceLiveBusiness.isOnVoiceWheat()) { // 在麦上
                    mViewWheatBitManage.setVisibility(View.GONE);
                } else { // 非管理员
                    mViewWheatBitManage.setVisibility(View.VISIBLE);
                    mVoiceLiveBusiness.doGetUpMicApplyList();
                }
            }
        }

        if (mVoiceLiveBusiness.getRoomType() == 2) {
            if (mVoiceLiveBusiness.isVoiceHost()) { // 排麦房主 获取排麦人数
                mVoiceLiveBusiness.doGetDispatchManagerList();
            }
        }
    }

    /*-------------------------------- 底部菜单接口回调 Start -------------------------------*/

    @Override
    public void onRoomCallbackMuteMe(boolean mute) {
        EventBus.getDefault().post(new EventLiveRoomMikeStatusChange(StringUtils.toInt(SaveData.getInstance().getId()), mute));
        mRTCManage.voiceRoomMicMute(mute);
    }

    /**
     * Applies the reverb preset to RTC and stores it in the "voice" preferences under
     * getVoiceRever, so later rooms can reapply it.
     */
    @Override
    public void onRoomCallbackSetVoiceRever(int reverb) {
        setRtcLocalVoiceReverbPreset(reverb);
        SPUtils.getInstance("voice").put("getVoiceRever", reverb);
    }

    /**
     * Applies ear monitoring to RTC and stores the flag under ear_set in the "voice" preferences.
     */
    @Override
    public void onRoomCallbackEnableInEarMonitoring(boolean enabled) {
        setRtcEnableInEarMonitoring(enabled);
        SPUtils.getInstance("voice").put("ear_set", enabled);
    }

    /**
     * Volume goes straight to RTC and, unlike reverb and ear monitoring, is not written to the
     * preferences here.
     */
    @Override
    public void onRoomCallbackSetVolume(int volume) {
        setRtcVolume(volume);
    }

    @Override
    public void onRoomCallbackLeaveMic(int position) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mVoiceLiveBusiness.doLeaveMic(position);
    }

    @Override
    public void onRoomCallbackApplyMic(String wheat_id) {
        mVoiceLiveBusiness.doApplyMic(wheat_id);
    }

    @Override
    public void onRoomCallbackCancelApply() {
        mVoiceLiveBusiness.doCancelApplyMic();
    }

    /**
     * position is a zero-based seat index. It is mapped to the server's wheat id before the status
     * change is requested.
     */
    @Override
    public void onRoomCallbackSetWheatStatus(int position, String status) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        WheatTypeBean roomWheatTypeByPos = mVoiceLiveBusiness.getRoomWheatTypeByPos(position);
        String wheat_id = roomWheatTypeByPos.getWheat_id();
        mVoiceLiveBusiness.doSetWheatStatus(status, wheat_id);
    }

    @Override
    public void onRoomCallbackManagerOtherMic(boolean isUp, MicManBean.ListBean bean, AddVoiceWheatBean addVoiceWheatBean) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        WheatTypeBean roomWheatTypeByPos = mVoiceLiveBusiness.getRoomWheatTypeByPos(Integer.parseInt(bean.getLocation()) - 1);
        String wheat_id = roomWheatTypeByPos.getWheat_id();

        UserModel model = new UserModel();
        model.setId(bean.getUser_id());
        model.setUser_nickname(bean.getUser_nickname());
        model.setAvatar(bean.getAvatar());
        model.setHeaddress(addVoiceWheatBean.getData().getHeaddress());

        mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.managerOtherMic(isUp, wheat_id, model, addVoiceWheatBean.getData().getGift_earnings()));
    }

    /**
     * Variant used when the caller already has the wheat id and user model. It only broadcasts the
     * seat change over IM.
     */
    @Override
    public void onRoomCallbackManagerOtherMic(boolean isUp, String wheatId, UserModel model, String giftEarnings) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.managerOtherMic(isUp, wheatId, model, giftEarnings));
    }

    /**
     * Builds the user model before the load check, but sends the IM message only after the room
     * has loaded.
     */
    @Override
    public void onRoomCallbackManagerOtherMic(boolean isUp, MicManBean.ListBean bean, String wheat_id, String giftEarnings, String headress) {
        UserModel model = new UserModel();
        model.setId(bean.getUser_id());
        model.setUser_nickname(bean.getUser_nickname());
        model.setAvatar(bean.getAvatar());
        model.setHeaddress(headress);

        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.managerOtherMic(isUp, wheat_id, model, giftEarnings));
    }

    /**
     * Kicks immediately. The confirmation step lives in clickKickUser, which seat actions use.
     */
    @Override
    public void onRoomCallbackKickOut(String userId) {
        mVoiceLiveBusiness.doKickOutUser(userId);
    }

    /**
     * Broadcasts the chat-mute change over IM. liveBusinessCantSpeakSuccess calls this after the
     * server accepted it.
     */
    @Override
    public void onRoomCallbackCanSendMessage(boolean flag, String userId, String nickName) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.buildCreateCanSendMessageModel(userId, nickName, flag));
    }

    @Override
    public void onRoomCallbackSetAdmin(boolean isAdmin, String userId, String nickName) {
        mVoiceLiveBusiness.doSetAdmin(isAdmin, userId, nickName);
    }

    @Override
    public void onRoomCallbackSetHost(boolean flag, String userId, String nickName) {
        mVoiceLiveBusiness.doSetHost(flag, userId, nickName);
    }

    /**
     * "-1" and "-2" send game messages with a random result, "1" with Utils.getRandom(1, 3) and
     * "2" with Utils.getRandom(1, 6), and are not throttled. Other emojis are limited to one per 5
     * seconds. For example, one sent at 10000 ms and another at 13000 ms gives 3000 < 5000, so the
     * second is refused with a toast and the dialog stays open.
     */
    @Override
    public void onRoomCallbackSendEmoji(String emojiId, String emojiUrl) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }

        if ("-1".equals(emojiId)) {
            String random = Utils.getRandom(1, 3);
            mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.buildGameMsg("1", random, mVoiceLiveBusiness.getRoomInfo().getUser()));
        } else if ("-2".equals(emojiId)) { // 如果为色子
            String random = Utils.getRandom(1, 6);
            mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.buildGameMsg("2", random, mVoiceLiveBusiness.getRoomInfo().getUser()));
        } else {
            if (lastSendFaceTime != 0) {
                long time = System.currentTimeMillis() - lastSendFaceTime;
                if (time < 5 * 1000) {
                    ToastUtils.showLong(getString(R.string.semd_to_far));
                    return;
                }
            }
            // Updated only when the emoji is accepted, so a refused attempt does not extend the
            // wait.
            lastSendFaceTime = System.currentTimeMillis();
            mVoiceLiveBusiness.doRandomEmoji(emojiId, emojiUrl);
        }
        // Reached after a game message or an accepted emoji. A throttled emoji returns earlier and
        // leaves the dialog open.
        if (liveRoomFaceDialog != null) {
            liveRoomFaceDialog.dismiss();
        }
    }

    /**
     * Opens a gift sheet aimed at userId. Whether that user is on a seat is passed along, and the
     * room type is given as a string.
     */
    @Override
    public void onRoomCallbackSendGif(String userId) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mGiftDialogFragment = new GiftRoomBlackDialogFragment(mVoiceLiveBusiness.getVoiceUserId(), userId,mVoiceLiveBusiness.isOnVoiceWheatByUserId(userId));
        mGiftDialogFragment.setRoomType(String.valueOf(mVoiceLiveBusiness.getRoomType()));
        mGiftDialogFragment.setGiftRoomDialogClickListen(new GiftRoomBlackDialogFragment.GiftRoomDialogClickListen() {
            @Override
            public void onClickRecharge() {
                RechargeActivity.startRechargeActivity(getNowContext());
            }
        });
        mGiftDialogFragment.show(getSupportFragmentManager(), "gif");
    }

    @Override
    public void onRoomCallbackPlayEffect(int soundId, String filePath) {

        setRtcPlayEffect(soundId, filePath);
    }

    /**
     * Wraps plain input text in a CustomMsgText and sends it to the room group.
     */
    @Override
    public void onRoomCallbackSendMsg(String msg) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }

        CustomMsgText customMsgText = new CustomMsgText();
        customMsgText.setText(msg);

        mVoiceLiveBusiness.doSendImMessage(customMsgText);
    }

    /**
     * Sends text that mentions a user, carrying the mentioned user's id and nickname.
     */
    @Override
    public void onRoomCallbackSendAtMsg(String msg, String nickname, String uid) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        CustomAtUserMsg customMsgText = new CustomAtUserMsg();
        customMsgText.setMsg_content(msg);
        customMsgText.setAt_uid(uid);
        customMsgText.setAt_user_nickname(nickname);


        mVoiceLiveBusiness.doSendImMessage(customMsgText);
    }

    @Override
    public void onRoomCallbackChangeEffectList() {
        new EffectDialog(this).show(this);
    }

    /**
     * The rank dialog receives the manager flag, so it can offer manager-only actions such as
     * clearing tickets.
     */
    @Override
    public void onRoomCallbackOpenRankList(String userId, String nickname) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        boolean isManager = mVoiceLiveBusiness.isHasRoomManagePermission();
        new UerTrueLoveDialog(getNowContext(), isManager, userId, mVoiceLiveBusiness.getVoiceId(), nickname, this).show();
    }

    /**
     * Handles a tap on seat index pos, which is zero-based and resolved through
     * getRoomWheatTypeByPos. When isNotOnMic is false and the user already holds a seat, the
     * current seat is released over HTTP first. The target seat is taken only inside the success
     * callback, so a failed leave keeps the user where they were and shows the server's msg. In
     * every other case the target seat is requested directly.
     */
    @Override
    public void onRoomCallbackUpMic(boolean isNotOnMic, int pos, boolean isNeedDownMicAfterUpMic) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        // findMe() is null when the user holds no seat, which sends the call straight to
        // doDirectUpMic below.
        MicWheatBean me = mVoiceLiveBusiness.getRoomInfo().findMe();
        WheatTypeBean roomWheatTypeByPos = mVoiceLiveBusiness.getRoomWheatTypeByPos(pos);
        final String wid = roomWheatTypeByPos.getWheat_id();
        // Captured before the request because the callback runs later. After leaving, a non-zero
        // seat type makes non-managers apply instead of taking the seat directly.
        final int widType = StringUtils.toInt(roomWheatTypeByPos.getType());
        // 已在麦上时先下麦，成功后再处理目标麦位
        if (!isNotOnMic && me != null) {
            final String meWid = mVoiceLiveBusiness.getRoomInfo().getMeWid();
            requestHttpApiLeaveMic(me.getUser_id(), meWid, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // A response code of 1 means the server released the seat. Any other code
                    // shows the server's message and leaves RTC and the seat untouched.
                    JsonRequestBase base = JSON.parseObject(s, JsonRequestBase.class);
                    if (base.getCode() == 1) {
                        LogUtils.iTag(TAG, "上麦：当前在麦上，点击麦位" + pos + "先下麦");
                        // RTC drops to audience and other clients are told the old seat is free
                        // only after the server confirmed the leave.
                        mRTCManage.voiceRoomDownMic();
                        mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.meUpMic(false, meWid, ""));
                        // With isNeedDownMicAfterUpMic false, the user only leaves the current
                        // seat and takes nothing new.
                        if (isNeedDownMicAfterUpMic) {
                            if (widType != 0 && !mVoiceLiveBusiness.isHasRoomManagePermission()) {
                                mVoiceLiveBusiness.doApplyMic(wid);
                            } else {
                                mVoiceLiveBusiness.doDirectUpMic(wid);
                            }
                        }
                    } else {
                        ToastUtils.showShort(base.getMsg());
                    }
                }
            });
            return;
        }
        LogUtils.iTag(TAG, "上麦：当前不在麦位" + pos + "直接请求上麦");
        mVoiceLiveBusiness.doDirectUpMic(wid);
    }

    /**
     * Broadcasts a clear-ranking message. Receivers clear the listed users' ticket totals in
     * onLiveRoomMsgClearRank.
     */
    @Override
    public void onRoomCallbackClearTicket(String userId) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mVoiceLiveBusiness.doSendImMessage(LiveRoomEvent.clearRankMsg(userId));
    }

    /*-------------------------------- 底部菜单接口回调 End -------------------------------*/

    @Override
    public void onDialogVoiceClickListener() {
        new VolumSetDialog(this, voiceVolume).show(this);
    }

    @Override
    public void onDialogTuningClickListener() {
        new TuningDialog(this).show(this);
    }

    /**
     * Passes the owner flag, host flag, announcement text and room id to the announcement dialog.
     */
    @Override
    public void onDialogBoolatnClickListener() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        new LiveRoomBoolatnDialog(getNowContext(), mVoiceLiveBusiness.isHomeowner(),
                mVoiceLiveBusiness.getRoomInfo().getUser().getIs_host_b(),
                mVoiceLiveBusiness.getRoomInfo().getVoice().getAnnouncement() + "",
                mVoiceLiveBusiness.getVoiceId()).show();
    }

    /**
     * The report screen receives the room id under REPORT_USER_ID.
     */
    @Override
    public void onDialogReportClickListener() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        Intent intent = new Intent(getNowContext(), ReportActivity.class);
        intent.putExtra("REPORT_USER_ID", mVoiceLiveBusiness.getVoiceId());
        startActivity(intent);
    }

    /**
     * Same share flow as clickShareRoom, started from the more menu or the header.
     */
    @Override
    public void onDialogShareClickListener() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(getNowContext());
        cuckooShareDialog.setImg(mVoiceLiveBusiness.getRoomInfo().getVoice().getAvatar());
        cuckooShareDialog.setShareUrl(mVoiceLiveBusiness.getRoomInfo().getShare_voice());
        cuckooShareDialog.show();
    }

    @Override
    public void onDialogMusicClickListener() {
        checkStoragePermission();
    }

    /**
     * Asks the server for the room's charm display status. The result arrives in
     * liveBusinessGetRoomCharmStatusSuccess.
     */
    @Override
    public void onDialogSetIntegralClickListener() {
        mVoiceLiveBusiness.doGetRoomCharmStatus();
    }

    @Override
    public void onDialogRoomSettClickListener() {
        clickLiveRoomSetting();
    }

    /**
     * Tapping a name in the chat opens that user's profile dialog once the room is loaded.
     */
    @Override
    public void onSendNameClickListener(String uid) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        new RoomUserInfoDialog(this).show(uid, this);
    }

    /**
     * Long-pressing a name opens the input dialog if needed and fills in the @ target.
     * DialogFragment.show() commits asynchronously, so the target is set 1000 ms later on the UI
     * thread. The delayed task does nothing if the activity is finishing by then.
     */
    @Override
    public void onNameLongClickListener(String uid, String userNickname) {
        final AtUserBean atUserBean = new AtUserBean();
        atUserBean.setNickName(userNickname);
        atUserBean.setUid(uid);
        if (!msgInputDialogFragment.isAdded()) {
            msgInputDialogFragment.show(getSupportFragmentManager(), "input");
        }

        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                msgInputDialogFragment.setAtPeopleInputData(atUserBean);
            }
        }, 1000);

    }

    /**
     * A tap on an occupied seat opens the action menu built in clickUserSelectAction.
     */
    @Override
    public void onClickWheat(MicWheatBean bean) {
        clickUserSelectAction(bean);
    }

    /*-------------------------------- 消息EventBUs Start -------------------------------*/
    @Override
    protected void onBaseCallbackLeaveMic() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.getRoomInfo().findMe() != null) {
            LiveRoomInfoBean roomInfo = mVoiceLiveBusiness.getRoomInfo();
            requestHttpApiLeaveMic(roomInfo.findMe().getUser_id(), roomInfo.getMeWid(), null);
            CustomUpMic customUpMic = LiveRoomEvent.meUpMic(false, roomInfo.getMeWid(), "");
            if (customUpMic != null) {
                mVoiceLiveBusiness.doSendImMessage(customUpMic);
            }
        }
    }

    @Override
    protected void onLiveRoomExitIMGroupSuccess() {
        mVoiceLiveBusiness.doQuitRoom();
    }

    @Override
    protected void onLiveRoomToLeaveMic() {
        mVoiceLiveBusiness.doLeaveMicSelf();
    }

    /**
     * Draw results are added to the chat only when is_male_screen is 1.
     */
    @Override
    public void onLiveRoomMsgGameDraw(CustomMsgGameDraw msgBase) {
        if (msgBase.getIs_male_screen() == 1) {
            mVoiceLiveBusiness.addIMMessage(msgBase);
        }
    }

    @Override
    public void onLiveRoomMsgAtUserMsg(CustomAtUserMsg customAtUserMsg) {
        mVoiceLiveBusiness.addIMMessage(customAtUserMsg);
    }

    /**
     * Emojis are not added to the chat. The seat view plays them at the sender's seat, keyed by
     * the sender id.
     */
    @Override
    public void onLiveRoomMsgFace(CustomEmojMsg customEmojMsg) {
        sendUIEvent(new LiveRoomCenterView.EMOJ(customEmojMsg.getText(), customEmojMsg.getSender().getUser_id()));
    }

    /**
     * If the accepted user is the current user, RTC switches to broadcasting and the mic button
     * updates. Every client then reloads room info.
     */
    @Override
    public void onLiveRoomMsgAcceptLinkBack(CustomManagerOtherMic cm) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }

        if (cm.getUser().getUser_id().equals(SaveData.getInstance().getId())) {
            if (mRTCManage != null) {
                mRTCManage.voiceRoomUpMic();
            }
            viewMicRefresh();
        }
        mVoiceLiveBusiness.doRefreshRoomInfo();
    }

    /**
     * Same as the accept handler, but keyed on the message sender, for a user who took a seat on
     * their own.
     */
    @Override
    public void onLiveRoomMsgSelfStartLinkBack(CustomUpMic cm) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }

        if (cm.getSender().getUser_id().equals(SaveData.getInstance().getId())) {
            mRTCManage.voiceRoomUpMic();
            viewMicRefresh();
        }
        mVoiceLiveBusiness.doRefreshRoomInfo();
    }

    /**
     * Shared by the self-stop, forced-stop and base-class paths. Only the named user leaves RTC
     * broadcasting, and everyone refreshes. A finishing activity skips all of it.
     */
    private void onLiveRoomMsgSelfStopLinkBack(String uid) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }

        if (isFinishing()) {
            return;
        }
        if (uid.equals(SaveData.getInstance().getId())) {
            mRTCManage.voiceRoomDownMic();
            viewMicRefresh();
        }
        mVoiceLiveBusiness.doRefreshRoomInfo();
    }

    /**
     * Header and background update at once from the message fields, then a full room info reload
     * follows.
     */
    @Override
    public void onLiveRoomMsgChangeRoomDetail(CustomUpdateRoomDetail customUpdateRoomDetail) {
        mViewHeader.setHeader(customUpdateRoomDetail.getVoice_avatar(), customUpdateRoomDetail.getVoice_title());
        GlideUtils.loadImgToView(this, customUpdateRoomDetail.getVoice_bg(), mIvRoomBg);

        mVoiceLiveBusiness.doRefreshRoomInfo();
    }

    /**
     * A cancelled seat application only redraws the apply count and button via APPLY.
     */
    @Override
    public void onLiveRoomMsgCancelRequestLink() {
        sendUIEvent(LiveRoomUIEvent.APPLY);
    }

    @Override
    public void onLiveRoomMsgText(CustomMsgText msgText) {
        mVoiceLiveBusiness.addIMMessage(msgText);
    }

    /**
     * For the current user, the ban flag is stored and the mic is muted through
     * onRoomCallbackMuteMe, which also updates the seat display via EventBus.
     */
    @Override
    public void onLiveRoomMsgForceCloseMic(CustomShutUpVoiceMsg customMsg) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.getRoomInfo().isMe(customMsg.getUser().getUser_id())) {
            mVoiceLiveBusiness.setIsBanVoice(customMsg.getIs_ban_voice());
            onRoomCallbackMuteMe(true);
        }
    }

    /**
     * Only the affected user stores the new chat-ban flag. Every client adds a system line: the
     * nickname plus shut_up_user when is_kick_out is 1, otherwise remove_shut_up_user.
     */
    @Override
    public void onLiveRoomMsgForbit(CustomShutUpMsg customMsg) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        LogUtils.iTag("TAG_ROOM_IM_CALLBACK", "禁言消息：" + customMsg);

        if (mVoiceLiveBusiness.getRoomInfo().isMe(customMsg.getUser().getUser_id())) {
            mVoiceLiveBusiness.setIsKickVoice(customMsg.getIs_kick_out());
        }

        if (customMsg.getUser() != null && !TextUtils.isEmpty(customMsg.getUser().getUser_nickname())) {
            int is_kick_out = customMsg.getIs_kick_out();
            mVoiceLiveBusiness.addIMMessage(LiveRoomEvent.buildSystemMessage(customMsg.getUser().getUser_nickname() + (1 == is_kick_out ? getString(R.string.shut_up_user) : getString(R.string.remove_shut_up_user))));
        }
    }

    /**
     * purview_msg_type 1 selects the host texts and any other value selects the admin texts. A
     * grant updates the target's own role flags and adds a chat line for everyone. A revoke only
     * updates the target, with no chat line.
     */
    @Override
    public void onLiveRoomMsgAdmin(CustomSetAdminMsg msg) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mVoiceLiveBusiness.doRefreshRoomInfo();
        int purview_msg_type = msg.getPurview_msg_type();

        if (msg.getIs_admin() == 1) {
            if (mVoiceLiveBusiness.getRoomInfo().isMe(msg.getUser().getUser_id())) {
                ToastUtils.showShort(getString(1 == purview_msg_type ? R.string.you_have_been_become_host : R.string.you_have_been_become_admin));

                // The cached user in SaveData is also marked is_admin "1", so other screens
                // reading SaveData see the new role. A revoke writes "0" the same way.
                mVoiceLiveBusiness.getRoomInfo().getUser().setIs_admin("1");
                UserModel userModel = SaveData.getInstance().getUserInfo();
                userModel.setIs_admin("1");
                SaveData.refreshUserConfig(userModel);

                sendUIEvent(LiveRoomUIEvent.REFRESH);
            }
            if (msg.getUser() != null && !TextUtils.isEmpty(msg.getUser().getUser_nickname())) {
                mVoiceLiveBusiness.addIMMessage(LiveRoomEvent.buildSystemMessage(msg.getUser().getUser_nickname() + (1 == purview_msg_type ? getString(R.string.become_host) : getString(R.string.become_admin))));
            }
        } else if (msg.getIs_admin() == 0) {
            if (mVoiceLiveBusiness.getRoomInfo().isMe(msg.getUser().getUser_id())) {
                ToastUtils.showShort(getString(1 == purview_msg_type ? R.string.you_have_not_been_become_host : R.string.you_have_not_been_become_admin));

                mVoiceLiveBusiness.setIsVoiceAdmin(0);
                UserModel userModel = SaveData.getInstance().getUserInfo();
                userModel.setIs_admin("0");
                SaveData.refreshUserConfig(userModel);

                sendUIEvent(LiveRoomUIEvent.REFRESH);
            }
        }
    }

    /**
     * If the current user is kicked, the room is closed and the screen finishes. For anyone else,
     * that user is removed from the seat data, the data is saved and the room redraws.
     */
    @Override
    public void onLiveRoomMsgKickOutUser(CustomKickUserMsg customMsg) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        String userId = customMsg.getUser().getUser_id();
        // 踢出自己
        if (mVoiceLiveBusiness.getRoomInfo().isMe(userId)) {
            ToastUtils.showShort(getString(R.string.you_have_been_kicked_out_of_room));
            closeRoom();
            finishVoiceActivity();
        } else {
            mVoiceLiveBusiness.getRoomInfo().delEvenWheatBeanForUID(userId);
            mVoiceLiveBusiness.saveRoomInfo();
            sendUIEvent(LiveRoomUIEvent.REFRESH);
        }
    }

    /**
     * to_user_id is a comma-separated id list. For example, "12,34" clears the ticket totals shown
     * for both users. An empty value does nothing.
     */
    @Override
    public void onLiveRoomMsgClearRank(CustomClearRankMsg customMsg) {
        if (TextUtils.isEmpty(customMsg.getTo_user_id())) {
            return;
        }
        for (String tempUserId : customMsg.getTo_user_id().split(",")) {
            mViewRoomCenter.clearTotalTicket(tempUserId);
        }
    }

    /**
     * Opening and closing room charm both reset every seat's ticket total.
     */
    @Override
    public void onLiveRoomMsgOpenCloseRoomCharm(CustomMsgCloseOpenRoomCharm customMsgCloseOpenRoomCharm) {
        mViewRoomCenter.clearAllTotalTicket();
    }

    /**
     * Starts the seat view's dispatch countdown with the duration carried in the message.
     */
    @Override
    public void onLiveRoomMsgDispatchOrderChange(CustomDispatchMic customMsg) {
        mViewRoomCenter.startDispatchTime(customMsg.getDuration());
    }

    /**
     * When the room creator leaves, every client in the room quits.
     */
    @Override
    public void onLiveRoomMsgCreaterLeaveRoom(CustomMsgCreaterLeaveRoom customMsgCreaterLeaveRoom) {
        quiteRoom();
    }

    @Override
    public void onLiveRoomMsgGameMsg(CustomRoomGameMsg customMsg) {
        mVoiceLiveBusiness.addIMMessage(customMsg);
    }

    /**
     * Replaces the whole seat user list from the message, then redraws only the seats and the mic
     * button.
     */
    @Override
    public void onLiveRoomMsgRefreshWheatList(CustomLiveVoiceWheatListMsg customMsg) {
        mVoiceLiveBusiness.reSetWheatUserListData(customMsg.getEvenWheatBeanArrayList());
        sendUIEvent(LiveRoomUIEvent.REFRESH_WHEAT);
    }

    /**
     * Looks up the seat by wheat id and sets its new type. The full redraw then shows the state.
     */
    @Override
    public void onLiveRoomMsgUpdateWheatState(CustomWheatStatusMsg customMsg) {
        mVoiceLiveBusiness.getRoomInfo().getWheatBeanForWID(customMsg.getWheat_id()).setType(customMsg.getWheat_type());

        sendUIEvent(LiveRoomUIEvent.REFRESH);
    }

    @Override
    public void onLiveRoomMsgSelfStopLink(CustomMsg msgBase) {
        onLiveRoomMsgSelfStopLinkBack(msgBase.getSender().getUser_id());
    }

    /**
     * Every quit lowers the header's user count. If the leaver is the room owner, the first seat's
     * occupant is marked not in the room and the seat view shows the host as away.
     */
    @Override
    public void onLiveRoomMsgQuit(CustomMsg msgBase) {
        if (mViewHeader != null) {
            mViewHeader.changeUserNum(false);
        }
        if (mVoiceLiveBusiness.getRoomInfo() != null) {
            VoiceBean voiceInfo = mVoiceLiveBusiness.getRoomInfo().getVoice();
            if (msgBase.getSender().getUser_id().equals(voiceInfo.getUser_id())) {
                List<WheatTypeBean> wheatTypeList = voiceInfo.getWheat_type();
                if (wheatTypeList.size() > 0) {
                    if (wheatTypeList.get(0).getEvenWheatBean() != null) {
                        wheatTypeList.get(0).getEvenWheatBean().setIs_room(0);
                    }
                }
                LogUtils.dTag(TAG, "anchor_leave", "3");
                if (mViewRoomCenter != null) {
                    mViewRoomCenter.setHostLeave(true);
                }
            }
        }
    }

    /**
     * Messages flagged isReadLocal skip the ranking refresh and both gift animations, but still go
     * into the chat and update the receivers' ticket totals.
     */
    @Override
    public void onLiveRoomMsgGift(CustomSendGiftMsg customSendGiftMsg) {
        LogUtils.dTag("TAG_ROOM_IM_CALLBACK", "gift_reward" + customSendGiftMsg.getTotal_ticket());
        if (!customSendGiftMsg.isReadLocal()) {
            mViewHeader.setUserRank(roomId);
            mViewGiftAnima.addSvgAGiftMsg(customSendGiftMsg);
            GiftAnimationModel giftAnimationModel = GiftUtils.getGiftModel(customSendGiftMsg);
            mGiftItemView.addGift(giftAnimationModel);
        }

        mVoiceLiveBusiness.addIMMessage(customSendGiftMsg);

        if (mViewRoomCenter != null) {
            mViewRoomCenter.notifyTotalTicket(customSendGiftMsg.getTo_user_id(), customSendGiftMsg.getTotal_ticket(), customSendGiftMsg.getRoom_divide_info());
        }
    }

    /**
     * The raw join message goes to the UI event path first. A sender with a car gets a new join
     * text: car type "1" reads nickname, ride, car name, drive_to and plays the car SVGA without
     * keys. Other car types put the car name first and pass that text and the image key to the
     * SVGA player. Without a car, the original message gets the join_room text.
     */
    @Override
    public void onLiveRoomMsgViewerJoin(CustomJoinRoomMsg customMsg) {
        sendUIEvent(customMsg);
        if (!TextUtils.isEmpty(customMsg.getSender().getCar_name())) {
            CustomJoinRoomMsg customJoinRoomMsg = new CustomJoinRoomMsg();
            customJoinRoomMsg.setType(LiveRoomEvent.MSG_VIEWER_JOIN);
            customJoinRoomMsg.setSender(customMsg.getSender());
            if ("1".equals(customMsg.getSender().getCar_type())) {
                customJoinRoomMsg.setText(customMsg.getSender().getUser_nickname() + getString(R.string.ride) + customMsg.getSender().getCar_name() + getString(R.string.drive_to));
                String car_svga = customMsg.getSender().getCar_svga();
                mViewGiftAnima.addSvgAGift(car_svga, "", "");
            } else {
                customJoinRoomMsg.setText(customMsg.getSender().getCar_name() + customMsg.getSender().getUser_nickname() + getString(R.string.drive_to));
                String car_svga = customMsg.getSender().getCar_svga();
                String car_key = customMsg.getSender().getCar_name() + customMsg.getSender().getUser_nickname() + getString(R.string.drive_to);
                String img_key = customMsg.getSender().getImg_key();

                mViewGiftAnima.addSvgAGift(car_svga, car_key, img_key);
            }
            mVoiceLiveBusiness.addIMMessage(customJoinRoomMsg);

        } else {
            customMsg.setText(getString(R.string.join_room));
            mVoiceLiveBusiness.addIMMessage(customMsg);
        }
        // A join banner is queued separately whenever the sender has a car SVGA url, whether or
        // not a car name was set.
        if(!TextUtils.isEmpty(customMsg.getSender().getCar_svga_url())){
            mViewUserJoinRoomAnim.addItem(new JoinRoomAnimView.AnimInfoModel(customMsg.getSender().getUser_nickname(), customMsg.getSender().getAvatar(), customMsg.getSender().getCar_svga_url()));
        }
        // When the current user owns the room, any join marks the first seat's occupant as in the
        // room again and clears the host-away display.
        if (mVoiceLiveBusiness.getRoomInfo() != null && mVoiceLiveBusiness.isHomeowner()) {
            List<WheatTypeBean> wheatTypeList = mVoiceLiveBusiness.getWheatTypeList();
            if (wheatTypeList.size() > 0) {

                if (wheatTypeList.get(0).getEvenWheatBean() != null) {
                    wheatTypeList.get(0).getEvenWheatBean().setIs_room(1);
                }
            }
            mViewRoomCenter.setHostLeave(false);
        }
    }
    /*-------------------------------- 消息EventBUs End -------------------------------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRoomInfo(UpdateLiveRoomInfoEvent e) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mVoiceLiveBusiness.doRefreshRoomInfo();
    }

    /**
     * Local EventBus version of the admin change. It shows only the admin texts and, unlike the IM
     * handler, leaves SaveData untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetRoomAdminEvent(SetRoomAdminEvent e) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        mVoiceLiveBusiness.doRefreshRoomInfo();

        if (e.getIs_admin() == 1) {
            if (mVoiceLiveBusiness.getRoomInfo().isMe(e.getUser_id())) {
                ToastUtils.showShort(getString(R.string.you_have_been_become_admin));
                sendUIEvent(LiveRoomUIEvent.REFRESH);
            }
        } else if (e.getIs_admin() == 0) {
            if (mVoiceLiveBusiness.getRoomInfo().isMe(e.getUser_id())) {
                ToastUtils.showShort(getString(R.string.you_have_not_been_become_admin));
                sendUIEvent(LiveRoomUIEvent.REFRESH);
            }
        }
    }

    /**
     * A follow value of 0 shows the header's follow button, and any other value hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowRoomEvent e) {
        if (e.getFollow() == 0) {
            mViewHeader.header_follow.setVisibility(View.VISIBLE);
        } else {
            mViewHeader.header_follow.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the gift menu after 1000 ms. clickGiftMenu still returns early if the room is not
     * loaded then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendGiftEvent(SendGiftEvent e) {
        LogUtils.iTag("onEventSendGiftEvent", "房间新消息: type = ");
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                clickGiftMenu();
            }
        }, 1000);
    }

    /**
     * Only the room owner's header shows the live timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveHostTimerEvent event) {
        if (mVoiceLiveBusiness.getRoomInfo() != null && mVoiceLiveBusiness.isHomeowner()) {
            mViewHeader.showLiveTime(event.getTime());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCloseRoomThread(EventCloseRoom closeRoom) {
        LogUtils.iTag("TAG_JOIN_VOICE_ROOM_TAG", "收到关闭当前房间的事件通知");
        finishVoiceActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEUpdateShopMessages(UpdateRoomSettingMessages messages) {
        mVoiceLiveBusiness.doRefreshRoomInfo();
    }

    /**
     * After 1000 ms, asks the IM SDK for the total unread count. Counts above 99 show "...", so
     * 120 shows "..." and 5 shows "5". Zero or an error hides the badge and clears its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMsgEventThread(RefreshMsgNumEvent e) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                    @Override
                    public void onSuccess(Long integer) {
                        if (isFinishing()) {
                            return;
                        }
                        int mUnreadMsgCount = integer.intValue();
                        Log.d("getNewUnreadMsg", mUnreadMsgCount + "=");

                        if (mUnreadMsgCount != 0) {

                            mTvUnReadMsgCount.setVisibility(View.VISIBLE);
                            if (mUnreadMsgCount > 99) {
                                mTvUnReadMsgCount.setText("...");
                            } else {
                                mTvUnReadMsgCount.setText(String.valueOf(mUnreadMsgCount));
                            }

                        } else {
                            mTvUnReadMsgCount.setVisibility(View.GONE);
                            mTvUnReadMsgCount.setText("");
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        mTvUnReadMsgCount.setVisibility(View.GONE);
                        mTvUnReadMsgCount.setText("");
                    }
                });
            }
        }, 1000);
    }

    /**
     * Maps each UI event to a redraw: REFRESH redraws everything, REFRESH_WHEAT the seats and mic
     * button, APPLY the apply counts, NOTIFY_MSG the chat, and ERR finishes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIEvent(final LiveRoomUIEvent liveRoomUIEvent) {
        LogUtils.iTag(TAG, "onEvent: " + liveRoomUIEvent.name());
        switch (liveRoomUIEvent) {
            case REFRESH:
                refreshRoomInfo();
                break;
            case REFRESH_WHEAT:
                if (mViewRoomCenter != null) {
                    mViewRoomCenter.notifyRefreshAllMic(mVoiceLiveBusiness.getRoomData());
                    viewMicRefresh();
                }
                break;
            case APPLY:
                refreshApplyList();
                break;
            // The chat redraws either way. If the list is auto-scrolling the counter resets,
            // otherwise it grows and the hint text reads, for example, "3" plus new_message after
            // three unseen messages.
            case NOTIFY_MSG:
                mViewLiveMsg.notifyMsg(mVoiceLiveBusiness.getRoomData(), LiveRoomActivity.this);
                if (mViewLiveMsg.auto) {
                    mMsgCount = 0;
                } else {
                    mMsgCount++;
                    mTvMsgSize.setText(mMsgCount + getString(R.string.new_message));
                }
                break;
            case ERR:
                // 房间错误
                finishVoiceActivity();
                break;
            default:
                break;
        }
    }

    /**
     * 麦位上的用户点击
     */
    private void clickUserSelectAction(MicWheatBean evenWheatBean) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        final List<LiveUserSetModel> liveUserSetModelList = new ArrayList<>();
        liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.room_user_info), 1));

        if (!SaveData.getInstance().getId().equals(evenWheatBean.getUser_id())) {
            if (!mVoiceLiveBusiness.isHasRoomManagePermission()) {
                new RoomUserInfoDialog(this).show(evenWheatBean.getUser_id(), this);
                return;
            }
            if (mVoiceLiveBusiness.isHasRoomManagePermission()) {
                liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.room_leave_mic), 7));
            }
            // Only the room owner sees role options. An admin can be demoted (4), a host can be
            // demoted (10), and anyone else can be promoted to admin (3) or host (9).
            if (mVoiceLiveBusiness.isHomeowner()) { // 自己是房主
                if (evenWheatBean.getIs_admin()) {
                    liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.room_cancel_become_admin), 4));
                } else if (evenWheatBean.getIs_host()) {
                    liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.room_cancel_become_host), 10));
                } else {
                    liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.room_become_admin), 3));
                    liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.room_become_host), 9));
                }
            }

            if (mVoiceLiveBusiness.isHasRoomManagePermission()) {
                // Users already banned from chat get the lift option (13), and everyone else gets
                // the ban option (12).
                if (evenWheatBean.getIs_kick_out()) {
                    liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.dissemination), 13));
                } else {
                    liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.ban_voice), 12));
                }
                liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.get_out_liveroom), 11));
            }

        } else {
            // The mic entry depends on the user's own is_ban_voice. A non-zero value offers action
            // 6 and zero offers action 5, both routed through clickChangeUserMicAudioStatus.
            if (evenWheatBean.getIs_ban_voice() != 0) {
                liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.room_close_mic_n), 6));
            } else {
                liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.room_open_mic_n), 5));
            }
            liveUserSetModelList.add(new LiveUserSetModel(getString(R.string.room_close_mic), 8));
        }

        List<String> strings = new ArrayList<>();
        for (LiveUserSetModel liveUserSetModel : liveUserSetModelList) {
            strings.add(liveUserSetModel.getTitle());
        }
        String[] stringArray = strings.toArray(new String[strings.size()]);
        Common.showBottomMenuListDialog(getNowContext(), stringArray, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                int action = liveUserSetModelList.get(which).getAction();
                switch (action) {
                    case 1: // 查看用户资料
                        new RoomUserInfoDialog(LiveRoomActivity.this).show(evenWheatBean.getUser_id(), LiveRoomActivity.this);
                        break;
                    case 2: // 送礼
                        mGiftDialogFragment = new GiftRoomBlackDialogFragment(mVoiceLiveBusiness.getVoiceUserId(), evenWheatBean.getUser_id(),mVoiceLiveBusiness.isOnVoiceWheatByUserId(evenWheatBean.getUser_id()));
                        mGiftDialogFragment.setRoomType(String.valueOf(mVoiceLiveBusiness.getRoomType()));
                        mGiftDialogFragment.setGiftRoomDialogClickListen(new GiftRoomBlackDialogFragment.GiftRoomDialogClickListen() {
                            @Override
                            public void onClickRecharge() {
                                RechargeActivity.startRechargeActivity(getNowContext());
                            }
                        });
                        mGiftDialogFragment.show(getSupportFragmentManager(), "gif");
                        break;
                    case 8: // 下麦
                        if (!mVoiceLiveBusiness.isInitComplete()) {
                            return;
                        }
                        MicWheatBean temp = mVoiceLiveBusiness.getRoomInfo().findMe();
                        if (temp != null) {
                            // Seat location is one-based, so location 2 becomes index 1 for
                            // onRoomCallbackLeaveMic.
                            onRoomCallbackLeaveMic(temp.getLocation() - 1);
                        }
                        break;
                    // Removing another user from a seat needs a yes in the confirm dialog, then
                    // goes through doRemoveWheat.
                    case 7:
                        new ConfirmDialog(getNowContext())
                                .setTitle(getString(R.string.room_close_mic))
                                .setContent(getString(R.string.go_out_for_seat))
                                .setLeftButton(getString(R.string.no))
                                .setLiveRoomType()
                                .setRightButton(getString(R.string.yes)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickRight() {
                                mVoiceLiveBusiness.doRemoveWheat(evenWheatBean);
                            }

                            @Override
                            public void onClickLeft() {
                            }
                        }).show();
                        break;
                    case 3:
                        setAdmin(evenWheatBean);
                        break;
                    case 4:
                        setUnAdmin(evenWheatBean);
                        break;
                    case 5:
                        clickChangeUserMicAudioStatus(evenWheatBean.getUser_id(), 1, evenWheatBean.getLocation());
                        break;
                    case 6:
                        clickChangeUserMicAudioStatus(evenWheatBean.getUser_id(), 2, evenWheatBean.getLocation());
                        break;
                    case 9:
                        setHost(evenWheatBean);
                        break;
                    case 10:
                        setUnHost(evenWheatBean);
                        break;
                    case 11:
                        clickKickUser(evenWheatBean.getUser_id());
                        break;
                    case 12:
                        clickCantSpeak(false, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());
                        break;
                    case 13:
                        clickCantSpeak(true, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());
                        break;
                    default:
                        break;
                }
            }
        }).build().show();
    }

    /**
     * For the current user the first argument is true and the location sent is 0. location is
     * used only for other users, so the -1 passed by the sound-control button is never sent.
     */
    private void clickChangeUserMicAudioStatus(String userId, int status, int location) {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (userId.equals(SaveData.getInstance().getId())) {
            mVoiceLiveBusiness.doChangeMicAudioStatus(true, userId, 0);
        } else {
            mVoiceLiveBusiness.doChangeMicAudioStatus(false, userId, location);
        }
    }

    /**
     * canSpeak true lifts the chat ban and false applies it. From the seat menu, action 12 passes
     * false and action 13 passes true.
     */
    private void clickCantSpeak(boolean canSpeak, String userId, String userNickName) {
        mVoiceLiveBusiness.doSpeakUser(canSpeak, userId, userNickName);
    }

    /**
     * Kicking asks for confirmation first. Only the confirm button calls doKickOutUser, and cancel
     * does nothing.
     */
    private void clickKickUser(String userId) {
        final YouXinStyleTextDialog de = new YouXinStyleTextDialog(getNowContext());
        de.setTipContent(getString(R.string.dialog_tip));
        de.setContent(getString(R.string.confim_get_out_liveroom), getResources().getString(R.string.repulse_call), getString(R.string.determine));
        de.show();
        de.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                mVoiceLiveBusiness.doKickOutUser(userId);
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }


    /**
     * The four role dialogs below share one pattern: the text names the target user, yes calls
     * onRoomCallbackSetHost or onRoomCallbackSetAdmin with true to grant or false to revoke, and
     * no does nothing.
     */
    private void setHost(final MicWheatBean evenWheatBean) {
        new ConfirmDialog(getNowContext())
                .setTitle(getString(R.string.set_host))
                .setContent(getString(R.string.confim_set) + evenWheatBean.getUser_nickname() + getString(R.string.set_host_tip))
                .setLeftButton(getString(R.string.no))
                .setLiveRoomType()
                .setRightButton(getString(R.string.yes)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                onRoomCallbackSetHost(true, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());
            }

            @Override
            public void onClickLeft() {
            }
        }).show();
    }

    /**
     * Confirms removing the host role and passes false to onRoomCallbackSetHost.
     */
    private void setUnHost(final MicWheatBean evenWheatBean) {
        new ConfirmDialog(getNowContext())
                .setTitle(getString(R.string.cancel_host))
                .setContent(getString(R.string.confim_cancel) + evenWheatBean.getUser_nickname() + getString(R.string.cancel_host_id))
                .setLeftButton(getString(R.string.no))
                .setLiveRoomType()
                .setRightButton(getString(R.string.yes)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                onRoomCallbackSetHost(false, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());
            }

            @Override
            public void onClickLeft() {
            }
        }).show();
    }

    /**
     * Confirms granting admin and passes true to onRoomCallbackSetAdmin.
     */
    private void setAdmin(final MicWheatBean evenWheatBean) {
        new ConfirmDialog(getNowContext())
                .setTitle(getString(R.string.set_admin))
                .setContent(getString(R.string.confim_set) + evenWheatBean.getUser_nickname() + getString(R.string.set_admin_tip))
                .setLeftButton(getString(R.string.no))
                .setLiveRoomType()
                .setRightButton(getString(R.string.yes)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                onRoomCallbackSetAdmin(true, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());
            }

            @Override
            public void onClickLeft() {
            }
        }).show();
    }

    /**
     * Confirms removing admin and passes false to onRoomCallbackSetAdmin.
     */
    private void setUnAdmin(final MicWheatBean evenWheatBean) {
        new ConfirmDialog(getNowContext())
                .setTitle(getString(R.string.cancel_admin))
                .setContent(getString(R.string.confim_cancel) + evenWheatBean.getUser_nickname() + getString(R.string.cancel_admin_id))
                .setLeftButton(getString(R.string.no))
                .setLiveRoomType()
                .setRightButton(getString(R.string.yes)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {
                onRoomCallbackSetAdmin(false, evenWheatBean.getUser_id(), evenWheatBean.getUser_nickname());
            }

            @Override
            public void onClickLeft() {
            }
        }).show();
    }

    /**
     * Users are matched by numeric id: StringUtils.toInt on the seat's user id against e.getUid().
     * Voice, ban and audio status on that seat are all set to the same getVoiceStatus() value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeVoiceStatus(EventLiveRoomMikeStatusChange e) {
        LogUtils.iTag(TAG, "房间用户的麦克风状态改变:用户ID-" + e.getUid() + "== 是否闭麦-" + e.isMuted());
        List<MicWheatBean> roomWheat = mVoiceLiveBusiness.getRoomWheat();
        for (MicWheatBean i : roomWheat) {
            if (e.getUid() == StringUtils.toInt(i.getUser_id())) {
                i.setVoice_status(e.getVoiceStatus());
                i.setIs_ban_voice(e.getVoiceStatus());
                i.setAudio_status(e.getVoiceStatus());
                if (StringUtils.toInt(SaveData.getInstance().getId()) == e.getUid()) {

                    // The RTC mute flag changes only when muting, or when unmuting while currently
                    // muted. With isMuted false and getMute false it is left alone, so the icon
                    // keeps its current state.
                    if (e.isMuted() || RTCManager.getMute()) {
                        RTCManager.setMute(e.isMuted());
                        mIvSoundControl.setImageResource(RTCManager.getMute() ? R.mipmap.mike2_off : R.mipmap.mike2_on);
                    }

                }
                if (mViewRoomCenter != null) {
                    LogUtils.iTag(TAG, "onChangeVoiceStatus" + i.getLocation());
                    // Each matching seat is redrawn on its own location, so a user listed on two
                    // seats updates both.
                    mViewRoomCenter.notifyForMic(mVoiceLiveBusiness.getRoomData(), i.getLocation());
                }
            }
        }
    }


    /**
     * Speaking-volume events restart the seat's SVGA for that uid and redraw its seat. The seat
     * data itself is unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeVoiceVolumeStatus(CuckooLiveRoomChangeVoiceStatusEvent e) {
        LogUtils.iTag(TAG, "房间用户的麦克风音量:用户ID-" + e.getUid() + "== 是否闭麦-" + e.getStatus());
        List<MicWheatBean> roomWheat = mVoiceLiveBusiness.getRoomWheat();
        for (MicWheatBean i : roomWheat) {
            if (e.getUid() == StringUtils.toInt(i.getUser_id())) {
                if (mViewRoomCenter != null) {
                    mViewRoomCenter.toRefreshSvgA(e.getUid() + "");
                    LogUtils.iTag(TAG, "onChangeVoiceStatus" + i.getLocation());
                    mViewRoomCenter.notifyForMic(mVoiceLiveBusiness.getRoomData(), i.getLocation());
                }
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_voice_live;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /*-------------------------------- VoiceLiveBusinessCallBack Start -------------------------------*/
    @Override
    public void liveBusinessGetRoomInfoSuccess() {
        if (isFinishing()) {
            return;
        }

        mViewHeader.setUserRank(roomId);
        mViewRoomCenter.setOpenGuestMic();
        initRoomLiveInfoAndIm(false);
        initNetWorkReceiver();
        sendUIEvent(LiveRoomUIEvent.REFRESH);
    }

    /**
     * Without room info the screen cannot work, so it finishes.
     */
    @Override
    public void liveBusinessGetRoomInfoError(String message) {
        finishVoiceActivity();
    }

    /**
     * Rejoin success. RTC setup also syncs the user's seat mute state, then roomId is replaced
     * with the business layer's voice user id.
     */
    @Override
    public void liveBusinessNotifyRoomInfoSuccess() {
        mViewHeader.setUserRank(roomId);
        mViewRoomCenter.setOpenGuestMic();
        initRoomLiveInfoAndIm(true);

        roomId = mVoiceLiveBusiness.getVoiceUserId();
    }

    @Override
    public void liveBusinessNotifyRoomInfoError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void liveBusinessRefreshRoomInfoSuccess() {

    }

    @Override
    public void liveBusinessRefreshRoomInfoError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void liveBusinessGetGameDataSuccess(List<RoomGameBean.GameBean> gameDataList, String gameRuleUrl) {
        if (isFinishing()) {
            return;
        }

        mViewVoiceLiveGame.setGameDataList(getSupportFragmentManager(), gameRuleUrl, gameDataList);
    }

    @Override
    public void liveBusinessApplyUpMicWheatSuccess() {
        if (isFinishing()) {
            return;
        }

        new WaitUpMicDialog(this).show(this);
    }

    @Override
    public void liveBusinessApplyUpMicWheatError(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * RTC stops broadcasting once the server confirmed the leave, and a toast confirms it.
     */
    @Override
    public void liveBusinessLeaveMicWheatSuccess() {
        if (mRTCManage != null) {
            mRTCManage.voiceRoomDownMic();
        }
        ToastUtils.showShort(getString(R.string.already) + getString(R.string.room_close_mic));
    }

    @Override
    public void liveBusinessLeaveMicWheatError(String message) {

    }

    /**
     * If the user is not banned from the mic, the mute state toggles and the icon follows the new
     * RTC flag. If banned, the server-provided text ts is shown instead.
     */
    @Override
    public void liveBusinessCheckIsBanMic(boolean isBanMic, String ts) {
        if (!isBanMic) {
            onRoomCallbackMuteMe(!RTCManager.getMute());
            mIvSoundControl.setImageResource(RTCManager.getMute() ? R.mipmap.mike2_off : R.mipmap.mike2_on);
        } else {
            ToastUtils.showShort(ts);
        }
    }

    /**
     * The chat-ban change is broadcast over IM only after the server accepted it, then a toast
     * names the result.
     */
    @Override
    public void liveBusinessCantSpeakSuccess(boolean canSpeak, String userId, String nickName) {
        onRoomCallbackCanSendMessage(canSpeak, userId, nickName);
        ToastUtils.showShort(getString(R.string.already) + (canSpeak ? getString(R.string.dissemination) : getString(R.string.put_them) + getString(R.string.ban_voice)));
    }

    /**
     * Both branches use the people_line_up format with Locale.CHINA digits. Zero or a negative
     * size displays 0.
     */
    @Override
    public void liveBusinessGetIpMicApplyListSuccess(int size) {
        if (size > 0) {
            mTvApplyUpMicNum.setText(String.format(Locale.CHINA, getString(R.string.people_line_up), size));
        } else {
            mTvApplyUpMicNum.setText(String.format(Locale.CHINA, getString(R.string.people_line_up), 0));
        }
    }

    /**
     * Shows a one-item menu. A roomCharm of 1 offers the close text and any other value the open
     * text. Picking the item calls doOpenOrCloseRoomCharm.
     */
    @Override
    public void liveBusinessGetRoomCharmStatusSuccess(int roomCharm) {

        Common.showBottomMenuListDialog(getNowContext(), new String[]{getString(1 == roomCharm ? R.string.close_meli_show : R.string.open_meli_show)}, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    mVoiceLiveBusiness.doOpenOrCloseRoomCharm();
                }
            }
        }).build().show();

    }

    /**
     * An absent or empty list hides the badge. Otherwise it shows the entry count, for example 4
     * entries shows "4".
     */
    @Override
    public void liveBusinessGetManagerListSuccess(MicManBean micManBean) {
        if (micManBean.getList() == null || micManBean.getList().size() == 0) {
            dispatchOrderMangerNum.setVisibility(View.GONE);
        } else {
            if (micManBean.getList().size() > 0) {
                dispatchOrderMangerNum.setVisibility(View.VISIBLE);
                dispatchOrderMangerNum.setText(micManBean.getList().size() + "");
            } else {
                dispatchOrderMangerNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Taking a seat succeeded, so RTC switches to broadcaster.
     */
    @Override
    public void liveBusinessDirectUpMicWheatSuccess() {
        setRtcRoleBroadcast(true);
    }

    /**
     * A failed seat request shows the server message and puts RTC back into the audience role.
     */
    @Override
    public void liveBusinessDirectUpMicWheatError(String message) {
        ToastUtils.showShort(message);
        setRtcRoleAudience();
    }

    /**
     * Once the IM group is joined, the unread private message badge is refreshed via
     * RefreshMsgNumEvent.
     */
    @Override
    public void liveBusinessOnJoinIMGroupSuccess() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }

        EventBus.getDefault().post(new RefreshMsgNumEvent());
    }

    /**
     * Without the IM group the room cannot receive messages, so the user leaves.
     */
    @Override
    public void liveBusinessJoinImGroupError(String message) {
        quiteRoom();
    }

    /**
     * 麦位动作
     *
     * @param userId
     * @param whetherToClose
     */
    @Override
    public void liveBusinessChangeMicAudio(String userId, int whetherToClose) {
        if (userId.equals(SaveData.getInstance().getId())) {
            onRoomCallbackMuteMe(whetherToClose == 0 ? true : false);
            mIvSoundControl.setImageResource(whetherToClose == 0 ? R.mipmap.mike2_off : R.mipmap.mike2_on);
        } else {
            ToastUtils.showShort("操作成功！");
        }
    }

    /**
     * The RTC token marks the end of loading: the overlay and its animation stop once, then IM
     * starts. The IM group join therefore always follows the RTC token.
     */
    @Override
    public void onGetRTCTokenSuccess() {
        if (mViewLoading != null && mViewLoading.getVisibility() == View.VISIBLE) {
            mViewLoading.setVisibility(View.GONE);
            animationDrawable.stop();
        }

        if (mVoiceLiveBusiness != null) {
            mVoiceLiveBusiness.initIM();
        }
    }
    /*-------------------------------- VoiceLiveBusinessCallBack End -------------------------------*/

    @Override
    public void onClickRank(String type) {
    }


    /**
     * The heat value is parsed with StringUtils.toInt and shown as the header's user count.
     */
    @Override
    public void onLiveHeatInfoListener(String heat) {
        mViewHeader.showRoomUserNum(StringUtils.toInt(heat));
    }

    /**
     * Base-class trigger to leave the seat's RTC role. It reuses the private handler with the
     * current user's id.
     */
    @Override
    protected void onLiveRoomMsgSelfStopLinkBack() {
        onLiveRoomMsgSelfStopLinkBack(SaveData.getInstance().getId());
    }

    /**
     * Uses the message's target user id, so only the targeted client leaves RTC broadcasting.
     */
    @Override
    public void onLiveRoomMsgForceLink(CustomMsg customMsg) {
        onLiveRoomMsgSelfStopLinkBack(customMsg.getUser().getId());
    }

    /**
     * Set to true when back is pressed after loading and the room is shrunk to a floating window.
     */
    private boolean isToSmall; // 是否缩小直播间

    /**
     * Opens the room settings editor with the owner, group and room ids and the creator id. If
     * room details have not loaded yet, it shows a toast and opens nothing.
     */
    private void clickLiveRoomSetting() {
        if (!mVoiceLiveBusiness.isInitComplete()) {
            return;
        }
        if (mVoiceLiveBusiness.getRoomInfo().getVoice() != null) {
            VoiceBean voiceBean = mVoiceLiveBusiness.getRoomInfo().getVoice();
            startActivity(new Intent(getNowContext(), RoomSettingActivity.class)
                    .putExtra("model", "edit")
                    .putExtra("userid", voiceBean.getUser_id())
                    .putExtra("groupid", voiceBean.getGroup_id())
                    .putExtra("roomid", voiceBean.getId())
                    .putExtra("create_id", LiveInformation.getInstance().getCreaterId()));
        } else {
            ToastUtils.showLong("点击速度太快，请稍等片刻操作~");
        }
    }

    /**
     * A null callback is replaced with one that only logs the response, so fire-and-forget callers
     * can pass null. The room is identified by getVoiceUserId.
     */
    private void requestHttpApiLeaveMic(String userId, String wheatId, StringCallback callback) {
        StringCallback leaveMicCallback = callback == null ? new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "下麦: " + s);
            }
        } : callback;
        Api.leaveMic(mVoiceLiveBusiness.getVoiceUserId(), wheatId, userId, leaveMicCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo request with RESULT_OK sends anything. imageSize holds the width at index
        // 0 and the height at index 1, and both are sent with the file path.
        if (requestCode == REQUEST_CODE_PHOTO) {
            if (resultCode != RESULT_OK) {
                return;
            }
            Uri dataUri = data.getData();
            int[] imageSize = ImageUtil.getImageSize(dataUri);
            String path = FileUtil.getPathFromUri(dataUri);

            final CustomMsgImage customMsgImage = new CustomMsgImage();
            customMsgImage.setPath(path);
            customMsgImage.setWidth(imageSize[0]);
            customMsgImage.setHeight(imageSize[1]);

            // Sends the picture to the room group. Failure shows the SDK's error text, and upload
            // progress is ignored.
            getLiveIM().sendGroupMsg(customMsgImage, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    LogUtils.d("发送消息成功 msg type:" + customMsgImage.getType());
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtils.showShort("send_message_error s:" + desc);
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        }
    }


    /**
     * With loading finished, back shrinks the room into a floating window and the room stays
     * joined. While the loading overlay is still visible, back stops the animation and finishes
     * the room.
     */
    @Override
    public void onBackPressed() {
        if (mViewLoading.getVisibility() == View.GONE) {
            isToSmall = true;
            initSmallFloatWindows();
        } else {
            animationDrawable.stop();
            finishVoiceActivity();
        }

    }

    /**
     * Coming back from another screen reloads room info if it is loaded, and removes the floating
     * window.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mVoiceLiveBusiness.isInitComplete()) {
            mVoiceLiveBusiness.doRefreshRoomInfo();
        }
        EasyFloat.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending OkGo requests with these tags, so their callbacks do not run against a
        // destroyed activity.
        OkGo.getInstance().cancelTag("getAgoraToken");
        OkGo.getInstance().cancelTag("sendGift");
        OkGo.getInstance().cancelTag("upMic");
        OkGo.getInstance().cancelTag("getLiveRoomInfo");

        // Tears down what setup created: the business layer, the music dialog's registration, the
        // gift and join animations, the network receiver, the header and seat views, then
        // LiveInformation's room state.
        if (mVoiceLiveBusiness != null) {
            mVoiceLiveBusiness.onDestroy();
        }
        if (musicPlayListDialog != null) {
            musicPlayListDialog.unRegister();
            musicPlayListDialog.hide();
            musicPlayListDialog = null;
        }

        if (mViewGiftAnima != null) {
            mViewGiftAnima.stopSvgAHandel();
        }

        if (mGiftItemView != null) {
            mGiftItemView.stopHandel();
        }

        mViewJoinRoomAnim.stop();
        mViewUserJoinRoomAnim.stop();
        // unregisterReceiver throws if the receiver was never registered, for example when loading
        // failed before liveBusinessGetRoomInfoSuccess. The catch ignores that case.
        try {
            unregisterReceiver(mNetworkChangeReceiver);
        } catch (Exception e) {

        }
        mViewHeader.destory();
        mViewRoomCenter.onDestory();
        LiveInformation.getInstance().exitRoom();
    }

}
