/*
 * Shows a vertically swiped feed of short videos, either a general feed or one user's videos, with
 * a single player that moves from page to page. initView reads the arguments, builds the player
 * and asks for the first page of data; setVideoData appends each result and, once the requested
 * start index is loaded, builds the pager and starts playback. Page changes call startPlay,
 * request the next page five items before the end, and pause or resume preloading while scrolling.
 * Item buttons call the server for likes, follows, gifts and deletion, then update the matching
 * mVideoList entry and refresh only the attached page with that position.
 */
package com.daldenor.voice.video.meetvideo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestsBeastFriend;
import com.ixnenor.common.newgift.GiftNormalWhiteView;
import com.ixnenor.common.newgift.json.LiveSendGiftBackBean;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.StringUtils;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.json.JsonRequestsHomePageVideo;
import com.daldenor.voice.json.JsonRequestsVideo;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.modle.NormalSendGiftMsg;
import com.daldenor.voice.modle.VideoNetBean;
import com.daldenor.voice.modle.custommsg.CustomMsgPrivateGift;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.utils.GiftUtils;
import com.daldenor.voice.video.meetvideo.adaper.TiktokPageAdapter;
import com.daldenor.voice.video.meetvideo.cache.PreloadManager;
import com.daldenor.voice.video.meetvideo.cache.ProxyVideoCacheManager;
import com.daldenor.voice.video.meetvideo.contro.TikTokController;
import com.daldenor.voice.video.meetvideo.utils.Utils;
import com.daldenor.voice.video.meetvideo.view.VerticalViewPager;
import com.daldenor.voice.widget.GiftAnimationContentView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 视频页面
 */
public class TikTokVideoFragment extends BaseFragment {


    /**
     * Filled in by TikTokVideoFragment_ViewBinding; each child page view carries a
     * TiktokPageAdapter.ViewHolder as its tag, which startPlay, notifiLove and notifiUserFollow
     * rely on.
     */
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;
    @BindView(R.id.ll_gift_content)
    GiftAnimationContentView ll_gift_content;
    @BindView(R.id.layout_empty_rl)
    LinearLayout layoutEmptyLl;


    /**
     * Fetched in initView before the first request, because startPlay and the page listener both
     * use it.
     */
    private PreloadManager mPreloadManager;
    private TikTokController mController;

    /**
     * Passed to the adapter once; it is cleared only when page 1 loads and is otherwise appended
     * to, so the positions that button callbacks hold keep pointing at the same entries.
     */
    private final List<VideoModelBean> mVideoList = new ArrayList<>();
    /**
     * Index the player was last attached to, set only by startPlay after it finds a matching page;
     * onPageSelected compares against it to ignore a page that is already playing.
     */
    private int mCurPos;
    private GiftNormalWhiteView giftDialogFragment;


    /**
     * The one player for every page; startPlay releases it and detaches it from its old container
     * before adding it to the new one.
     */
    private VideoView mVideoView;
    /**
     * 1-based page number for the next request; page 1 also shows the loading dialog and clears
     * the list in setVideoData.
     */
    private int videoPage = 1;
    /**
     * Null until the first playable load; initViewPager checks for null so it builds the pager
     * only once, and toPlayVideo uses it to choose between the pager's item and the requested
     * start index.
     */
    private TiktokPageAdapter mTiktokAdapter;
    private boolean isOnlyUserVideo;
    private String toUserId;
    /**
     * Requested start index from the arguments; setVideoData keeps requesting pages until the list
     * is longer than this.
     */
    private int currentPosi = 0;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_tiktok2, container, false);
    }

    @Override
    protected void initView(View view) {

        // Arguments are optional; without them the general feed is shown, starting at index 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            //当前播放的位置，默认都是第一个
            currentPosi = arguments.getInt("current", 0);
            //是否只显示当前人的视频
            isOnlyUserVideo = arguments.getBoolean("isOnlyUserVideo", false);
            if (isOnlyUserVideo) {
                toUserId = arguments.getString("toUserId");
            }
        }
        mPreloadManager = PreloadManager.getInstance(getContext());
        initVideoView();
        // true lets the first load that reaches the start index build the pager and start playing.
        getVideoData(true);
        ll_gift_content.startHandel();
        svga_view.startSvgAHandel();
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        // Built once here and never recreated; looping makes each video restart when it ends.
        mVideoView = new VideoView<>(getContext());
        mVideoView.setLooping(true);
        mVideoView.setPlayerFactory(IjkPlayerFactory.create());

        //根据视频尺寸，调整视频画面与 View 的比例，可选值：
        //SCREEN_SCALE_DEFAULT
        //SCREEN_SCALE_16_9
        //SCREEN_SCALE_4_3
        //SCREEN_SCALE_MATCH_PARENT
        //SCREEN_SCALE_ORIGINAL
        //SCREEN_SCALE_CENTER_CROP
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        // The controller is shared like the player; startPlay adds each page's TikTokView to it
        // when that page begins playing.
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The null guard makes the setup run once; later loads only call notifyDataSetChanged in
        // setVideoData.
        if (mTiktokAdapter == null) {
            mTiktokAdapter = new TiktokPageAdapter(mVideoList);
            mViewPager.setAdapter(mTiktokAdapter);
            mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The start item is set before the listener is attached, so this jump does not reach
            // onPageSelected; toPlayVideo starts playback for it instead.
            mViewPager.setCurrentItem(currentPosi);
            // Keeps up to three pages on each side attached, so startPlay and the notify methods
            // can find neighbouring pages among the pager's children.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                // Page index when the current drag began, captured in onPageScrollStateChanged.
                private int mCurItem;
                private boolean mIsReverseScroll;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // While dragging, position is the page before the scroll offset. Example: the
                    // drag began on 4 and position reports 3, so the scroll is backwards; position
                    // 4 returns early and leaves the last direction unchanged.
                    if (position == mCurItem) {
                        return;
                    }
                    mIsReverseScroll = position < mCurItem;
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // A selection equal to the playing index is ignored, so the same page is never
                    // restarted.
                    if (position == mCurPos) return;
                    startPlay(position);
                    // The next page is asked for when the fifth item from the end is selected.
                    // Example: 20 loaded, selecting index 15 requests page 2 with isCanPlay false,
                    // so the result is only appended and the adapter refreshed.
                    if (position == (mVideoList.size() - 5)) {
                        videoPage++;
                        getVideoData(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        mCurItem = mViewPager.getCurrentItem();
                    }
                    // Preloading resumes only once the pager settles and is paused while dragging
                    // or settling; both calls pass mCurPos, which onPageSelected may already have
                    // moved.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                    } else {
                        mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                    }
                }
            });

            // Each callback receives an adapter position and indexes mVideoList directly with it.
            mTiktokAdapter.setItemClickListener(new TiktokPageAdapter.ItemClickListener() {
                @Override
                public void HeadImgClickListener(int posi) {
                    toThisPlayer(mVideoList.get(posi));
                }

                @Override
                public void LoveClickListener(int posi) {
                    clickLoveVideo(mVideoList.get(posi),posi);
                }

                @Override
                public void GiftClickListener(int posi) {
                    showSendGiftView(mVideoList.get(posi));
                }

                @Override
                public void ChatClickListener(int posi) {
                    Common.startPrivatePage(getContext(), mVideoList.get(posi).getUid() + "");
                }

                @Override
                public void PlayClickListener(int posi) {
                    Common.toBuyAccompanyOrder(getContext(),"" + mVideoList.get(posi).getUid());
                }

                @Override
                public void MoreClickListener(int posi) {
                    showFloatMeun(mVideoList.get(posi));
                }

                @Override
                public void FollowClickListener(int posi) {
                    doLoveUser("" + mVideoList.get(posi).getUid(), posi);
                }

                @Override
                public void BackClickListener() {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * 开始播放
     *
     * @param position 位置
     */
    private void startPlay(int position) {
        // Only attached children are searched; if none has this position, nothing plays and
        // mCurPos stays as it was.
        int count = mViewPager.getChildCount();
        Log.e("startPlay", "" + count);
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokPageAdapter.ViewHolder viewHolder = (TiktokPageAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;

            // Release stops the previous video, and removing the view from its parent is required
            // because addView throws for a view that already has a parent.
            mVideoView.release();
            Utils.removeViewFormParent(mVideoView);

            VideoModelBean tiktokBean = mVideoList.get(position);
            // The preload manager supplies the URL that is actually played, in place of the raw
            // video_url.
            String proxyUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideo_url());
            Log.e("startPlay", "position: " + position + "  url: " + proxyUrl);
            mVideoView.setUrl(proxyUrl);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Index 0 puts the player below the page's other children in the container.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
            break;
        }
    }

    /**
     * 修改点赞图标
     *
     * @param position 位置
     */
    private void notifiLove(int position) {
        // Redraws the like icon and count only if the page at this position is attached; otherwise
        // only the list entry holds the new values.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokPageAdapter.ViewHolder viewHolder = (TiktokPageAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;

            VideoModelBean tiktokBean = mVideoList.get(position);
            // is_follow holds the like flag here; 1 draws the liked icon and any other value the
            // unliked one.
            boolean isLove = StringUtils.toInt(tiktokBean.getIs_follow()) == 1;
            Log.e("instantiateItem", "" + isLove);
            if (isLove) {
                viewHolder.mLoveImgIv.setImageResource(R.mipmap.zan_se);
            } else {
                viewHolder.mLoveImgIv.setImageResource(R.mipmap.zan_un);
            }
            viewHolder.mLoveNumberTv.setText(tiktokBean.getFollow_num() + "");
            break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending preload tasks are removed and the video cache cleared before the player is
        // released.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(getContext());
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (ll_gift_content != null) {
            ll_gift_content.startHandel();
        }
        if (svga_view != null) {
            svga_view.stopSvgAHandel();
        }
    }

    /**
     * Becoming visible restarts playback at the page currently shown; becoming hidden pauses.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint", "==isVisibleToUser==" + isVisibleToUser);
        // Becoming visible replays the current page through startPlay rather than resuming the
        // paused player.
        if (isVisibleToUser) {
            toPlayVideo();
        } else {
            if (mVideoView != null) {
                mVideoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    private void toPlayVideo() {
        Log.e("setUserVisibleHint", "==onResume==" + mVideoView);
        if (mVideoView != null) {
            // Before the adapter exists the pager has no pages, so the requested start index is
            // passed; startPlay then acts only if a page with that index is attached.
            startPlay(mTiktokAdapter != null ? mViewPager.getCurrentItem() : currentPosi);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("setUserVisibleHint", "==onPause");
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * 获取视频
     */
    private void getVideoData(boolean isCanPlay) {
        // Only the first page shows the loading dialog; later pages load silently.
        if (videoPage == 1) showLoadingDialog(getString(R.string.loading));
        // The single-user endpoint is used when isOnlyUserVideo is set from the arguments, the
        // general feed otherwise; both paths end in setVideoData.
        if (isOnlyUserVideo) {
            Api.getMyVideoPageList(uId, uToken, toUserId, videoPage, new JsonCallback() {
                @Override
                public Context getContextToJson() {
                    return getContext();
                }

                @Override
                public void onSuccess(String body, Call call, Response response) {
                    hideLoadingDialog();
                    Log.e("getVideoData", body);
                    JsonRequestsHomePageVideo mJsonBase = new Gson().fromJson(body, JsonRequestsHomePageVideo.class);
                    // A code other than 1 is dropped after hiding the dialog, so no pager is built
                    // and nothing plays.
                    if (mJsonBase.getCode() == 1) {
                        List<VideoModelBean> mResultData = mJsonBase.getData().getVideo_list();
                        setVideoData(mResultData, isCanPlay);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    hideLoadingDialog();
                }
            });
        } else {
            Api.getVideoList(uId, uToken, videoPage, new JsonCallback() {
                @Override
                public Context getContextToJson() {
                    return getContext();
                }

                @Override
                public void onSuccess(String body, Call call, Response response) {
                    Log.e("getVideoData", body);
                    hideLoadingDialog();
                    // The body is parsed once to check the code and again as VideoNetBean to read
                    // the list.
                    JsonRequestsVideo mJsonBase = JsonRequestsVideo.getJsonObj(body);
                    if (mJsonBase.getCode() == 1) {
                        Gson gson = new Gson();
                        VideoNetBean opDataBean = gson.fromJson(body, VideoNetBean.class);
                        List<VideoModelBean> mResultData = opDataBean.getData();
                        setVideoData(mResultData, isCanPlay);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    hideLoadingDialog();
                }
            });
        }
    }

    private void setVideoData(List<VideoModelBean> mResultData, boolean isCanPlay) {
        if (videoPage == 1) mVideoList.clear();
        mVideoList.addAll(mResultData);
        // The start position is still past the loaded list, so fetch the next page and keep
        // isCanPlay true. With 10 items per page and currentPosi 25, pages 1, 2 and 3 load before
        // the pager is built. Requests stop once a page comes back empty; the pager then opens on
        // what was loaded.
        if (currentPosi >= mVideoList.size() && !mResultData.isEmpty()) {
            videoPage++;
            getVideoData(true);
        } else {
            // isCanPlay is false for pages requested from onPageSelected, when the pager already
            // exists and only needs a refresh.
            if(isCanPlay){
                initViewPager();
                toPlayVideo();
            }
            // On the first-load path initViewPager has just created the adapter, so this call
            // refreshes the new pager.
            mTiktokAdapter.notifyDataSetChanged();
        }
    }


    private void toThisPlayer(VideoModelBean videoDataBean) {
        if ("" + videoDataBean.getUid() == null || TextUtils.isEmpty("" + videoDataBean.getUid())) {
            return;
        }
        Common.jumpUserPage(getContext(), videoDataBean.getUid() + "");
    }

    protected void showSendGiftView(VideoModelBean videoInfo) {
        // Kept in a field so the send callback can refresh the dialog's bag data after a
        // successful send.
        giftDialogFragment = new GiftNormalWhiteView(getContext(), videoInfo.getUid() + "", "2");
        giftDialogFragment.setDoSendGiftListen(new GiftNormalWhiteView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String num, String giftId, boolean isBgp) {
                toRewardDynamic(videoInfo, num, giftId, isBgp);
            }
        });
        giftDialogFragment.show(getFragmentManager(), "");
    }

    //点赞打赏
    public void toRewardDynamic(VideoModelBean videoInfo, String num, String gitId, boolean isBgp) {
        String url;
        // isBgp selects the bag endpoint; both endpoints receive the same parameters.
        if (!isBgp) {
            url = "/gift_api/send_gift_giving";
        } else {
            url = "/gift_api/send_gift_bag_giving";
        }

        // Sends the recipient uid, the fixed "2", the video id, the count and the gift id.
        Api.toReSendGift(url, videoInfo.getUid() + "", "2", String.valueOf(videoInfo.getId()), num, gitId, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Gson gson = new Gson();
                LiveSendGiftBackBean mJsonBase = gson.fromJson(body, LiveSendGiftBackBean.class);
                if (mJsonBase.getCode() == 1) {
                    //送礼刷新背包礼物
                    giftDialogFragment.requestBagData();
                    CustomMsgPrivateGift giftMsg = new CustomMsgPrivateGift();
                    giftMsg.fillData(mJsonBase.getData());
                    // The queued text animation is added only while the gift view is still bound.
                    if (null != ll_gift_content) {
                        pushGiftMsg(giftMsg);
                    }
                    // An SVGA animation is queued only when the reply carries a non-empty URL.
                    String svgaUrl = mJsonBase.getData().getProp_svga();
                    if (!TextUtils.isEmpty(svgaUrl)) {
                        NormalSendGiftMsg msg = new NormalSendGiftMsg();
                        msg.setSvga(svgaUrl);
                        svga_view.addSvgAGiftMsg(msg);
                    }
                } else {
                    ToastUtils.showLong(mJsonBase.getMsg());
                }
            }
        });
    }


    /**
     * 推送礼物模块
     *
     * @param giftMsg
     */
    private void pushGiftMsg(CustomMsgPrivateGift giftMsg) {
        // Converts the gift message into the animation model the gift view accepts.
        GiftAnimationModel model = GiftUtils.getGiftModel(giftMsg);
        if (ll_gift_content != null) {
            ll_gift_content.addGift(model);
        }
    }

    @Override
    protected void initDisplayData(View view) {

    }


    /**
     * 分享与举报
     */
    private void showFloatMeun(VideoModelBean mResultBean) {
        // The share dialog targets the video owner, with the block button hidden.
        TargetUserData userData = new TargetUserData();
        userData.setUid(mResultBean.getUid() + "");
        userData.setHaveBlackBtn(false);
        CuckooShareDialog dialog = new CuckooShareDialog(getContext(), userData, String.valueOf(mResultBean.getId()));
        dialog.setShareUrl(CommonUtils.getShareInviteUrl());
        // Only deletion does anything here; on success the hosting activity finishes, leaving the
        // feed.
        dialog.setClickBlackListener(new CuckooShareDialog.ClickBlackListener() {
            @Override
            public void onClickBlackListener() {
            }

            @Override
            public void onDeleteVideoListener(String videoId) {
                Api.deleteMyVideo(videoId, new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Gson gson = new Gson();
                        JsonRequestsBeastFriend mJsonBase = gson.fromJson(body, JsonRequestsBeastFriend.class);
                        if (mJsonBase.getCode() == 1) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 点赞
     *
     * @param videoDataBean
     */
    private void clickLoveVideo(VideoModelBean videoDataBean, int posi) {
        // On success the local like flag is flipped instead of being read from the reply, while
        // the count is taken from the reply's follow_num.
        Api.doFollowVideo(uId, uToken, videoDataBean.getId() + "", new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestBase mJsonBase = JsonRequestBase.getJsonObj(body, JsonRequestBase.class);
                if (mJsonBase.getCode() == 1) {
                    // Example: is_follow 1 becomes 0 and any other value becomes 1, then the
                    // attached page is redrawn.
                    if (mVideoList.get(posi).getIs_follow() == 1) {
                        mVideoList.get(posi).setIs_follow(0);
                    } else {
                        mVideoList.get(posi).setIs_follow(1);
                    }
                    mVideoList.get(posi).setFollow_num(mJsonBase.getFollow_num());
                    notifiLove(posi);

                } else {
                    showToastMsg(getContext(), mJsonBase.getMsg());
                }
            }
        });
    }


    /**
     * 关注用户
     */
    private void doLoveUser(String toId, int posi) {
        // The login id and token come from SaveData here rather than from uId and uToken.
        Api.doLoveTheUser(toId, SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getActivity();
            }

            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestDoLoveTheUser followResult = JsonRequestDoLoveTheUser.getJsonObj(body, JsonRequestDoLoveTheUser.class);
                if (followResult.getCode() == 1) {
                    // Unlike likes, follow state is set from the reply's follow value rather than
                    // flipped locally.
                    if (followResult.getFollow() == 1) {
                        mVideoList.get(posi).setIs_attention(1);
                    } else {
                        mVideoList.get(posi).setIs_attention(0);
                    }
                    notifiUserFollow(posi);
                } else {
                    ToastUtils.showShort(followResult.getMsg());
                }

            }
        });
    }

    /**
     * 关注用户
     *
     * @param position 位置
     */
    private void notifiUserFollow(int position) {
        // The follow button is hidden when the entry is followed and shown otherwise, only for an
        // attached page.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokPageAdapter.ViewHolder viewHolder = (TiktokPageAdapter.ViewHolder) itemView.getTag();

            if (viewHolder.mPosition != position) continue;
            VideoModelBean tiktokBean = mVideoList.get(position);
            boolean isFollowed = StringUtils.toInt(tiktokBean.getIs_attention()) == 1;
            Log.e("instantiateItem", "" + isFollowed);
            if (isFollowed) {
                viewHolder.mAttbibuteIv.setVisibility(View.GONE);
            } else {
                viewHolder.mAttbibuteIv.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

}
