/*
 * Shows the dispatch hall, a paged, pull-to-refresh list of rooms fetched from the server, where
 * tapping a row enters that room. The activity is its own refresh, load-more and item-click
 * listener. Refresh sets page to 1 and load-more increments it, and both then call initData to
 * fetch that page. A reply with code 1 goes to onLoadDataResult and any other code goes to
 * onLoadDataError. userList is the list first handed to the adapter, and both handlers edit it in
 * place.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.DispatchHallAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.DispatchRoomHallBean;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DispatchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private DispatchHallAdapter baseQuickAdapter;
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.rv_content_list)
    RecyclerView mRvContentList;
    /**
     * These are the rows shown by the adapter, and click positions index into this list.
     */
    protected List<DispatchRoomHallBean.DataBean.ListBean> userList =new ArrayList<>();
    /**
     * The page number that initData requests.
     */
    protected int page =1;
    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dispatch_room_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }
    @Override
    protected void onUserLeaveChatRoom(String s) {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The back button gets the id all_backbtn and this activity as its listener, so taps
        // arrive in onClick.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left,R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.dispatch_hall));
        mRvContentList.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter=new DispatchHallAdapter(this,userList);
        mRvContentList.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this,mRvContentList);
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        // Lets the empty layout show even when the adapter has a header.
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void initData() {
        // Fetches whatever page the field currently holds, so callers set page first.
        Api.getDispatchRoomHallList(page, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                DispatchRoomHallBean  dispatchRoomHallBean = new Gson().fromJson(s, DispatchRoomHallBean.class);
                if (dispatchRoomHallBean.getCode()==1){
                    List<DispatchRoomHallBean.DataBean.ListBean> dataList = dispatchRoomHallBean.getData().getList();
                    onLoadDataResult(dataList);
                }else {
                    onLoadDataError();
                }
            }
        });

    }

    /**
     * For example, a refresh returning 5 rooms clears userList, adds the 5, marks load-more
     * complete and hands userList to setNewData. A later page returning 0 rooms appends nothing
     * and ends load-more.
     */
    protected void onLoadDataResult(List<DispatchRoomHallBean.DataBean.ListBean> dataList) {
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
        if (page == 1) {
            userList.clear();
        }
        if (baseQuickAdapter == null) {
            baseQuickAdapter = new DispatchHallAdapter(this,dataList);
        }
        if (dataList != null) {
            if (dataList.size() == 0) {
                baseQuickAdapter.loadMoreEnd();
            } else {
                baseQuickAdapter.loadMoreComplete();
            }
            userList.addAll(dataList);

            if (page == 1) {
                baseQuickAdapter.setNewData(userList);
            } else {
                baseQuickAdapter.notifyDataSetChanged();
            }
        } else {
            // A null list keeps the current rows on screen and stops further load-more requests.
            baseQuickAdapter.notifyDataSetChanged();
            baseQuickAdapter.loadMoreEnd();
        }
    }

    /**
     * Keeps the rows already shown and ends load-more, so the next page is not requested
     * automatically.
     */
    protected void onLoadDataError() {
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
        if (baseQuickAdapter == null) {
            baseQuickAdapter = new DispatchHallAdapter(this, userList);
        }
        baseQuickAdapter.notifyDataSetChanged();
        baseQuickAdapter.loadMoreEnd();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, and only the back button id closes the screen here.
        super.onClick(v);
        if (v.getId()==R.id.all_backbtn){
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes onLoadDataResult clear the old rows.
        page=1;
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's user_id is used as the room id when entering the room.
        int roomId= userList.get(position).getUser_id();
        Common.enterLiveRoomNew(this,roomId+"");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        initData();
    }
}
