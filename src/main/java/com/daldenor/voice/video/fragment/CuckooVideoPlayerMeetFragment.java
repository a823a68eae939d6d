/*
 * Plays one short video from a vertical video feed with Tencent's TXVodPlayer and shows the
 * uploader's avatar, like count, price, title and gift animations. newInstance stores a
 * VideoModelBean in the arguments, and initView reads it back, finds the views, registers a
 * screen-state receiver and attaches the player. It then fetches the video details, but only when
 * this video's id equals VideoRecyclerFragment.select_video_id; a successful reply fills the views
 * and starts playback. EventBus events for page swipes, tab switches and stop requests pause,
 * resume, stop or reload the player, while onPlayEvent hides the cover, loops the clip and drives
 * the seek bar. The visibility of pauseIv doubles as the record of a pause by the user or the
 * system, and onTouchTabChange reads it to decide whether to resume.
 */
package com.daldenor.voice.video.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.newgift.GiftNormalWhiteView;
import com.ixnenor.common.newgift.json.LiveSendGiftBackBean;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.ixnenor.common.utils.VideoLineCommon;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.dialog.GiftBottomDialog;
import com.daldenor.voice.event.CuckooOnTouchShortVideoChangeEvent;
import com.daldenor.voice.event.VideoOnTouchTab;
import com.daldenor.voice.json.JsonRequestDoGetVideo;
import com.daldenor.voice.json.JsonRequestDoPrivateSendGif;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.modle.NormalSendGiftMsg;
import com.daldenor.voice.modle.custommsg.CustomMsgPrivateGift;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.utils.GiftUtils;
import com.daldenor.voice.utils.MusicHeartUtils;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.video.bean.StopVideoBean;
import com.daldenor.voice.video.dialog.ShowPayVideoNetDialog;
import com.daldenor.voice.video.utils.BogoPlayUtils;
import com.daldenor.voice.widget.GiftAnimationContentView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the click handler, it is the player's listener through ITXVodPlayListener; the
 * gift-dialog and music-heart callbacks it implements have empty bodies here.
 */
public class CuckooVideoPlayerMeetFragment extends BaseFragment implements GiftBottomDialog.DoSendGiftListen, MusicHeartUtils.MusicHeartListener, ITXVodPlayListener {
    /**
     * Key under which newInstance stores the bean and initView reads it back.
     */
    public static final String VIDEO_DATA = "VIDEO_DATA";

    private VideoModelBean videoData;
    /**
     * Copied from videoData in initView; sent as the video id in the detail, like and gift
     * requests and compared against the feed's selected id.
     */
    private int videoId;

    @BindView(R.id.video_play_thumb)
    ImageView videoThumb;
    /**
     * Cover laid over the video: shown in initView and on a restart event, hidden by onPlayEvent
     * once the first I-frame arrives.
     */
    private ImageView holder;
    private ImageView giftIv;
    private TextView videoPriceTv;
    private TXCloudVideoView mTXCloudVideoView;

    private CircleImageView thisPlayerImg;
    private TextView sharePlayerNumber;
    private TextView lovePlayerNumber;
    private ImageView lovePlayerImg;
    private ImageView thisPlayerLoveme;

    private boolean isFollowVideo;//是否已点赞该视频
    /**
     * Stays null until the first detail request succeeds; startPlay refuses to play while it is
     * null, and the loop-on-end branch reads its URL.
     */
    private JsonRequestDoGetVideo.VideoData videoInfoData;
    private ProgressBar toLoadVideo;

    private GiftNormalWhiteView giftDialogFragment;

    private boolean pause = false;
    GiftAnimationContentView ll_gift_content;

    @BindView(R.id.svga_view)
    VoiceRoomSvgaView mViewRoomSVGA;

    @BindView(R.id.video_pause_iv)
    ImageView pauseIv;
    @BindView(R.id.video_title_tv)
    TextView videoTitleTv;
    @BindView(R.id.video_content_tv)
    TextView videoContentTv;
    @BindView(R.id.video_player_seek_bar_sb)
    SeekBar seekBar;

    /**
     * The bean travels as a Parcelable in the arguments, so Android can rebuild the fragment with
     * the same data; the argument must be non-null because getId is called here.
     */
    public static CuckooVideoPlayerMeetFragment newInstance(VideoModelBean videoModelBean) {
        CuckooVideoPlayerMeetFragment fragment = new CuckooVideoPlayerMeetFragment();
        Bundle bunde = new Bundle();
        bunde.putParcelable(VIDEO_DATA, videoModelBean);
        Log.e("CuckooVideoPlayerMeet", "intentid=" + videoModelBean.getId());
        fragment.setArguments(bunde);
        return fragment;
    }

    @Override
    protected boolean isRegEvent() {
        return true;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_cuckoo_video_player, container, false);
    }

    @Override
    protected void initView(View baseView) {
        // The arguments must hold VIDEO_DATA, otherwise getParcelable returns null and the next
        // line throws.
        Bundle receiverData = getArguments();
        videoData = receiverData.getParcelable(VIDEO_DATA);
        videoId = videoData.getId();
        Log.e("CuckooVideoPlayerMeet", "initid=" + videoId);
        // The thumbnail covers the player until startPlay succeeds and hides it.
        GlideUtils.loadNotImgToView(videoData.getImg(), videoThumb);

        holder = baseView.findViewById(R.id.holder);
        videoPriceTv = baseView.findViewById(R.id.video_coin_price_tv);
        ll_gift_content = baseView.findViewById(R.id.ll_gift_content);
        giftIv = baseView.findViewById(R.id.iv_gift);
        mTXCloudVideoView = baseView.findViewById(R.id.video_play_video);
        toLoadVideo = baseView.findViewById(R.id.toload_video);


        lovePlayerImg = baseView.findViewById(R.id.love_player_img);
        thisPlayerImg = baseView.findViewById(R.id.this_player_img);
        sharePlayerNumber = baseView.findViewById(R.id.share_player_number);
        lovePlayerNumber = baseView.findViewById(R.id.love_player_number);

        thisPlayerLoveme = baseView.findViewById(R.id.this_player_loveme);
        thisPlayerLoveme.setVisibility(View.GONE);

        // The spinner and cover show while the details load; a successful reply or an error hides
        // the spinner.
        toLoadVideo.setVisibility(View.VISIBLE);
        holder.setVisibility(View.VISIBLE);

        // These two views are not in the @OnClick list, so they are wired by hand to the same
        // onClick switch.
        baseView.findViewById(R.id.call_player_btn).setOnClickListener(this);
        thisPlayerImg.setOnClickListener(this);

        // Starts the gift animation area before any gift from toRewardDynamic can be pushed into
        // it.
        ll_gift_content.startHandel();
        // 创建一个锁屏广播接收器
        screenReceiver = new ScreenBroadcastReceiver();
        // 创建一个意图过滤器
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);// 添加锁屏广播动作
        filter.addAction(Intent.ACTION_SCREEN_ON);// 添加开屏广播动作
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.CATEGORY_HOME);
        // 注册广播接收器
        Objects.requireNonNull(getActivity()).getApplicationContext().registerReceiver(screenReceiver, filter);
        // initLive must come before requestUserByVideo, because a successful reply calls
        // startPlay, which uses mTXVodPlayer.
        initLive();
        requestUserByVideo();
        // Started here and stopped by onDestorySvga in onDestroy.
        onRegeistSvga();
    }

    @Override
    protected void initDate(View baseView) {

    }

    @Override
    protected void initSet(View baseView) {

    }

    @Override
    protected void initDisplayData(View container) {

    }

    public void onRegeistSvga() {
        mViewRoomSVGA.startSvgAHandel();
    }

    public void onDestorySvga() {
        if (null != mViewRoomSVGA) {
            mViewRoomSVGA.stopSvgAHandel();
        }
    }

    /**
     * Attaches the player to this fragment's video view and makes this fragment the listener, so
     * onPlayEvent receives its events.
     */
    private void initLive() {
        mTXVodPlayer = BogoPlayUtils.getVodPlayer(getContext());
        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        mTXVodPlayer.setVodListener(this);
    }

    @Override
    @OnClick({R.id.video_play_close, R.id.iv_gift, R.id.love_player_img, R.id.video_play_video, R.id.chat_with_ll, R.id.play_with_ll, R.id.video_play_more_iv})
    public void onClick(View v) {
        // Every branch that leaves the page or opens a profile, order or chat first pauses the
        // player and shows the pause icon, so the video does not keep playing behind the new
        // screen.
        switch (v.getId()) {
            case R.id.video_play_close:
                getActivity().finish();
                break;
            case R.id.love_player_img:
                clickLoveVideo();
                break;
            case R.id.this_player_img:
                mTXVodPlayer.pause();
                pauseIv.setVisibility(View.VISIBLE);
                toThisPlayer();
                break;
            case R.id.video_play_more_iv:
                showFloatMeun();
                break;
            // The tap toggles playback, and the pause icon's visibility records the choice for
            // onTouchTabChange.
            case R.id.video_play_video:
                if (mTXVodPlayer.isPlaying()) {
                    mTXVodPlayer.pause();
                    pauseIv.setVisibility(View.VISIBLE);
                } else {
                    mTXVodPlayer.resume();
                    pauseIv.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_gift:
                showSendGiftView();
                break;
            case R.id.call_player_btn:
                callPlayer();
                break;
            case R.id.play_with_ll:
                mTXVodPlayer.pause();
                pauseIv.setVisibility(View.VISIBLE);
                Common.toBuyAccompanyOrder(getContext(),""+videoData.getUid());
                break;
            case R.id.chat_with_ll:
                mTXVodPlayer.pause();
                pauseIv.setVisibility(View.VISIBLE);
                Common.startPrivatePage(getContext(), "" + videoData.getUid());
                break;
        }
    }

    /**
     * Share sheet for the uploader, with the block button turned off and the invite link from
     * CommonUtils as the share URL.
     */
    private void showFloatMeun() {
        TargetUserData targetUserData = new TargetUserData();
        targetUserData.setUid("" + videoData.getUid());
        targetUserData.setHaveBlackBtn(false);
        CuckooShareDialog shareDialog = new CuckooShareDialog(getContext(), targetUserData, "");
        shareDialog.setShareUrl(CommonUtils.getShareInviteUrl());
        shareDialog.show();
    }

    private void toThisPlayer() {
        // Returns without navigating when the uploader id is 0.
        if (videoData.getUid() == 0 || TextUtils.isEmpty("" + videoData.getUid())) {
            return;
        }
        Common.jumpUserPage(getContext(), "" + videoData.getUid());
    }

    private void callPlayer() {
        VideoLineCommon.callVideo(getActivity(), "" + videoData.getUid(), 0);
    }

    /**
     * The liked icon is set before the request. On code 1 the icon is set from the old flag and
     * the flag flips, e.g. false gives zan_se and the flag becomes true, and true gives zan_un and
     * the flag becomes false. Any other code only shows the message.
     */
    private void clickLoveVideo() {
        lovePlayerImg.setImageResource(R.mipmap.zan_se);
        Api.doFollowVideo(uId, uToken, "" + videoId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (jsonRequestBase.getCode() == 1) {
                    if (isFollowVideo) {
                        lovePlayerImg.setImageResource(R.mipmap.zan_un);
                    } else {
                        lovePlayerImg.setImageResource(R.mipmap.zan_se);
                    }
                    isFollowVideo = !isFollowVideo;
                    // Re-fetches the counts so the like number matches the server after a toggle.
                    getLoveShareNum();
                    showToastMsg(getContext(), jsonRequestBase.getMsg());
                } else {
                    showToastMsg(getContext(), jsonRequestBase.getMsg());
                }
            }
        });
    }

    //获取点赞和分享
    private void getLoveShareNum() {
        // Updates only the like and share counts; an error just hides the spinner.
        Api.doGetVideo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), "" + videoId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("doGetVideo", s);
                JsonRequestDoGetVideo jsonRequestDoGetVideo = JsonRequestDoGetVideo.getJsonObj(s, JsonRequestDoGetVideo.class);
                if (jsonRequestDoGetVideo.getCode() == 1) {
                    JsonRequestDoGetVideo.VideoData data = jsonRequestDoGetVideo.getData();
                    lovePlayerNumber.setText("" + data.getFollow_num());
                    sharePlayerNumber.setText("" + data.getShare());
                } else {
                    showToastMsg(getContext(), jsonRequestDoGetVideo.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                toLoadVideo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads details for the selected video only. With select_video_id 42, a fragment whose videoId
     * is 42 requests and plays, while one with 43 returns at once, so off-screen pages neither
     * load nor play.
     */
    private void requestUserByVideo() {
        Log.e("doGetVideo", VideoRecyclerFragment.select_video_id + "==" + StringUtils.toInt(videoId));
        if (VideoRecyclerFragment.select_video_id != StringUtils.toInt(videoId)) {
            return;
        }
        Api.doGetVideo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), "" + videoId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("doGetVideo", s);
                // The reply can arrive after the fragment is detached; getString and getContext
                // below need it attached.
                if (!isAdded()) {
                    return;
                }
                JsonRequestDoGetVideo jsonRequestDoGetVideo = JsonRequestDoGetVideo.getJsonObj(s, JsonRequestDoGetVideo.class);
                if (jsonRequestDoGetVideo.getCode() == 1) {
                    toLoadVideo.setVisibility(View.GONE);
                    videoInfoData = jsonRequestDoGetVideo.getData();
                    // The avatar is loaded only when ApiUtils accepts the URL, otherwise the view
                    // keeps whatever it had.
                    if (ApiUtils.isTrueUrl(videoInfoData.getAvatar())) {
                        GlideUtils.loadAvatarImgToView(Utils.getCompleteImgUrl(videoInfoData.getAvatar()), thisPlayerImg);
                    }
                    // is_follow arrives as a string; only a parsed value of 1 counts as liked, and
                    // this seeds the flag that clickLoveVideo flips.
                    isFollowVideo = StringUtils.toInt(videoInfoData.getIs_follow()) == 1;
                    if (isFollowVideo) {
                        lovePlayerImg.setImageResource(R.mipmap.zan_se);
                    } else {
                        lovePlayerImg.setImageResource(R.mipmap.zan_un);
                    }
                    lovePlayerNumber.setText("" + videoInfoData.getFollow_num());
                    // The price reads coin, then the currency name, then the per-minute string,
                    // e.g. "10" plus the currency name plus the minute text; an empty coin shows
                    // the literal "视频".
                    if (!TextUtils.isEmpty(videoInfoData.getCoin())) {
                        videoPriceTv.setText(videoInfoData.getCoin() + ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute));
                    } else {
                        videoPriceTv.setText("视频");
                    }
                    videoTitleTv.setText(videoInfoData.getUser_nickname());
                    videoContentTv.setText(videoInfoData.getTitle());

                    // Called last, after videoInfoData is set, because startPlay returns false
                    // while it is null.
                    startPlay();
                } else if (jsonRequestDoGetVideo.getCode() == 10020) {
                    ShowPayVideoNetDialog payVideoNetDialog = new ShowPayVideoNetDialog(getContext(), videoData);
                    payVideoNetDialog.setDialogClickCallback(new ShowPayVideoNetDialog.DialogClickCallback() {
                        @Override
                        public void onClickLeft() {
                            getActivity().finish();
                        }

                        @Override
                        public void onClickRight() {
                        }
                    });
                    payVideoNetDialog.show();
                } else {
                    showToastMsg(getContext(), jsonRequestDoGetVideo.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                toLoadVideo.setVisibility(View.GONE);
                Log.e("doGetVideo", e.toString());
            }
        });
    }

    /**
     * Set in initLive; the pause, resume and event handlers call it without a null check, so
     * initView must have run first.
     */
    private TXVodPlayer mTXVodPlayer;
    private ScreenBroadcastReceiver screenReceiver;
    /**
     * Set by a successful startPlay and cleared by stopPlay; onTouchTabChange uses it to choose
     * between resume and a fresh startPlay.
     */
    private boolean mVideoIsPlay = false;//是否已开始播放
    /**
     * Returns false when details are missing or the player returns a non-zero code, leaving the
     * thumbnail visible. On success it hides the pause icon and thumbnail, while the cover stays
     * until onPlayEvent hides it.
     */
    private boolean startPlay() {
        if (videoInfoData == null) {
            return false;
        }
        int result = mTXVodPlayer.startPlay(videoInfoData.getVideo_url());
        if (result != 0) {
            return false;
        }
        pauseIv.setVisibility(View.GONE);
        videoThumb.setVisibility(View.GONE);
        mVideoIsPlay = true;
        return true;
    }

    /**
     * With false the last frame stays on screen, as a page swipe uses; onDestroy calls the player
     * directly with true.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
            mVideoIsPlay = false;
        }
    }

    /**
     * Each call builds a new panel and replaces the field, which toRewardDynamic later uses to
     * refresh the gift bag. The "2" passed here is also passed to toReSendGift.
     */
    protected void showSendGiftView() {
        giftDialogFragment = new GiftNormalWhiteView(getContext(), "" + videoData.getUid(), "2");
        giftDialogFragment.setDoSendGiftListen(new GiftNormalWhiteView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String num, String giftId, boolean isGiftPack) {
                toRewardDynamic(num, giftId, isGiftPack);
            }
        });
        giftDialogFragment.show(getFragmentManager(), "");
    }

    @Override
    public void onSuccess(JsonRequestDoPrivateSendGif mJsonData) {

    }

    @Override
    public void onMusicHeartListener() {

    }

    /**
     * The endpoint depends on where the gift comes from: normal sending or the gift bag.
     */
    public void toRewardDynamic(String nums, String boxGiftId, boolean isGiftPack) {
        String url = "";
        if (!isGiftPack) {
            //普通送礼
            url = "/gift_api/send_gift_giving";
        } else {
            //礼物包
            url = "/gift_api/send_gift_bag_giving";
        }
        Api.toReSendGift(url, "" + videoData.getUid(), "2", "" + videoId, nums, boxGiftId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveSendGiftBackBean reSendGiftBack = new Gson().fromJson(s, LiveSendGiftBackBean.class);
                // On code 1 it refreshes the bag, turns the reply into a gift message for the
                // animation area, and queues an SVGA animation only when the reply names a
                // non-empty prop_svga. Any other code shows the server message.
                if (reSendGiftBack.getCode() == 1) {
                    CustomMsgPrivateGift customMsgPrivateGift = new CustomMsgPrivateGift();
                    giftDialogFragment.requestBagData();
                    customMsgPrivateGift.fillData(reSendGiftBack.getData());
                    if (null != ll_gift_content) {
                        pushGiftMsg(customMsgPrivateGift);
                    }
                    String svga = reSendGiftBack.getData().getProp_svga();
                    if (!TextUtils.isEmpty(svga)) {
                        NormalSendGiftMsg normalSendGiftMsg = new NormalSendGiftMsg();
                        normalSendGiftMsg.setSvga(svga);
                        mViewRoomSVGA.addSvgAGiftMsg(normalSendGiftMsg);
                    }
                } else {
                    ToastUtils.showLong(reSendGiftBack.getMsg());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVideoEvent(StopVideoBean msg) {
        // A state of 1 stops the video and keeps the last frame. A state of 0 starts it again and
        // shows the cover until the next first I-frame. Any other state is ignored.
        if (msg.getStates() == 1) {
            Log.i("TAG---------------", "停止");
            // Calls the player directly rather than stopPlay, so mVideoIsPlay keeps its value.
            mTXVodPlayer.stopPlay(false);
        } else if (msg.getStates() == 0) {
            Log.i("TAG---------------", "开始");
            startPlay();
            holder.setVisibility(View.VISIBLE);
            Log.i("TAAAF----------", "onResume: ");
        }
    }

    /**
     * Runs on the main thread for every swipe: the fragment showing the selected video reloads its
     * details, which start playback; every other fragment stops and keeps its last frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTouchPageChange(CuckooOnTouchShortVideoChangeEvent pageChangeEvent) {
        if (VideoRecyclerFragment.select_video_id == StringUtils.toInt(videoId)) {
            if (mTXCloudVideoView != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        requestUserByVideo();
                    }
                }).start();
            }
        } else {
            stopPlay(false);
        }
    }

    /**
     * With isPlay false it always pauses. With isPlay true: a visible pause icon keeps it paused;
     * otherwise a player that has started resumes, and one that never started is started only when
     * the event is not from the bottom tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTouchTabChange(VideoOnTouchTab tabChangeEvent) {
        if (!tabChangeEvent.isPlay()) {
            mTXVodPlayer.pause();
        } else {
            if (pauseIv.getVisibility() == View.VISIBLE) {
                mTXVodPlayer.pause();
            } else {
                if (mVideoIsPlay) {
                    mTXVodPlayer.resume();
                } else {
                    if (!tabChangeEvent.isBottomTab()) {
                        startPlay();
                    }
                }
            }
        }
    }

    /**
     * Nothing is resumed here; playback comes back through a tab event or a tap on the video.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Showing the pause icon here means a later tab event with isPlay true keeps the video
        // paused until the user taps it.
        super.onPause();
        mTXVodPlayer.pause();
        pauseIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        Log.i("event", "onPlayEvent: " + event);
        // Hides the cover once the first I-frame arrives, so the thumbnail never gives way to a
        // black frame.
        if (holder.getVisibility() == View.VISIBLE && event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            holder.setVisibility(View.GONE);
        }
        if (pause && event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            holder.setVisibility(View.GONE);
            pause = false;
        }
        // 播放结束后从头循环播放
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Restarts from the same URL; videoInfoData is non-null here because playback was
            // started from it.
            mTXVodPlayer.startPlay(videoInfoData.getVideo_url());
        }
        // Each progress tick resets the bar's range and position; e.g. duration 30 and progress 12
        // show the bar at 12 of 30. Progress events also hide a leftover pause icon.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            seekBar.setMax(duration);
            seekBar.setProgress(progress);
            if (pauseIv.getVisibility()==View.VISIBLE){
                pauseIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner class so it can reach the player and pause icon. Only screen-off does anything: it
     * pauses and shows the icon, which keeps tab events from resuming playback. Screen-on and
     * unlock are ignored.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {// 锁屏
                mTXVodPlayer.pause();
                pauseIv.setVisibility(View.VISIBLE);
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {// 开屏
            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {// 解锁
            }
        }
    }

    /**
     * Stops playback and clears the last frame, releases the video view, stops the SVGA handler,
     * and unregisters the receiver from the application context it was registered with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }
        onDestorySvga();
        if (screenReceiver != null) {
            Objects.requireNonNull(getActivity()).getApplicationContext().unregisterReceiver(screenReceiver);
        }
    }

    /**
     * Converts the private-gift message into an animation model through GiftUtils and queues it in
     * the gift area, skipping this when the area is null.
     */
    private void pushGiftMsg(CustomMsgPrivateGift customMsgPrivateGift) {
        GiftAnimationModel giftAnimationModel = GiftUtils.getGiftModel(customMsgPrivateGift);
        if (null != ll_gift_content) {
            ll_gift_content.addGift(giftAnimationModel);
        }
    }

    /**
     * Network status reports from the player are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }
}
