/*
 * Shows another user's or the viewer's own profile page, with a collapsing header, a wallpaper
 * banner, badges, follow, chat and order actions, and four tabbed fragments. initView builds the
 * tabs and the header fade, and initData switches controls between self and other and then fetches
 * the profile; a successful response is stored in targetUserData and drawn by initDisplayData, and
 * a RefreshHomePageInfoEvent repeats the fetch. On the viewer's own page the share button leads to
 * an identity check, then a choice between posting a dynamic and posting a video. The video path
 * runs through a server check, a storage permission check, a gallery pick and onActivityResult
 * before PushVideoNewActivity opens with the video path and a generated cover.
 */
package com.daldenor.voice.ui.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestTarget;
import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.GlideEngine;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.PathUtils;
import com.ixnenor.common.voice.AudioPlayer;
import com.ixnenor.common.weight.FramAvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.audiorecord.AudioPlaybackManager;
import com.daldenor.voice.audiorecord.entity.AudioEntity;
import com.daldenor.voice.audiorecord.view.CommonSoundItemView;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.dialog.PushDynamicOrVideoDialog;
import com.daldenor.voice.dynamic.fragment.DynamicMyFragment;
import com.daldenor.voice.event.RefreshHomePageInfoEvent;
import com.daldenor.voice.fragment.CuckooHomePageUserInfoFragment;
import com.daldenor.voice.fragment.HomeSkillRecyclerFragment;
import com.daldenor.voice.fragment.VideoListUserFragment;
import com.daldenor.voice.helper.ImageUtil;
import com.daldenor.voice.im.IMHelp;
import com.daldenor.voice.json.HomePageImgBean;
import com.daldenor.voice.json.JsonGetIsAuth;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.ui.CertificationActivity;
import com.daldenor.voice.ui.EditActivity;
import com.daldenor.voice.ui.PushDynamicActivity;
import com.daldenor.voice.ui.PushVideoNewActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.NickNameUtils;
import com.daldenor.voice.utils.TabLayoutUtil;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.NoScrollViewPager;
import com.daldenor.voice.widget.UserFollowView;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Also acts as the listener of PushDynamicOrVideoDialog, so the dialog's two choices come back
 * through onPushDynamicListener and onPushVideoListener.
 */
public class UserHomePagerActivity extends BaseActivity implements PushDynamicOrVideoDialog.SelectItemListener {

    @BindView(R.id.home_page_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.float_back)
    ImageView backIv;
    @BindView(R.id.home_page_title_name)
    TextView titleName;
    @BindView(R.id.tab)
    CustomTabLayout customTabLayout;
    @BindView(R.id.float_meun)
    ImageView menuIv;
    @BindView(R.id.home_page_title_bar_rl)
    Toolbar topBarRl;
    /**
     * Built in initView from fragments and titleList, which must stay index-aligned so each tab
     * title matches its page.
     */
    private FragAdapter fragAdapter;
    @BindView(R.id.follow_view)
    UserFollowView followView;
    @BindView(R.id.view_pager)
    NoScrollViewPager noScrollViewPager;
    @BindView(R.id.sex_age_usa)
    UserInfoLabelView userSexAgeView;
    /**
     * Null until the first successful profile response, so clickFloatMenu returns early and the
     * methods that read it must not run before then.
     */
    private TargetUserData targetUserData;

    /**
     * The four tab titles, added in the same order as the fragments: data, skill, video and
     * dynamic.
     */
    private List<String> titleList = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.ll_play_with_ll)
    LinearLayout playWithLl;

    @BindView(R.id.ll_chat_with_ll)
    LinearLayout chatWithLl;
    @BindView(R.id.user_nuble_iv)
    ImageView nubleIv;
    @BindView(R.id.user_medal_iv)
    ImageView userMedalIv;
    @BindView(R.id.ll_share_with_ll)
    LinearLayout shareWithLl;
    @BindView(R.id.user_online_state)
    TextView onLineStateTv;
    @BindView(R.id.official_certification_tv)
    TextView officialCertificationTv;
    @BindView(R.id.home_page_user_head_img_iv)
    FramAvatarView headImgIv;
    @BindView(R.id.home_page_wallpaper)
    XBanner homePageWallpaper;
    @BindView(R.id.home_page_user_official_iv)
    ImageView officialIv;
    @BindView(R.id.home_page_head_voice_csv)
    CommonSoundItemView headVoiceCsv;

    @BindView(R.id.accompany_level_label_view)
    UserInfoLabelView accompanyLevelView;
    @BindView(R.id.user_level_label_view)
    UserInfoLabelView userLevelView;

    /**
     * Banner models for the wallpaper, cleared and rebuilt on every profile load so repeated
     * refreshes do not pile up images.
     */
    private ArrayList<HomePageImgBean> rollPath = new ArrayList<>();
    @BindView(R.id.ll_name_info)
    RelativeLayout llNameInfo;
    @BindView(R.id.iv_vip_level)
    ImageView mIvUserVipLevel;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.view_svga)
    SVGAImageView mViewSvga;
    @BindView(R.id.tv_pet_room)//宠物直播间
            RelativeLayout mTvPetRoom;
    @BindView(R.id.pet_room_dancer_icon)
    GifImageView petRoomDanceIcon;
    /**
     * Taken from the launching intent's "str" extra and passed to every tab fragment. It must be
     * non-null, because initData and initDisplayData call equals on it.
     */
    private String targetUserId;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The caller must put the profile owner's id under the "str" key; everything else on the
        // page is keyed by this value.
        targetUserId = getIntent().getStringExtra("str");

        // Titles are added before the fragments, and the adapter reads both lists, so a tab added
        // to one list needs a matching entry at the same index in the other.
        titleList.add(getString(R.string.home_page_data));
        titleList.add(getString(R.string.home_page_skill));
        titleList.add(getString(R.string.home_page_video));
        titleList.add(getString(R.string.home_page_dynamic));

        fragments.add(CuckooHomePageUserInfoFragment.getInstance(targetUserId));
        fragments.add(HomeSkillRecyclerFragment.getInstance(targetUserId));
        fragments.add(VideoListUserFragment.getInstance(targetUserId));
        //我的动态
        fragments.add(new DynamicMyFragment("my",targetUserId));

        fragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
        fragAdapter.setTitleList(titleList);
        noScrollViewPager.setAdapter(fragAdapter);
        // Linking the tab layout to the pager lets tab taps change pages, while setNoScroll below
        // keeps the pager from being moved by its own gestures.
        customTabLayout.setupWithViewPager(noScrollViewPager);
        TabLayoutUtil.homepageTab(customTabLayout, titleList);
        noScrollViewPager.setCurrentItem(0, true);
        initXbanner();
        noScrollViewPager.setNoScroll(true);
        setAvatorChange();
        // The top-right icon has two meanings: an edit icon on the viewer's own profile and a
        // "more" icon for others. clickFloatMenu uses the same id test to decide what a tap does.
        if (SaveData.getInstance().id.equals(targetUserId)) {
            menuIv.setBackgroundResource(R.mipmap.edit_mine_icon);
        } else {
            menuIv.setBackgroundResource(R.mipmap.home_page_more);
        }
    }

    /**
     * Registers how each banner page is drawn. Every model handed to setBannerData must therefore
     * be a HomePageImgBean, because the adapter casts to it.
     */
    private void initXbanner() {
        homePageWallpaper.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The view comes from R.layout.banner_custom_layout, which initDisplayData passes
                // to setBannerData together with the models.
                ImageView imageView = (ImageView) view.findViewById(R.id.custom_imageview_layout);
                HomePageImgBean dataBean = (HomePageImgBean) model;
                String encoded = dataBean.getUrl();
                GlideUtils.loadImgToView(encoded, imageView);
            }
        });
    }

    /**
     * Fades the toolbar in as the app bar collapses, and fades the floating back and menu icons
     * out until they are hidden at full collapse.
     */
    private void setAvatorChange() {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The fraction runs from 0 when the header is fully expanded to 1 when fully
            // collapsed. For example, an offset of -300 with a scroll range of 600 gives 0.5.
            float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            Log.e("setAvatorChange", percent + "");
            // At 0.5, white gets alpha 127, so the toolbar is half opaque and the title half dark;
            // at 0 both are fully transparent.
            topBarRl.setBackgroundColor(changeAlpha(Color.WHITE, percent));
            titleName.setTextColor(changeAlpha(Color.BLACK, percent));
            // Exact equality holds only when the offset equals the whole scroll range, that is,
            // when the header is fully collapsed and the toolbar title takes over.
            if (percent == 1) {
                backIv.setVisibility(View.GONE);
                menuIv.setVisibility(View.GONE);
            } else {
                backIv.setVisibility(View.VISIBLE);
                menuIv.setVisibility(View.VISIBLE);
                //根据切换percent设置背景图片透明度
                backIv.getBackground().setAlpha(getImageViewAlpha(percent));
                // For percent 0.5, getImageViewAlpha returns 205, so the icon backgrounds are
                // still mostly opaque halfway through the collapse.
                menuIv.getBackground().setAlpha(getImageViewAlpha(percent));
            }
        });
    }

    /**
     * imageview背景透明度
     */
    public int getImageViewAlpha(float percent) {
        // Maps the collapse fraction to a 0 to 255 drawable alpha. Truncation gives n from 0 to
        // 100, so m falls from 255 toward 155: percent 0.37 gives n 37 and m 218.
        int n = (int) (percent * 100);
        int m = 255 - n;

        Log.e("percent", m + "");
        // The lowest value in the range is replaced by full transparency; any other value is
        // returned unchanged.
        if (m == 155) {
            return 0;
        } else {
            return m;
        }
    }

    /**
     * 颜色改变透明度
     *
     * @param color
     * @param fraction
     * @return
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps the colour's RGB channels and scales only its alpha. For Color.WHITE with fraction
        // 0.4, alpha is int(255 × 0.4) = 102, giving argb(102, 255, 255, 255).
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    protected void initSet() {

    }


    @Override
    protected void initData() {
        // A viewer cannot follow themselves, so their own page shows share instead of follow, and
        // another user's page shows follow instead of share.
        if (targetUserId.equals(SaveData.getInstance().getId())) {
            shareWithLl.setVisibility(View.VISIBLE);
            followView.setVisibility(View.GONE);
        } else {
            shareWithLl.setVisibility(View.GONE);
            followView.setVisibility(View.VISIBLE);
        }
        // Loads the profile after the visibility split. Nothing that needs targetUserData is shown
        // until this returns.
        requestTargetUserData();
    }

    /**
     * Runs on the main thread because requestTargetUserData shows a dialog and initDisplayData
     * changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomePageInfo(RefreshHomePageInfoEvent event) {
        requestTargetUserData();
    }

    @Override
    @OnClick({R.id.follow_view, R.id.float_back, R.id.float_meun, R.id.home_page_head_voice_csv,
            R.id.ll_play_with_ll, R.id.ll_chat_with_ll, R.id.ll_share_with_ll})
    public void onClick(View view) {
        // Each id here must also appear in the @OnClick list above, or the view's taps will never
        // reach this switch.
        switch (view.getId()) {
            case R.id.follow_view:
                loveThisPlayer();
                break;
            case R.id.float_back:
                finish();
                break;
            case R.id.float_meun:
                clickFloatMenu();
                break;
            case R.id.ll_play_with_ll:
                Common.toBuyAccompanyOrder(this, targetUserId);
                break;
            case R.id.home_page_head_voice_csv:
                headVoiceCsv.playSound();
                break;
            case R.id.ll_chat_with_ll:
                startChat();
                break;
            case R.id.ll_share_with_ll:
                clickShareThis();
                break;
        }

    }

    /**
     * 点击最右上角编辑或者更多图标
     */
    private void clickFloatMenu() {
        // The "more" dialog is built from targetUserData, so taps before the profile has loaded
        // are ignored.
        if (targetUserData == null) {
            return;
        }
        if (SaveData.getInstance().id.equals(targetUserId)) {
            //如果是自己,跳转编辑页面
            Intent intent = new Intent(this, EditActivity.class);
            startActivity(intent);
        } else {
            showFloatMeun();
        }
    }

    /**
     * 点击分享图标，分享本页面用户
     */
    private void clickShareThis() {
        // Checks whether the current viewer, not the page owner, has passed identity verification,
        // because sharing leads to posting a dynamic or a video.
        Api.doRequestGetIsAuth(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonGetIsAuth json = JsonRequestBase.getJsonObj(s, JsonGetIsAuth.class);
                        // A code other than 1 means the request failed, and only the server's
                        // message is shown. When code is 1, is_auth decides between the publish
                        // chooser and the verification prompt.
                        if (json.getCode() == 1) {
                            if (json.getIs_auth() == 1) {
                                //已经认证
                                PushDynamicOrVideoDialog dialog = new PushDynamicOrVideoDialog(UserHomePagerActivity.this);
                                dialog.showBottom();
                                // The listener is this activity, so the dialog's choices arrive in
                                // onPushDynamicListener and onPushVideoListener.
                                dialog.setSelectItemListener(UserHomePagerActivity.this);
                            } else {
                                showDialog(getString(R.string.please_realename_verfy));
                            }
                        } else {
                            ToastUtils.showShort(json.getMsg());
                        }
                    }
                });


    }

    /**
     * Two-button prompt reused for the unverified case and for a rejected video check. Confirm
     * always opens CertificationActivity, whatever the content, and cancel only dismisses.
     */
    private void showDialog(String content) {
        YouXinStyleTextDialog dailog = new YouXinStyleTextDialog(this);
        dailog.setContent(content,
                getResources().getString(R.string.repulse_call), getString(R.string.to_verfy));
        dailog.show();
        dailog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                //跳转认证界面
                Intent intent = new Intent(UserHomePagerActivity.this, CertificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancleClickListener() {

            }
        });


    }

    /**
     * Copies the loaded profile into an OTOUserModel for a one-to-one call. It must run only after
     * targetUserData is set, since every field is read from it.
     */
    private OTOUserModel request1v1ChatRoom() {
        OTOUserModel otoUserModel = new OTOUserModel();
        otoUserModel.setId(targetUserData.getId());
        otoUserModel.setSex(targetUserData.getSex());
        otoUserModel.setUser_nickname(targetUserData.getUser_nickname());
        otoUserModel.setIs_vip(targetUserData.getIs_vip());
        otoUserModel.setAvatar(targetUserData.getAvatar());
        otoUserModel.setLevel(targetUserData.getLevel());
        otoUserModel.setIncome_level(targetUserData.getIncome_level());
        otoUserModel.setSignature(targetUserData.getSignature());
        otoUserModel.setIs_online(targetUserData.getIs_online());
        otoUserModel.setProvince(targetUserData.getProvince());
        otoUserModel.setCity(targetUserData.getCity());
        otoUserModel.setIs_auth(targetUserData.getIs_auth());
        // The per-minute video charge is numeric on TargetUserData but a string on the model,
        // hence the conversion.
        otoUserModel.setCharging_coin(String.valueOf(targetUserData.getVideo_deduction()));
        otoUserModel.setAudio_file(targetUserData.getAudio_file());
        otoUserModel.setAudio_time(targetUserData.getAudio_time());
        otoUserModel.setAge(targetUserData.getAge());
        otoUserModel.setVisualize_name(targetUserData.getVisualize_name());
        return otoUserModel;
    }

    private void startChat() {
        // Opens the private chat by user id alone, so it works even before the profile has loaded.
        Common.startPrivatePage(this, targetUserId);
    }

    //显示更多的弹窗
    private void showFloatMeun() {
        // The flag is set on the shared profile object before the dialog reads it, so the dialog
        // offers the block and unblock entry for this user.
        targetUserData.setHaveBlackBtn(true);
        CuckooShareDialog shareDialog = new CuckooShareDialog(UserHomePagerActivity.this
                , targetUserData, "");
        shareDialog.setShareUrl(CommonUtils.getShareInviteUrl());
        shareDialog.show();
        //拉黑/取消拉黑
        shareDialog.setClickBlackListener(new CuckooShareDialog.ClickBlackListener() {
            @Override
            public void onClickBlackListener() {
                toMoveBlackList();
            }

            @Override
            public void onDeleteVideoListener(String type) {

            }
        });
    }

    /**
     * 将用户拉黑/取消拉黑
     */
    private void toMoveBlackList() {


        // The server call toggles the block. The local flag and the IM blacklist are updated only
        // when the server replies with code 1, and failures in either step are ignored.
        Api.doRequestBlackUser(targetUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    // The direction is chosen from the flag before it is flipped. A value of 1
                    // means the user was blocked, so this branch clears the flag and removes them
                    // from the IM blacklist; any other value blocks.
                    if (targetUserData.getIs_black() == 1) {
                        targetUserData.setIs_black(0);
                        IMHelp.deleteBlackUser(targetUserId + "", new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                            }
                        });
                    } else {
                        targetUserData.setIs_black(1);
                        //拉黑
                        IMHelp.addBlackUser(targetUserId + "", new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                            }
                        });
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * 关注当前主播
     */
    private void loveThisPlayer() {
        // Follow and unfollow use the same request; the server's reply carries the resulting
        // follow state, which is written to the view.
        Api.doLoveTheUser(targetUserId, uId, uToken, new JsonCallback() {

            @Override
            public Context getContextToJson() {
                // Gives the JSON callback this activity as its context, through the same
                // getNowContext used by the SVGA parser.
                return UserHomePagerActivity.this.getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonRequestDoLoveTheUser json = JsonRequestDoLoveTheUser.getJsonObj(s,
                        JsonRequestDoLoveTheUser.class);
                if (json.getCode() == 1) {
                    followView.setFollow(json.getFollow());
                } else {
                    LogUtils.i("关注当前player:" + json.getMsg());
                }
                // The server message is shown as a toast on success and on failure alike; on
                // failure it is also logged.
                ToastUtils.showShort(json.getMsg());
            }

        });

    }

    //获取用户信息
    private void requestTargetUserData() {
        // The loading dialog is closed in both onSuccess and onError, so it never stays open after
        // the request ends.
        showLoadingDialog(getString(R.string.loading));
        Api.getUserHomePageInfo(targetUserId, uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestTarget json = JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                if (json.getCode() == 1) {
                    // The response replaces the previous profile object, and initDisplayData then
                    // redraws every field from it. This makes a refresh event equivalent to a
                    // first load.
                    targetUserData = json.getData();
                    initDisplayData();
                } else {
                    showToastMsg(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    //初始化界面显示的数据
    private void initDisplayData() {
        // Called after each successful fetch, so every step here must be safe to repeat on the
        // same views.
        titleName.setText(targetUserData.getUser_nickname());
        tvUserName.setText(targetUserData.getUser_nickname());
        NickNameUtils.setNickNameColor(titleName, targetUserData.getUser_name_colors());
        NickNameUtils.setNickNameColor(tvUserName, targetUserData.getUser_name_colors());
        GlideUtils.loadResImgToView(R.mipmap.popular_dance_icon, petRoomDanceIcon);
        // Draws the avatar with the user's headwear frame on top, with the size argument set to
        // 100.
        headImgIv.setAvatarData(targetUserData.getAvatar(), targetUserData.getHeadwear_url(),
                100);

        // Flags such as is_platform_auth, is_player and is_talker are string "1" for true. Any
        // other value, including null, counts as false.
        officialIv.setVisibility("1".equals(targetUserData.getIs_platform_auth())
                ? View.VISIBLE : View.GONE);
        if (!targetUserId.equals(SaveData.getInstance().getId())) {
            //如果是自己,就隐藏一起玩
            playWithLl.setVisibility("1".equals(targetUserData.getIs_player())
                    ? View.VISIBLE : View.GONE);

            // Chat stays available to anyone when the page owner is a player. Otherwise it depends
            // on the viewer: if the viewer is a talker or player, chat shows; if not, it shows
            // only when the owner is a talker.
            if ("1".equals(targetUserData.getIs_player())) {
                chatWithLl.setVisibility(View.VISIBLE);
            } else {
                // These are the viewer's own roles from GlobalVariable, not the page owner's. For
                // example, a player viewing a plain user's page still sees chat.
                if ("1".equals(GlobalVariable.getInstance().isTalker)
                        || "1".equals(GlobalVariable.getInstance().isPlayer)) {
                    chatWithLl.setVisibility(View.VISIBLE);
                } else {
                    chatWithLl.setVisibility("1".equals(targetUserData.getIs_talker())
                            ? View.VISIBLE : View.GONE);
                }
            }
        }
        // Only 0 means offline; any other is_online value shows as online, in the second colour.
        onLineStateTv.setText(targetUserData.getIs_online() == 0
                ? getString(R.string.offline) : getString(R.string.online));
        onLineStateTv.setTextColor(Color.parseColor(
                targetUserData.getIs_online() == 0 ? "#000000" : "#ff00db98"));
        // Sets a first follow state from attention. The is_attention call further down overwrites
        // it on every load.
        followView.setFollow(targetUserData.getAttention());
        userSexAgeView.setDatas("sex", targetUserData.getSex(),
                targetUserData.getAge() + "");
        // The accompany level badge depends on the owner being a player and the user level badge
        // on the owner being a talker. Both are filled with data even when hidden.
        accompanyLevelView.setVisibility("1".equals(targetUserData.getIs_player())
                ? View.VISIBLE : View.GONE);
        userLevelView.setVisibility("1".equals(targetUserData.getIs_talker())
                ? View.VISIBLE : View.GONE);
        accompanyLevelView.setUserLevelData("accompany", targetUserData.getSex(),
                targetUserData.getPlayer_level_name() + "",
                targetUserData.getPlayer_level_img());
        userLevelView.setUserLevelData("user", targetUserData.getSex(),
                targetUserData.getTalker_level_name() + "",
                targetUserData.getTalker_level_img());

        // The check uses the internal id, but the label shows the display id from getShowId.
        if (!TextUtils.isEmpty(targetUserData.getId())) {
            mTvUserId.setText("ID:" + targetUserData.getShowId());
            mTvUserId.setVisibility(View.VISIBLE);
        } else {
            mTvUserId.setVisibility(View.GONE);
        }

        rollPath.clear();
        // With a null image list the banner gets no models. With an empty list, the avatar becomes
        // the only banner page, so the header is never blank for a user without photos.
        if (targetUserData.getImg_list() != null) {
            for (TargetUserData.ImgBean imgBean : targetUserData.getImg_list()) {
                HomePageImgBean homePageImgBean = new HomePageImgBean();
                String encoded = Utils.getCompleteImgUrl(imgBean.getImg());
                homePageImgBean.setUrl(encoded);
                rollPath.add(homePageImgBean);
            }
            if (targetUserData.getImg_list().size() == 0) {
                HomePageImgBean homePageImgBean = new HomePageImgBean();
                String encoded = Utils.getCompleteImgUrl(Utils.getCompleteImgUrl(
                        targetUserData.getAvatar()));
                homePageImgBean.setUrl(encoded);
                rollPath.add(homePageImgBean);
            }
        }
        // The voice intro appears only when there is an audio file. Tapping it plays through
        // headVoiceCsv.playSound in onClick, and onPause stops it.
        if (!TextUtils.isEmpty(targetUserData.getAudio_file())) {
            AudioEntity entity = new AudioEntity();
            entity.setUrl(targetUserData.getAudio_file());
            entity.setDuration(targetUserData.getAudio_time());
            headVoiceCsv.setSoundData(entity);
            headVoiceCsv.setTimeVisible(true);
            headVoiceCsv.setVisibility(View.VISIBLE);
        }
        // The banner is refilled from the rebuilt rollPath on every load and then auto-plays. Each
        // page is drawn by the adapter set in initXbanner.
        homePageWallpaper.setBannerData(R.layout.banner_custom_layout, rollPath);
        homePageWallpaper.startAutoPlay();
        // Runs after the attention call above, so is_attention decides the final follow state
        // shown.
        followView.setFollow(targetUserData.getIs_attention());
        // Each badge is hidden when its image URL is empty but is still passed to the loader.
        nubleIv.setVisibility(TextUtils.isEmpty(targetUserData.getNoble_img())
                ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(targetUserData.getNoble_img(), nubleIv);

        userMedalIv.setVisibility(TextUtils.isEmpty(targetUserData.getUser_medal())
                ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(targetUserData.getUser_medal(), userMedalIv);
        // Builds a two-tone label: the localized "official verification" prefix in #666666
        // followed by the platform name in #333333, rendered through Html.fromHtml.
        if (targetUserData.getPlatform_name() != null && !TextUtils.isEmpty(targetUserData.getPlatform_name())) {
            String html = "<font color=\"" + "#666666" + "\">" + getString(R.string.official_verfy)
                    + "：</font>" + "<font color=\"" + "#333333" + "\">" +
                    targetUserData.getPlatform_name() + "</font>";
            officialCertificationTv.setText(Html.fromHtml(html));
            officialCertificationTv.setVisibility(
                    TextUtils.isEmpty(targetUserData.getPlatform_name()) ? View.GONE : View.VISIBLE);
        }

        // When is_voice is 1, the entry to the owner's live room is shown, and a tap enters room
        // voice_id. The listener is replaced on each reload, so it always uses the latest profile.
        if (targetUserData.getIs_voice() == 1) {//1是有直播间
            mTvPetRoom.setVisibility(View.VISIBLE);
            mTvPetRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.enterLiveRoomNew(UserHomePagerActivity.this, targetUserData.getVoice_id() + "");
                }
            });
        }

        //回传svga
        if (!TextUtils.isEmpty(targetUserData.getDress_svga())) {
            // dress_svga is treated as a full URL; loadSvgaAnimation turns it into a URL and plays
            // it in the overlay view.
            loadSvgaAnimation(targetUserData.getDress_svga());
        }

        // order_level holds an image URL for the level badge; an empty value hides the badge.
        if (!TextUtils.isEmpty(targetUserData.getOrder_level())) {
            GlideUtils.loadNotImgToView(targetUserData.getOrder_level(), mIvUserVipLevel);
            mIvUserVipLevel.setVisibility(View.VISIBLE);
        } else {
            mIvUserVipLevel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onPushDynamicListener() {
        // Reached from the share chooser. The identity check is repeated here before the editor
        // opens.
        clickPushDynamic();
    }

    @Override
    public void onPushVideoListener() {
        clickPushVideo();
    }

    /**
     * 推送动态
     */
    private void clickPushDynamic() {
        // Uses the same verification request as clickShareThis, so an unverified viewer gets the
        // certification prompt instead of the editor.
        Api.doRequestGetIsAuth(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonGetIsAuth json = JsonRequestBase.getJsonObj(s, JsonGetIsAuth.class);
                        if (json.getCode() == 1) {
                            if (json.getIs_auth() == 1) {
                                //已经认证
                                Intent intent = new Intent(UserHomePagerActivity.this, PushDynamicActivity.class);
                                startActivity(intent);
                            } else {
                                showDialog(getString(R.string.please_realename_verfy));
                            }
                        } else {
                            ToastUtils.showShort(json.getMsg());
                        }
                    }
                });


    }

    /**
     * 推送视频
     */
    private void clickPushVideo() {
        // A server-side check, with argument 1, runs before the picker. A code other than 1 shows
        // the server's reason in the two-button prompt, whose confirm leads to certification.
        Api.checkPushDetectionPermission(1, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase request = JSON.parseObject(s, JsonRequestBase.class);
                if (request.getCode() == 1) {
                    //跳转到选择视频的界面
                    clickSelectVideo();
                } else {
                    showDialog(request.getMsg());
                }
            }
        });

    }

    //选择相册
    private void clickSelectVideo() {
        // From Android 6.0 onward, storage access is a runtime permission. Without it, this call
        // only asks for it with request code 1 and returns without opening the picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            } else {
                // Single mode allows one video.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        } else {
            // Below Android 6.0, the manifest permission is granted at install, so the picker
            // opens directly.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMode(PictureConfig.SINGLE)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

    }

    /**
     * Decodes an SVGA animation from a remote URL and plays it once in mViewSvga. A malformed URL
     * throws before decoding and is caught below, and a decode error leaves the view unchanged.
     */
    public void loadSvgaAnimation(String name) {
        SVGAParser parser = new SVGAParser(getNowContext());
        try {
            parser.decodeFromURL(new URL(name), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mViewSvga.setImageDrawable(drawable);
                    mViewSvga.startAnimation();
                    // The view is hidden when the player reports a pause or a repeat, so the
                    // animation does not keep looping over the header.
                    mViewSvga.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {
                            mViewSvga.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFinished() {
                        }

                        @Override
                        public void onRepeat() {
                            mViewSvga.setVisibility(View.GONE);
                        }

                        @Override
                        public void onStep(int i, double v) {
                        }
                    });
                }

                @Override
                public void onError() {
                }
            }, null);
        } catch (Exception e) {
            System.out.print(true);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The single-video picker opened by clickSelectVideo returns here. Cancelled picks and
        // other request codes fall through without action.
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result from the video picker started with PictureConfig.CHOOSE_REQUEST.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                //图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LogUtils.i(getString(R.string.select_video));
                // Single selection mode means at most one item. Only the first item is used, and
                // an empty list does nothing.
                if (selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    String videoPath = PathUtils.getLocalMediaPath(localMedia);
                    // A null thumbnail, for example from an unreadable file, means the publish
                    // screen is never opened for that pick.
                    Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                    if (videoThumbnail != null) {
                        // The thumbnail is saved under a name built from the current time in
                        // milliseconds, and its path is passed on as the video cover.
                        File saveFile = ImageUtil.getSaveFile(videoThumbnail, String.valueOf(System.currentTimeMillis()));

                        // PushVideoNewActivity receives the video under "VIDEO_PATH" and the saved
                        // cover under "VIDEO_COVER_PATH".
                        Intent videoIntent = new Intent(UserHomePagerActivity.this, PushVideoNewActivity.class);
                        videoIntent.putExtra("VIDEO_PATH", PathUtils.getLocalMediaPath(localMedia));
                        videoIntent.putExtra("VIDEO_COVER_PATH", saveFile.getCanonicalPath());
                        startActivity(videoIntent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops both audio players so a voice intro started on this page does not keep playing
        // after the page loses focus.
        AudioPlayer.getInstance().stopPlay();
        AudioPlaybackManager.getInstance().stopAudio();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_home_page;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        // Used as the context for the JSON callback in loveThisPlayer and for the SVGA parser.
        return this;
    }
}
