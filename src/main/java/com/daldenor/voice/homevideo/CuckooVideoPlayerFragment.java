/*
 * Fetches the video's details with Api.doGetVideo when fetchData runs. It then shows the like
 * state, like count and price, and starts the TXVodPlayer that initView bound to the cloud view
 * with this fragment as listener. Player events hide the cover, restart the video when it ends and
 * drive the seek bar. A like goes through doFollowVideo, flips the local like state and then
 * refetches only the count. A gift goes from GiftNormalWhiteView's send callback to toReSendGift,
 * and the reply feeds the floating gift view and the SVGA view. onPause pauses playback; onDestroy
 * stops the player, destroys the video view and stops the SVGA handler.
 */
package com.daldenor.voice.homevideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.newgift.GiftNormalWhiteView;
import com.ixnenor.common.newgift.json.LiveSendGiftBackBean;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.json.JsonRequestDoGetVideo;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.modle.NormalSendGiftMsg;
import com.daldenor.voice.modle.custommsg.CustomMsgPrivateGift;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.utils.GiftUtils;
import com.daldenor.voice.video.dialog.ShowPayVideoNetDialog;
import com.daldenor.voice.video.utils.BogoPlayUtils;
import com.daldenor.voice.widget.GiftAnimationContentView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One page of a user's short videos (argument "VIDEO_DATA", a VideoModelBean): the cover until the
 * video plays, the price, the like count, and like / gift / share / more / chat / play-with. The
 * video is loaded through Api.doGetVideo; a paid one asks to recharge first. Views and clicks are
 * bound by CuckooVideoPlayerFragment_ViewBinding.
 */
public class CuckooVideoPlayerFragment extends BaseFragment implements ITXVodPlayListener {

    /**
     * Package-private so the binder can assign them; initView dereferences holder, pauseIv,
     * ll_gift_content and mViewRoomSVGA, so binding must happen before it.
     */
    SeekBar seekBar;
    TextView tv_look_count;
    TextView videoPriceTv;
    ImageView giftIv;
    ImageView backIv;
    ImageView pauseIv;
    ImageView holder;
    GiftAnimationContentView ll_gift_content;
    VoiceRoomSvgaView mViewRoomSVGA;

    /**
     * Comes from the "VIDEO_DATA" argument. When it is null, requestVideo, showShare,
     * clickLoveVideo and showSendGiftView return early.
     */
    private VideoModelBean videoData;
    /**
     * Stays null until the first successful doGetVideo; the replay in onPlayEvent depends on it.
     */
    private JsonRequestDoGetVideo.VideoData videoInfoData;
    private TXVodPlayer mTXVodPlayer;
    private TXCloudVideoView mTXCloudVideoView;
    private ImageView lovePlayerImg;
    /**
     * Local like state, set from is_follow and flipped after each accepted like request without
     * re-reading the server.
     */
    private boolean isFollowVideo;
    private GiftNormalWhiteView giftDialogFragment;

    @Override
    protected int getRes() {
        return R.layout.fragment_cuckoo_video_player_home;
    }

    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        // A missing Bundle or key leaves videoData null; the cover then keeps whatever holder
        // already shows.
        videoData = args == null ? null : (VideoModelBean) args.getParcelable("VIDEO_DATA");
        mTXCloudVideoView = view.findViewById(R.id.video_play_video);
        lovePlayerImg = view.findViewById(R.id.love_player_img);
        if (videoData != null) {
            GlideUtils.loadImgToView(videoData.getImg(), holder);
        }
        // The cover stays up until onPlayEvent sees the first frame or the start of playback.
        holder.setVisibility(View.VISIBLE);
        pauseIv.setVisibility(View.GONE);
        // Starts the gift-animation and SVGA queues that sendGift feeds; onDestroy stops the SVGA
        // one.
        ll_gift_content.startHandel();
        mViewRoomSVGA.startSvgAHandel();
        // Binding the view and listener here means every player event reaches onPlayEvent.
        mTXVodPlayer = BogoPlayUtils.getVodPlayer(getContext());
        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        mTXVodPlayer.setVodListener(this);
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    public void fetchData() {
        requestVideo();
    }

    private void requestVideo() {
        if (videoData == null) {
            return;
        }
        Api.doGetVideo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), "" + videoData.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Drops replies that arrive after the fragment is detached, since getString and
                // getContext need it attached.
                if (!isAdded()) {
                    return;
                }
                JsonRequestDoGetVideo result = JsonRequestDoGetVideo.getJsonObj(s, JsonRequestDoGetVideo.class);
                if (result.getCode() == 1) {
                    videoInfoData = result.getData();
                    // Only an is_follow that converts to 1 counts as liked; anything else shows
                    // the unliked icon.
                    isFollowVideo = StringUtils.toInt(videoInfoData.getIs_follow()) == 1;
                    lovePlayerImg.setImageResource(isFollowVideo ? R.mipmap.zan_se : R.mipmap.zan_un);
                    tv_look_count.setText(videoInfoData.getFollow_num());
                    // A coin of "5" shows as "5", then the currency name from ConfigModel, then
                    // the minute string; an empty coin shows the free text.
                    if (!TextUtils.isEmpty(videoInfoData.getCoin())) {
                        videoPriceTv.setText(videoInfoData.getCoin() + ConfigModel.getInitData().getCurrency_name() + getString(R.string.minute));
                    } else {
                        videoPriceTv.setText(R.string.video_player_free);
                    }
                    // The pause icon is hidden only when startPlay returns 0.
                    if (mTXVodPlayer.startPlay(videoInfoData.getVideo_url()) == 0) {
                        pauseIv.setVisibility(View.GONE);
                    }
                } else if (result.getCode() == 10020) {
                    ShowPayVideoNetDialog payDialog = new ShowPayVideoNetDialog(getContext(), videoData);
                    payDialog.setDialogClickCallback(new ShowPayVideoNetDialog.DialogClickCallback() {
                        @Override
                        public void onClickLeft() {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onClickRight() {
                        }
                    });
                    payDialog.show();
                } else {
                    // Any other code only shows the server message; the player is not started.
                    showToastMsg(getContext(), result.getMsg());
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_back_iv:
            case R.id.video_play_close:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.video_play_video:
                // A tap on the video toggles between pause and resume based on the player's
                // current state, and keeps the pause icon in step.
                if (mTXVodPlayer.isPlaying()) {
                    mTXVodPlayer.pause();
                    pauseIv.setVisibility(View.VISIBLE);
                } else {
                    mTXVodPlayer.resume();
                    pauseIv.setVisibility(View.GONE);
                }
                break;
            case R.id.love_player_img:
                clickLoveVideo();
                break;
            case R.id.iv_gift:
                showSendGiftView();
                break;
            case R.id.ll_share:
            case R.id.video_play_more_iv:
                showShare();
                break;
            // Playback is paused before leaving for the chat or order screen, so the video does
            // not keep playing behind it.
            case R.id.chat_with_ll:
                pause();
                Common.startPrivatePage(getContext(), "" + videoData.getUid());
                break;
            case R.id.play_with_ll:
                pause();
                Common.toBuyAccompanyOrder(getContext(), "" + videoData.getUid());
                break;
            default:
                break;
        }
    }

    private void pause() {
        mTXVodPlayer.pause();
        pauseIv.setVisibility(View.VISIBLE);
    }

    private void showShare() {
        if (videoData == null) {
            return;
        }
        // Both id and uid carry the video owner's uid, and the block button is hidden; the video
        // id is passed separately.
        TargetUserData targetUserData = new TargetUserData();
        targetUserData.setId("" + videoData.getUid());
        targetUserData.setUid("" + videoData.getUid());
        targetUserData.setHaveBlackBtn(false);
        CuckooShareDialog shareDialog = new CuckooShareDialog(getContext(), targetUserData, "" + videoData.getId());
        shareDialog.setShareUrl(CommonUtils.getShareInviteUrl());
        shareDialog.show();
    }

    private void clickLoveVideo() {
        if (videoData == null) {
            return;
        }
        // uId and uToken are the inherited session fields. The local state flips and the count is
        // refetched only on code 1; the message is toasted either way.
        Api.doFollowVideo(uId, uToken, "" + videoData.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase result = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (result.getCode() == 1) {
                    isFollowVideo = !isFollowVideo;
                    lovePlayerImg.setImageResource(isFollowVideo ? R.mipmap.zan_se : R.mipmap.zan_un);
                    requestVideoCounts();
                }
                showToastMsg(getContext(), result.getMsg());
            }
        });
    }

    /** Reloads the like count after a like. */
    private void requestVideoCounts() {
        // Repeats the details request but uses only follow_num, leaving the like icon and the
        // player untouched.
        Api.doGetVideo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), "" + videoData.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoGetVideo result = JsonRequestDoGetVideo.getJsonObj(s, JsonRequestDoGetVideo.class);
                if (result.getCode() == 1 && tv_look_count != null) {
                    tv_look_count.setText(result.getData().getFollow_num());
                }
            }
        });
    }

    private void showSendGiftView() {
        // A FragmentManager is needed to show the gift dialog, so without one the tap does
        // nothing.
        if (videoData == null || getFragmentManager() == null) {
            return;
        }
        giftDialogFragment = new GiftNormalWhiteView(getContext(), "" + videoData.getUid(), "2");
        giftDialogFragment.setDoSendGiftListen(new GiftNormalWhiteView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String num, String giftId, boolean isGiftPack) {
                sendGift(num, giftId, isGiftPack);
            }
        });
        giftDialogFragment.show(getFragmentManager(), "");
    }

    private void sendGift(String num, String giftId, boolean isGiftPack) {
        // The isGiftPack flag from the dialog picks the bag endpoint over the regular gift
        // endpoint.
        String url = isGiftPack ? "/gift_api/send_gift_bag_giving" : "/gift_api/send_gift_giving";
        Api.toReSendGift(url, "" + videoData.getUid(), "2", "" + videoData.getId(), num, giftId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveSendGiftBackBean back = new Gson().fromJson(s, LiveSendGiftBackBean.class);
                // A rejected send shows a long toast and skips both animations.
                if (back.getCode() != 1) {
                    ToastUtils.showLong(back.getMsg());
                    return;
                }
                if (giftDialogFragment != null) {
                    // Reloads the dialog's bag data after a successful send.
                    giftDialogFragment.requestBagData();
                }
                CustomMsgPrivateGift msg = new CustomMsgPrivateGift();
                // The reply data is wrapped as a private-gift message and converted by GiftUtils
                // into the model the floating gift view queues.
                msg.fillData(back.getData());
                if (ll_gift_content != null) {
                    ll_gift_content.addGift(GiftUtils.getGiftModel(msg));
                }
                // The SVGA animation is queued only when the reply carries a non-empty prop_svga.
                String svga = back.getData().getProp_svga();
                if (!TextUtils.isEmpty(svga) && mViewRoomSVGA != null) {
                    NormalSendGiftMsg svgaMsg = new NormalSendGiftMsg();
                    svgaMsg.setSvga(svga);
                    mViewRoomSVGA.addSvgAGiftMsg(svgaMsg);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTXVodPlayer != null) {
            // pause also shows the pause icon, so the page comes back paused and needs a tap to
            // resume.
            pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }
        if (mViewRoomSVGA != null) {
            mViewRoomSVGA.stopSvgAHandel();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // The cover is hidden on whichever comes first, the first key frame or the start of
        // playback.
        if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME || event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            holder.setVisibility(View.GONE);
        }
        // At the end of playback the same URL is started again, which loops the video. This needs
        // videoInfoData from a successful fetch.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END && videoInfoData != null) {
            mTXVodPlayer.startPlay(videoInfoData.getVideo_url());
        }
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Duration sets the bar's maximum and progress its position, both read from the event
            // Bundle in the same units.
            seekBar.setMax(param.getInt(TXLiveConstants.EVT_PLAY_DURATION));
            seekBar.setProgress(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS));
        }
    }

    /**
     * Network status reports from the player are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }
}
