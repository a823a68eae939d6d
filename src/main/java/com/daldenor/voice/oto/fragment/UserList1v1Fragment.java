/*
 * Shows a paged list of one-to-one users whose source list is picked by an action flag: nearby,
 * all, new users or recommended. getInstance packs the action and the filter values into the
 * arguments, and initView reads them back and picks the endpoint path before the base list is
 * built. requestGetData sends the current page and filters to that path and hands a successful
 * result to onLoadDataResult. filterData swaps in new filters and reloads from page 1. Row taps
 * open chat or a profile, or toggle a voice clip through the shared AudioPlayer, which is stopped
 * when the fragment is hidden or paused.
 */
package com.daldenor.voice.oto.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.voice.AudioPlayer;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.oto.adapter.OtOUserListAdapter;
import com.daldenor.voice.oto.json.JsonGet1v1UserList;
import com.daldenor.voice.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

/*
 * @action
 * 附近nearby - , 所有all  - ,
 * 新人news_user  - ,
 * 推荐recommend  - ,
 * */
public class UserList1v1Fragment extends BaseListFragment<OTOUserModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Endpoint path chosen from the action in initView and used by every request.
     */
    private String url;

    /**
     * Argument keys written by getInstance and read back in initView.
     */
    public static final String ACTION = "action";
    public static final String SEX = "sex";
    public static final String AGE_SMALL = "age_small";
    public static final String AGE_BIG = "age_big";
    public static final String VISUALIZE_NAME = "visualize_name";
    public static final String ADDRESS_TYPE = "address_type";
    public static final String CHARGING_COIN_SMALL = "charging_coin_small";
    public static final String CHARGING_COIN_BIG = "charging_coin_big";

    // 附近的人地址
    public static final String FLAG_NEARBY = "nearby";
    // 所有人地址
    public static final String FLAG_ALL = "all";
    // 新人地址
    public static final String FLAG_NEWS_USER = "news_user";
    // 推荐地址
    public static final String FLAG_RECOMMEND = "recommend";

    /**
     * Filter values sent with each request; they come from the arguments and are replaced by
     * filterData.
     */
    private int sex;
    private int age_small;
    private int age_big;
    private String visualize_name;
    private int addressType;
    private int charging_coin_small;
    private int charging_coin_big;

    private String action;
    /**
     * Becomes true only for the nearby action and is passed to the list adapter.
     */
    private boolean isNearby = false;
    /**
     * Set at the end of initView, so setUserVisibleHint stops audio only after the view has been
     * built.
     */
    private boolean isCreate;

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected boolean isRegEvent() {
        return true;
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new OtOUserListAdapter(getContext(), dataList, isNearby);
    }

    /**
     * Keeping these values in the arguments Bundle lets them survive when the system re-creates
     * the fragment.
     */
    public static UserList1v1Fragment getInstance(String action, int sex, int age_small, int age_big, int addressType, int chargingCoinSmall, int chargingCoinBig, String visualizeName) {
        UserList1v1Fragment fragment = new UserList1v1Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ACTION, action);
        bundle.putInt(SEX, sex);
        bundle.putInt(AGE_SMALL, age_small);
        bundle.putInt(AGE_BIG, age_big);
        bundle.putInt(ADDRESS_TYPE, addressType);
        bundle.putInt(CHARGING_COIN_SMALL, chargingCoinSmall);
        bundle.putInt(CHARGING_COIN_BIG, chargingCoinBig);
        bundle.putString(VISUALIZE_NAME, visualizeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Missing int keys fall back to 0, and missing string keys give null.
        if (getArguments() != null) {
            action = getArguments().getString(ACTION);
            sex = getArguments().getInt(SEX, 0);
            age_small = getArguments().getInt(AGE_SMALL, 0);
            age_big = getArguments().getInt(AGE_BIG, 0);
            addressType = getArguments().getInt(ADDRESS_TYPE, 0);
            charging_coin_small = getArguments().getInt(CHARGING_COIN_SMALL, 0);
            charging_coin_big = getArguments().getInt(CHARGING_COIN_BIG, 0);
            visualize_name = getArguments().getString(VISUALIZE_NAME);
        }
        // The action picks the endpoint. Nearby also sets isNearby before super.initView, and
        // getBaseQuickAdapter passes that flag to the adapter.
        switch (action) {
            case FLAG_NEARBY:
                url = "/page_data_api/nearby_user";
                isNearby = true;
                break;
            case FLAG_ALL:
                url = "/page_data_api/get_1v1_all_list";
                break;
            case FLAG_NEWS_USER:
                url = "/page_data_api/get_news_user_list";
                break;
            case FLAG_RECOMMEND:
                url = "/page_data_api/recommend_user";
                break;
        }
        super.initView(view);
        // The empty layout is attached once super.initView has returned.
        baseQuickAdapter.setEmptyView(R.layout.layout_empty);
        isCreate = true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment stops being visible after creation, any playing voice clip is stopped.
        if (isCreate && !getUserVisibleHint()) {
            AudioPlayer.getInstance().stopPlay();
        }
    }

    /**
     * Replaces every filter, rewinds to page 1 and reloads, so the list shows the new filter's
     * results from the first page.
     */
    public void filterData(int sex, int age_small, int age_big, int addressType, int charging_coin_small, int charging_coin_big, String visualizeName) {
        this.sex = sex;
        this.age_small = age_small;
        this.age_big = age_big;
        this.addressType = addressType;
        this.charging_coin_small = charging_coin_small;
        this.charging_coin_big = charging_coin_big;
        this.visualize_name = visualizeName;
        this.page = 1;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean deltaUpdate) {
        // Sends the current page and all filter fields to the endpoint chosen from the action.
        Api.doRequest1v1UserList(url,
                page,
                sex,
                age_small,
                age_big,
                addressType,
                charging_coin_small,
                charging_coin_big,
                visualize_name,
                new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        JsonGet1v1UserList json = JsonGet1v1UserList.getJsonObj(response, JsonGet1v1UserList.class);
                        // A successful response goes to onLoadDataResult. Otherwise the refresh
                        // spinner is stopped here and the server message is shown.
                        if (json.isOk()) {
                            onLoadDataResult(json.getData());
                        } else {
                            mSwRefresh.setRefreshing(false);
                            ToastUtils.showLong(json.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Stops the spinner on a request failure, so the list does not stay in the
                        // refreshing state.
                        mSwRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped child view is routed by id: the chat icon opens a private chat, and the row
        // opens the user's page.
        OTOUserModel itemData = dataList.get(position);
        if (view.getId() == R.id.im_chat) {
            Common.startPrivatePage(getContext(), itemData.getId());
        } else if (view.getId() == R.id.ll_item) {
            Common.jumpUserPage(getContext(), itemData.getId());
        } else if (view.getId() == R.id.im_voice) {

        } else if (view.getId() == R.id.ll_sound) {
            // Tapping the sound area toggles playback. A playing clip is stopped, and if it was
            // this user's clip the tap ends there. Otherwise this user's clip starts, so tapping
            // another user replaces the current clip.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
                if (AudioPlayer.getInstance().getPath().equals(itemData.getAudio_file())) {
                    return;
                }
            }
            // A user with no audio file gets a toast instead of playback.
            if (TextUtils.isEmpty(itemData.getAudio_file())) {
                ToastUtil.toastLongMessage(getString(R.string.voice_file_empty));
                return;
            }
            AudioPlayer.getInstance().startPlay(itemData.getAudio_file(), new AudioPlayer.Callback() {
                @Override
                public void onCompletion(Boolean success) {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared player on pause, so a clip does not keep playing after the fragment
        // leaves the screen.
        AudioPlayer.getInstance().stopPlay();
    }
}
