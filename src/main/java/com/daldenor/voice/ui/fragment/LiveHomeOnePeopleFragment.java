/*
 * Builds a home hall screen with a banner carousel, a recommend view, an optional boss-finding
 * entry and a tabbed pager of HallTypeFragment lists. initView wires the entry and the banner
 * adapter, while initData fires three independent requests: banner images, a boss permission
 * check, and hall types whose response builds the pages. A pull-to-refresh reruns initData, which
 * rebuilds the pager and its titles. rollImg is shared between the banner data load and the banner
 * click handler.
 */
package com.daldenor.voice.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.json.JsonFindBossPermissions;
import com.daldenor.voice.json.JsonObjDataReturn;
import com.daldenor.voice.json.JsonRequestsImage;
import com.daldenor.voice.json.jsonmodle.ImageData;
import com.daldenor.voice.modle.HallTypeBean;
import com.daldenor.voice.ui.DiscoverBossListActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.utils.LogoutUtils;
import com.daldenor.voice.utils.TabLayoutUtil;
import com.daldenor.voice.widget.RecommendView;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveHomeOnePeopleFragment extends BaseFragment {

    @BindView(R.id.banner)
    XBanner xBanner;
    @BindView(R.id.accompany_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.qmui_tab_segment)
    CustomTabLayout tab_segment;
    @BindView(R.id.recommend_view)
    RecommendView recommendView;
    @BindView(R.id.view_boss)
    ViewGroup viewBoss;

    /**
     * Set from the banner response. The click handler indexes into it by position, so it must be
     * the same list passed to setBannerData.
     */
    private List<ImageData> rollImg;
    /**
     * Cleared and refilled each time the pages are built, so a refresh does not duplicate tab
     * titles.
     */
    private List<String> titleList = new ArrayList<>();

    @Override
    protected void initSet(View root) {
    }

    @Override
    protected int getRes() {
        return R.layout.home_hall_fragment;
    }

    @Override
    protected void initView(View root) {
        recommendView.setDate(2);
        viewBoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the boss list screen. The entry is only visible after
                // checkFindBossPermissions reports is_boss 1.
                getContext().startActivity(new Intent(getContext(), DiscoverBossListActivity.class));
            }
        });
        initData();
        initXbanner();
    }

    /**
     * 初始化轮播图
     */
    private void initXbanner() {
        // XBanner calls loadBanner for each model in the list given to setBannerData, so each
        // model is cast to ImageData.
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
// 数据绑定
                ImageView imageView =  view.findViewById(R.id.custom_imageview_layout);
                GlideUtils.loadImgToView(((ImageData) model).getImage(),  imageView);

            }

        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                ImageData data = rollImg.get(position);
                // A web page opens only when both url and title are non-null and the url is not
                // "#order_page"; that marker opens nothing here.
                if (data.getUrl() != null && data.getTitle() != null && !data.getUrl().equals("#order_page")) {
                    WebViewActivity.openH5Activity(getContext(), true, data.getTitle(), data.getUrl());
                }
            }

        });
    }

    @Override
    protected void initDate(View root) {

    }

    private void initData() {
        requestBanner();
        checkFindBossPermissions();
        // A code of 1 builds the pages, 10001 forces a re-login prompt, and anything else is shown
        // as a toast.
        Api.getMeetHallTypes(1,new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HallTypeBean bean = new Gson().fromJson(s, HallTypeBean.class);
                if (bean.getCode() == 1) {
                    initPagers(bean.getData());
                } else if (StringUtils.toInt(bean.getCode()) == 10001) {
                    LogoutUtils.doAgainLogin(getContext(), getString(R.string.login_out_tip), getString(R.string.login_out_msg));
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });

    }

    /**
     * 查询是否有找老板权限
     */
    private void checkFindBossPermissions() {
        Api.requestCheckFindBossPermissions(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonObjDataReturn jodr = JSON.parseObject(json, JsonObjDataReturn.class);
                if (jodr.getCode() == 1) {
                    JsonFindBossPermissions bean = jodr.getFormatData(JsonFindBossPermissions.class);
                    // The entry is shown only when is_boss is 1 and is never hidden here, so once
                    // shown it stays visible across refreshes.
                    if (bean.getIs_boss() == 1) {
                        //User boss
                        viewBoss.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 初始化viewpage
     *
     * @param data
     */
    protected void initPagers(List<HallTypeBean.DataBean> data) {
        // The response can arrive after the fragment is detached, and getString or
        // getChildFragmentManager would then throw. This guard returns early in that case.
        if (!isAdded()) {
            return;
        }
        ArrayList<Fragment> list = new ArrayList<>();
        // Two fixed tabs come first, hot with key "heart" and near with key "nearby", followed by
        // one tab per server label keyed by its id. Titles are added in the same order so tab i
        // matches page i; for example, three labels give five pages.
        list.add(new HallTypeFragment().setType(getString(R.string.meet_hot), "heart", 1));//add default
        list.add(new HallTypeFragment().setType(getString(R.string.meet_near), "nearby", 1));//第二个为附近
        titleList.clear();
        titleList.add(getString(R.string.meet_hot));
        titleList.add(getString(R.string.meet_near));
        for (HallTypeBean.DataBean bean : data) {
            list.add(new HallTypeFragment().setType(bean.getLabel_name(), bean.getId(), 1));
            titleList.add(bean.getLabel_name());
        }
        // Each build installs a new adapter, replacing the pages from the previous load.
        vp.setAdapter(new FragAdapter(getChildFragmentManager(), list));
        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);
        tab_segment.setupWithViewPager(vp);
        TabLayoutUtil.setMeetTab(tab_segment,titleList);
        // Every rebuild, including one from a refresh, returns the pager to the first tab.
        vp.setCurrentItem(0, true);
    }


    @Override
    protected void initDisplayData(View root) {

    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    //轮播
    public void requestBanner() {
        // On success the response replaces rollImg and restarts autoplay. A failure code leaves
        // the previous banner data in place.
        Api.getMeetRollImage(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), "6", new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonRequestsImage requestsBean = JsonRequestsImage.getJsonObj(json);
                if (requestsBean.getCode() == 1) {
                    // The attached check runs only after a success code, before any views are
                    // touched.
                    if (!isAdded()) {
                        return;
                    }
                    rollImg = requestsBean.getData();
                    xBanner.setBannerData(R.layout.banner_custom_layout, rollImg);
                    xBanner.startAutoPlay();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests registered under these two tags when the fragment is
        // destroyed.
        OkGo.getInstance().cancelTag("getMeetHallTypes");
        OkGo.getInstance().cancelTag("getUserPhotoList");
    }
}
