/*
 * Builds the home hall screen: initDate asks the server for hall categories, the weekly
 * consumption ranking and banner items, and each callback fills its own views, namely the category
 * tabs over a ViewPager of HallTypeNewFragment pages, up to three rank avatars, and the XBanner.
 * Tapping the self-room icon runs a chain of requests: an auth check in clickRoomIcon, then
 * getLiveRoomInfo, which either enters the user's own room or opens RoomSettingActivity for result
 * under CREAT_ROOM. onActivityResult enters the room once creation returns RESULT_OK. The loading
 * dialog shown before the auth request stays up across that chain and is hidden on each branch
 * that ends it.
 */
package com.daldenor.voice.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.RefreshLiveRoomListEvent;
import com.daldenor.voice.json.JsonGetIsAuth;
import com.daldenor.voice.json.JsonRequestVoiceRank;
import com.daldenor.voice.modle.HallTypeNewBean;
import com.daldenor.voice.modle.LiveRoomInfoBean;
import com.daldenor.voice.modle.VocieRankModel;
import com.daldenor.voice.peiwan.json.AccompanyBannerData;
import com.daldenor.voice.ui.CertificationActivity;
import com.daldenor.voice.ui.CuckooMainVoiceRankActivity;
import com.daldenor.voice.ui.CuckooSearchActivity;
import com.daldenor.voice.ui.RoomSettingActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.TabLayoutUtil;
import com.daldenor.voice.widget.ChatRoomRecommendView;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.stx.xhb.xbanner.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页大厅
 */
public class HomeHallFragment extends BaseFragment {


    /**
     * Request code that links the RoomSettingActivity launch in getLiveRoomInfo to the branch in
     * onActivityResult that enters the newly created room.
     */
    public static final int CREAT_ROOM = 8765;
    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.qmui_tab_segment)
    CustomTabLayout mViewTab;

    @BindView(R.id.rank_first_civ)
    CircleImageView firstCiv;
    @BindView(R.id.rank_second_civ)
    CircleImageView secondCiv;
    @BindView(R.id.rank_third_civ)
    CircleImageView thirdCiv;

    @BindView(R.id.iv_live_self_room)
    ImageView mIvJoinSelfRoom;

    @BindView(R.id.home_page_wallpaper)
    XBanner homePageWallpaper;

    @BindView(R.id.recommend_data_ll)
    ChatRoomRecommendView recommendRoomView;

    /**
     * Backing list for the XBanner; initXBannerData clears and refills this same list on each
     * successful response rather than replacing it.
     */
    private final ArrayList<AccompanyBannerData.DataBean> recommendBannerData = new ArrayList<>();

    @Override
    protected int getRes() {
        return R.layout.home_hall_new_fragment;
    }

    @Override
    protected void initDisplayData(View v) {

    }

    @Override
    protected void initView(View v) {
        // Repeated taps inside the debounce window are dropped, so one tap starts one
        // auth-then-room request chain.
        ClickUtils.applySingleDebouncing(mIvJoinSelfRoom, new View.OnClickListener() {
            @Override
            public void onClick(View v) { clickRoomIcon(); }
        });
    }

    @Override
    protected void initDate(View v) {
       // The three requests run independently and each callback updates only its own views, so
       // their completion order does not matter; initXBanner sets the banner's item loader and tap
       // handler before banner data can arrive.
       requestGetHallTypes();
       requestMoneyData();
       initXBanner();
       initXBannerData();
    }

    @Override
    protected void initSet(View v) {
    }

    /**
     * Runs on the main thread because it touches views; it re-registers the banner loader and tap
     * handler, refetches banner items and asks the recommend view to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRoomList(RefreshLiveRoomListEvent event) {
        initXBanner();
        initXBannerData();
        recommendRoomView.refreshData();
    }

    /**
     * Builds one page per tab: two fixed pages first, then one per server category in the order
     * returned, keeping fragments and titles index-aligned. For example, 3 categories give 5
     * pages, with the recommend page at index 1.
     */
    protected void initPagers(List<HallTypeNewBean.DataBean> list) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // First fixed page, queried with type "attribute" and an empty id.
        fragments.add(new HallTypeNewFragment().setType("attribute",""));
        titles.add(getString(R.string.home_hall_attribute));
        // Second fixed page with empty type and id; this is the page selected at the end of the
        // method.
        fragments.add(new HallTypeNewFragment().setType("",""));
        titles.add(getString(R.string.home_hall_recommend));
        for (HallTypeNewBean.DataBean bean:list) {
            fragments.add(new HallTypeNewFragment().setType(bean.getName(),bean.getId()));
            // Appending "" turns a null category name into the text "null" rather than adding a
            // null title.
            titles.add(bean.getName()+"");
        }
        vp.setAdapter(new FragAdapter(getChildFragmentManager(), fragments));

        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate their fragments.
        final int pageLeft = 3;
        vp.setOffscreenPageLimit(pageLeft);

        // Tabs are attached to the pager first, then TabLayoutUtil applies the titles list; titles
        // must stay index-aligned with fragments for labels to match their pages.
        mViewTab.setupWithViewPager(vp);
        TabLayoutUtil.homeHallTab(mViewTab, titles);

        // Opens on the recommend page at index 1 instead of the attribute page at index 0.
        vp.setCurrentItem(1, true);
    }

    @OnClick({R.id.home_hall_week_rank_rl, R.id.home_hall_rank_rl, R.id.home_rank_rl, R.id.live_room_search_icon, R.id.iv_live_self_room, R.id.iv_live_self_room_rank})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.home_hall_week_rank_rl:
                getContext().startActivity(new Intent(getContext(), CuckooMainVoiceRankActivity.class).putExtra("type",1));
                break;
            case R.id.home_hall_rank_rl:
            case R.id.home_rank_rl:
            case R.id.iv_live_self_room_rank: {
                getContext().startActivity(new Intent(getContext(), CuckooMainVoiceRankActivity.class).putExtra("type", 2));
            }
            break;

            case R.id.live_room_search_icon:
                startActivity(new Intent(getActivity(), CuckooSearchActivity.class));
                break;
        }
    }

    /**
     * Starts the self-room flow by checking real-name auth for the saved user. It then either
     * continues to getLiveRoomInfo with the loading dialog still showing, or ends the flow by
     * hiding the dialog and showing the verification prompt or the server message.
     */
    private void clickRoomIcon() {
        Api.doRequestGetIsAuth(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                showLoadingDialog("加载中...");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonGetIsAuth jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonGetIsAuth.class);
                // Code 1 only means the request succeeded; is_auth is checked separately, so a
                // failed request and an unverified user take different branches.
                if (jsonRequestBase.getCode() == 1) {
                    if (jsonRequestBase.getIs_auth() == 1) {
                        // The loading dialog stays up here; getLiveRoomInfo hides it when its own
                        // request ends.
                        getLiveRoomInfo(SaveData.getInstance().getId());

                    } else {
                        // 未实名认证
                        hideLoadingDialog();
                        showDialog(getString(R.string.please_realename_verfy));
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.showShort(jsonRequestBase.getMsg());
                }
            }
        });
    }

    /**
     * Builds the pager only while the fragment is still attached, because initPagers calls
     * getString and getChildFragmentManager, which need an attached fragment.
     */
    private void requestGetHallTypes() {
        Api.getHallTypes(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                HallTypeNewBean model = gson.fromJson(s, HallTypeNewBean.class);
                if (model.getCode() == 1) {
                    if(isAdded())
                    initPagers(model.getData());
                }
            }
        });
    }
    /**
     * Looks up the user's own room. Code 1 enters it as host, code 20003 opens RoomSettingActivity
     * in "creat" mode for result, and any other code shows the server message; every branch then
     * hides the loading dialog opened in clickRoomIcon.
     */
    private void getLiveRoomInfo(String userId) {
        Api.getLiveRoomInfo(userId, 1, new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                LiveRoomInfoBean liveRoomInfoBean = JSON.parseObject(result, LiveRoomInfoBean.class);
                if (liveRoomInfoBean.getCode() == 1) {
                    Common.enterLiveRoomMaster(getActivity(), SaveData.getInstance().getId());
                } else if (liveRoomInfoBean.getCode() == 20003) {
                    // 去创建房间
                    Intent intent = new Intent(getContext(), RoomSettingActivity.class);
                    intent.putExtra("model", "creat");
                    // Started from the fragment rather than the activity, so the result is
                    // delivered to this fragment's onActivityResult under CREAT_ROOM.
                    HomeHallFragment.this.startActivityForResult(intent, CREAT_ROOM);
                } else {
                    ToastUtils.showShort(liveRoomInfoBean.getMsg());
                }
                hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }
    /**
     * Shows the real-name prompt; confirming opens CertificationActivity, and the cancel handler
     * does nothing here.
     */
    private void showDialog(String str) {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(getContext());
        dialog.setContent(str, getContext().getResources().getString(R.string.repulse_call), getString(R.string.to_verfy));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                // 实名认证
                Intent intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }


    /**
     * Fetches page 1 of the "weeks" consumption ranking using uId and uToken, and fills the podium
     * avatars from its first entries.
     */
    private void requestMoneyData() {
        Api.getRankListData("/ranking_api/consumption_ranking_list", uId, uToken, 1, "weeks", new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {


                JsonRequestVoiceRank jsonRequestVoiceRank = JsonRequestVoiceRank.getJsonObj(s);

                if (jsonRequestVoiceRank.getCode() == 1) {
                    List<VocieRankModel> voiceRankModelList = jsonRequestVoiceRank.getList();

                    // Fills as many slots as there are entries, up to three: 5 entries fill all
                    // three, 2 fill first and second, and 1 fills only first. A null or empty list
                    // leaves every avatar untouched.
                    if (voiceRankModelList != null && voiceRankModelList.size() > 2) {
                        GlideUtils.loadAvatarImgToView(voiceRankModelList.get(0).getAvatar(), firstCiv);
                        GlideUtils.loadAvatarImgToView(voiceRankModelList.get(1).getAvatar(), secondCiv);
                        GlideUtils.loadAvatarImgToView(voiceRankModelList.get(2).getAvatar(), thirdCiv);
                    } else if (voiceRankModelList != null && voiceRankModelList.size() > 1) {

                        GlideUtils.loadAvatarImgToView(voiceRankModelList.get(0).getAvatar(), firstCiv);
                        GlideUtils.loadAvatarImgToView(voiceRankModelList.get(1).getAvatar(), secondCiv);
                    } else if (voiceRankModelList != null && voiceRankModelList.size() > 0) {
                        GlideUtils.loadAvatarImgToView(voiceRankModelList.get(0).getAvatar(), firstCiv);
                    }


                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * Replaces the banner items on code 1 and hides the banner when the response holds none; any
     * other code or an error keeps the current items and visibility.
     */
    private void initXBannerData() {
        Api.getHomeBannerData("7", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                AccompanyBannerData accompanyBannerData = gson.fromJson(s, AccompanyBannerData.class);
                if (accompanyBannerData.getCode() == 1) {
                    List<AccompanyBannerData.DataBean> datas = accompanyBannerData.getData();
                    recommendBannerData.clear();
                    recommendBannerData.addAll(datas);

                    homePageWallpaper.setBannerData(R.layout.banner_custom_layout, recommendBannerData);
                    // An empty list collapses the banner with GONE so it takes no layout space.
                    homePageWallpaper.setVisibility(recommendBannerData.size() > 0 ? View.VISIBLE : View.GONE);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Both the loader and the tap handler cast the model to AccompanyBannerData.DataBean, which
     * holds because this file only feeds recommendBannerData to setBannerData.
     */
    private void initXBanner() {
        homePageWallpaper.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.custom_imageview_layout);
                AccompanyBannerData.DataBean data = (AccompanyBannerData.DataBean) model;
                GlideUtils.loadImgToView(data.getImage(), imageView);
            }
        });

        homePageWallpaper.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                AccompanyBannerData.DataBean dataBean = (AccompanyBannerData.DataBean) model;
                // Items without a url do nothing on tap, and a detached fragment with a null
                // context cannot open the web page.
                if (dataBean.getUrl() == null) {
                    return;
                }
                if (getContext() == null) {
                    return;
                }

                WebViewActivity.openH5Activity(getContext(), true, dataBean.getTitle(), dataBean.getUrl());
            }
        });

    }



    /**
     * Only a RESULT_OK return for CREAT_ROOM enters the newly created room as host; a cancelled
     * creation leaves the user on this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 新创建房间
            if (requestCode == CREAT_ROOM) {
                Common.enterLiveRoomMaster(getActivity(), SaveData.getInstance().getId());
            }
        }
    }



}
