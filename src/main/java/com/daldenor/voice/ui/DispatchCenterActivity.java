/*
 * Shows a paged, pull-to-refresh list of dispatch entries loaded from the server, and opens a live
 * room when an entry is tapped. initView attaches the adapter to the shared userList and registers
 * this activity as the refresh, item-click and load-more listener. initData requests the current
 * page. onRefresh resets page to 1 and onLoadMoreRequested advances it before each request.
 * Responses go to onLoadDataResult, where page 1 replaces the list and later pages append, or to
 * onLoadDataError; both stop the refresh spinner and set the adapter's load-more state.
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
import com.daldenor.voice.adapter.DispatchCenterAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.DispatchCenterBean;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DispatchCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.rv_content_list)
    RecyclerView mRvContentList;

    /**
     * Backing list shared with the adapter: page-1 results replace its contents, later pages
     * append, and item clicks index into it by position.
     */
    protected List<DispatchCenterBean.ListDTO> userList = new ArrayList<>();
    private DispatchCenterAdapter baseQuickAdapter;
    /**
     * One-based page number sent as is by initData; onRefresh resets it to 1 and
     * onLoadMoreRequested increments it before requesting.
     */
    protected int page = 1;

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dispatch_center_layout;
    }

    @Override
    protected void initView() {

        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);

        // The back button gets the id all_backbtn so onClick can recognise it and finish the
        // screen.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.dispatch_center));
        mRvContentList.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new DispatchCenterAdapter(this, userList);
        mRvContentList.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnItemClickListener(this);
        // Load-more fires when the list is scrolled to its end; the next line keeps it from firing
        // when the first page does not fill the screen.
        baseQuickAdapter.setOnLoadMoreListener(this, mRvContentList);
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        // The empty layout is shown when userList holds no items, with the header still displayed
        // alongside it.
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.setEmptyView(R.layout.layout_empty);

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userid) {

    }

    @Override
    protected void initData() {

        // Requests whichever page is current, so callers must set page before calling.
        Api.getDispatchCenterList(page, new JsonCallback() {

            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String t, Call call, Response response) {

                DispatchCenterBean requestBase = new Gson().fromJson(t, DispatchCenterBean.class);

                // Only code 1 counts as success; any other code goes to onLoadDataError, which
                // ends load-more.
                if (requestBase.getCode() == 1) {
                    List<DispatchCenterBean.ListDTO> list = requestBase.getList();
                    onLoadDataResult(list);
                } else {
                    onLoadDataError();
                }
            }
        });
    }


    /**
     * 数据返回
     *
     * @param data
     */
    protected void onLoadDataResult(List<DispatchCenterBean.ListDTO> data) {
        // The spinner is stopped whichever path started the request; the null check covers views
        // that are no longer bound.
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }

        // Example: after a pull-to-refresh page is 1, so old items are cleared before the new ones
        // are added; on page 3 the existing items are kept and the new ones appended.
        if (page == 1) {
            userList.clear();
        }
        if (baseQuickAdapter == null) {
            baseQuickAdapter = new DispatchCenterAdapter(this, data);
        }

        // A null list ends paging and redraws, so a cleared page-1 list shows the empty view.
        if (data == null) {
            baseQuickAdapter.notifyDataSetChanged();
            baseQuickAdapter.loadMoreEnd();
            return;
        }

        // An empty page ends paging; a non-empty page marks load-more complete so the next scroll
        // to the end can request again.
        if (data.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }

        userList.addAll(data);
        // For page 1 the refilled list is handed to the adapter as new data; later pages only need
        // a redraw of the same list.
        if (page == 1) {
            baseQuickAdapter.setNewData(userList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 数据请求失败
     */
    protected void onLoadDataError() {
        // On failure the spinner is stopped and load-more is ended, so no further pages are
        // requested automatically until a refresh.
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
        if (baseQuickAdapter == null) {
            baseQuickAdapter = new DispatchCenterAdapter(this, userList);
        }
        baseQuickAdapter.notifyDataSetChanged();
        baseQuickAdapter.loadMoreEnd();
    }

    @Override
    public void onClick(View v) {
        // 这里按钮进行响应
        super.onClick(v);

        if (v.getId() == R.id.all_backbtn) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The voice id is turned into a string by concatenation before the live room is entered.
        Common.enterLiveRoomNew(this, "" + userList.get(position).getVoice_id());
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes before initData because initData reads page for the request.
        page++;
        initData();
    }
}
