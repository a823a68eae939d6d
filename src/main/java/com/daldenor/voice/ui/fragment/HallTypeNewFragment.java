/*
 * Shows a two-column grid of voice rooms for one hall category, drawn by LiveRoomListAdapter. When
 * type is "attribute" the rooms come from the followed-rooms endpoint, and otherwise from the
 * general room list, with id passed to either one. Both endpoints share a single callback that
 * feeds the base list and always stops the pull-to-refresh spinner. A manual refresh also posts
 * RefreshLiveRoomListEvent so other subscribers can reload.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.adapter.LiveRoomListAdapter;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.event.RefreshLiveRoomListEvent;
import com.daldenor.voice.modle.VoiceListBean;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 大厅分类的fragment
 */
public class HallTypeNewFragment extends BaseListFragment<VoiceListBean.DataBean> {

    /**
     * type is both the tab title and the switch between endpoints in requestGetData.
     */
    String type = "";
    String id = "";

    public HallTypeNewFragment setType(String type, String id) {
        this.type = type;
        this.id = id;
        return this;
    }

    @Override
    public int getLeftPadding() {
        // Integer division happens before the 5% factor, so a 1080px screen gives 540 × 0.05 =
        // 27px, and 1081px gives the same result.
        return (int) (ScreenUtils.getScreenWidth() / 2 * 0.05);
    }

    @Override
    public int getRightPadding() {
        return (int) (ScreenUtils.getScreenWidth() / 2 * 0.05);
    }

    @Override
    public String getTitle() {
        return type;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new LiveRoomListAdapter(getContext(), dataList);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {


    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected int getRes() {
        return super.getRes();
    }

    @Override
    protected void initSet(View view) {
        baseQuickAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        // The base refresh runs first, and the event then tells any other subscribers on the
        // default bus to reload their room lists.
        super.onRefresh();
        EventBus.getDefault().post(new RefreshLiveRoomListEvent());
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    /**
     * A single instance is reused by every request, which works because it keeps no state of its
     * own.
     */
    private final StringCallback stringCallback = new StringCallback() {
        @Override
        public void onAfter(String s, Exception e) {
            // onAfter runs after both success and failure, so the spinner stops either way, and
            // the null check covers a view that has not been created or is already gone.
            super.onAfter(s, e);
            if (mSwRefresh != null)
                mSwRefresh.setRefreshing(false);
        }

        @Override
        public void onSuccess(String s, Call call, Response response) {

            VoiceListBean jsonObj = new Gson().fromJson(s, VoiceListBean.class);
            // Code 1 passes the rooms to the base list, while any other code marks the load as
            // failed and shows the server message.
            if (jsonObj.getCode() == 1) {
                onLoadDataResult(jsonObj.getData());
            } else {
                onLoadDataError();
                showToastMsg(getContext(), jsonObj.getMsg());
            }
        }

    };

    @Override
    protected void requestGetData(boolean isShowProgressDialog) {
        // The comparison is written with the constant first, so it does not throw when type is
        // null.
        if ("attribute".equals(type)) {
            Api.getFollowVoiceList(id, page, stringCallback);
        } else {
            Api.getVoiceList(id, page, stringCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
