/*
 * Shows one category of the hall as a paged, vertically scrolling list of users, where each row
 * shows avatar, coloured nickname, city, online dot, sex/age and level badges, a medal and at most
 * two labels. The id given through setType is sent to the server to pick the list, and the value
 * "nearby" changes the start-up order. For "nearby", fetchData does nothing and initDate starts a
 * location lookup whose callback stores the coordinates and then requests the list. For any other
 * id, fetchData requests the list at once with coordinates 0, 0. Tapping a row opens that user's
 * page.
 */
package com.daldenor.voice.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.modle.VoiceListBean;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.BogoLocalUtils;
import com.daldenor.voice.utils.NickNameUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 大厅分类的fragment
 */
public class HallTypeFragment extends BaseListFragment<VoiceListBean.DataBean> {

    /**
     * type is only returned as the tab title, while id is sent with every request and, when it
     * equals "nearby", switches loading over to the location callback.
     */
    private String type = "", id = "";
    /**
     * Both stay 0.00 for every list except "nearby", and they are sent on each request even when
     * unused.
     */
    private Double lat = 0.00, lng = 0.00;
    private int genre;


    /**
     * Returns this so it can be chained after construction, and it must run before fetchData or
     * initDate, since both read id.
     */
    public HallTypeFragment setType(String type, String id, int genre) {
        this.type = type;
        this.id = id;
        this.genre = genre;
        return this;
    }

    @Override
    public String getTitle() {
        return type;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<VoiceListBean.DataBean, BaseViewHolder>(R.layout.gossip_item, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, VoiceListBean.DataBean item) {

                BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.img));
                helper.setText(R.id.title, item.getUser_nickname());
                NickNameUtils.setNickNameColor((TextView) helper.getView(R.id.title), item.getUser_name_colors());
                helper.setText(R.id.user_home_city_tv, item.getCity() + "");
                // Only the value 1 counts as online, so 0 or any other number shows the offline
                // text and the grey dot on the next line.
                helper.setText(R.id.user_home_online_tv, item.getIs_online() == 1 ? getContext().getResources().getString(R.string.online) : getContext().getResources().getString(R.string.offline));
                helper.setBackgroundRes(R.id.user_home_online_view, item.getIs_online() == 1 ? R.drawable.oval_online_drawable : R.drawable.oval_offline_drawable);

                UserInfoLabelView sexAgeView = helper.getView(R.id.sex_age_usa);
                UserInfoLabelView userLevelView = helper.getView(R.id.user_level_label_view);
                UserInfoLabelView accompanyLevelView = helper.getView(R.id.accompany_level_label_view);
                sexAgeView.setDatas("sex", item.getSex(), item.getAge() + "");
                // The level badge is shown only for the string "1", so null or "0" hides it, while
                // its data is still filled in either way.
                userLevelView.setVisibility("1".equals(item.getIs_talker()) ? View.VISIBLE : View.GONE);
                userLevelView.setUserLevelData("user", item.getSex(), item.getTalker_level_name() + "", item.getTalker_level_img());
                accompanyLevelView.setVisibility("1".equals(item.getIs_player()) ? View.VISIBLE : View.GONE);
                accompanyLevelView.setUserLevelData("accompany", item.getSex(), item.getPlayer_level_name() + "", item.getPlayer_level_img());
                ImageView userMedal = helper.getView(R.id.user_medal_iv);
                // A null or empty medal hides the view, and the image load on the next line still
                // runs for either case.
                userMedal.setVisibility(TextUtils.isEmpty(item.getUser_medal()) ? View.GONE : View.VISIBLE);
                GlideUtils.loadNubleToView(item.getUser_medal(), userMedal);




                TagFlowLayout tagFlowLayout = helper.getView(R.id.user_home_sign_tlf);
                // The adapter builds a new TextView for every label, and the visibility choice
                // below decides which ones appear.
                TagAdapter tagAdapter = new TagAdapter(item.getLabel()) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_meet_user_label, tagFlowLayout, false);
                        // Only the first two labels are shown, so a list of five inflates five
                        // views and hides positions 2 to 4.
                        if (position < 2) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(item.getLabel().get(position));
                            // dp2px turns 4dp into pixels, and setTextSize(float) reads that
                            // number as sp, so on a 3x-density screen the text is 12sp.
                            textView.setTextSize(ConvertUtils.dp2px(4));
                            textView.setTextColor(Color.parseColor("#999999"));
                            textView.setBackgroundResource(R.drawable.bg_user_home_gray_lable_drawable);
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                        return textView;
                    }
                };
                tagFlowLayout.setAdapter(tagAdapter);
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hall_type, container, false);
    }

    @Override
    protected void initDate(View view) {

        /*获取当前附近的人*/
        if (id.equals("nearby")) {
            BogoLocalUtils bogoLocalUtils = new BogoLocalUtils();
            bogoLocalUtils.initAmap(getContext());
            // Each location result overwrites lat and lng and then reloads the current page with
            // those values.
            bogoLocalUtils.setCallback(aMapLocation -> {
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                requestGetData(false);
            });
            // The string resource is passed along as the text shown when location permission is
            // requested.
            bogoLocalUtils.startLocation(getContext(), getString(R.string.near_by_user_premission));
        }
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected int getRes() {
        return super.getRes();
    }

    @Override
    protected void initSet(View view) {
        // Refreshes the rows from whatever dataList already holds, which is empty before the first
        // response.
        baseQuickAdapter.notifyDataSetChanged();
    }


    @Override
    public void fetchData() {
        if (!id.equals("nearby")) {
            requestGetData(false);
        }
    }

    @Override
    protected void requestGetData(boolean isShowProgressDialog) {
        // page comes from the base class, so the same call serves both the first load and later
        // pages.
        Api.getMeetUserList(page, id, lat, lng, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                VoiceListBean jsonObj = new Gson().fromJson(s, VoiceListBean.class);
                // Code 1 hands the data to the base list, while any other code marks the load as
                // failed and shows the server's message.
                if (jsonObj.getCode() == 1) {
                    onLoadDataResult(jsonObj.getData());
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's id is turned into a string and used as the user id for the profile page.
        Common.jumpUserPage(getContext(), dataList.get(position).getId() + "");
    }


}
