/*
 * Shows the guild's income records as a paged list with pull-to-refresh. initData loads page 1,
 * and a pull resets page to 1 and reloads. Scrolling to the end calls onLoadMoreRequested, which
 * advances page only while Utils.isHasNextPage allows it. requestData captures the page it asked
 * for. The reply handler uses that number to decide whether to clear logList first, and whether an
 * empty reply means an empty screen or just the end of the data.
 */
package com.daldenor.voice.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.CuckooSelectIncomeLogAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.SelectIncomeLogModel;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收益明细: the income records of the guild's members (who, how much, for what, when), paged and
 * refreshable.
 */
public class CuckooSelectIncomeLogActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvContentList;
    private SwipeRefreshLayout swRefresh;

    private final List<SelectIncomeLogModel> logList = new ArrayList<>();
    private CuckooSelectIncomeLogAdapter adapter;
    /**
     * The next page to request. It starts at 1, is reset by onRefresh and is incremented by
     * onLoadMoreRequested.
     */
    private int page = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_select_income_log;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setTitle(getString(R.string.guild_income_log));
        rvContentList = findViewById(R.id.rv_content_list);
        swRefresh = findViewById(R.id.sw_refresh);
        rvContentList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuckooSelectIncomeLogAdapter(logList);
        adapter.setOnLoadMoreListener(this, rvContentList);
        rvContentList.setAdapter(adapter);
        swRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }

    private void requestData() {
        // Captured so the reply is judged against the page it was requested for, even if page
        // changes before the reply arrives.
        final int requestPage = page;
        Api.getGuildIncomeLog(requestPage, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                if (isFinishing()) {
                    return;
                }
                // The refresh spinner stops on every reply that reaches this point, whether the
                // code is a success or a failure.
                swRefresh.setRefreshing(false);
                JSONObject json = ApiUtils.getJsonObj2(s);
                if (json.getIntValue("code") != 1) {
                    ToastUtils.showShort(json.getString("msg"));
                    // A failure code also ends load-more, so the list stops asking for further
                    // pages.
                    adapter.loadMoreEnd();
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (requestPage == 1) {
                    logList.clear();
                }
                JSONObject data = json.getJSONObject("data");
                List<SelectIncomeLogModel> list = data == null || data.getJSONArray("list") == null ? null
                        : JSON.parseArray(data.getJSONArray("list").toJSONString(), SelectIncomeLogModel.class);
                // An empty page 1 shows the empty layout and ends loading. An empty page 3 only
                // ends loading and keeps the rows of pages 1 and 2.
                if (list == null || list.isEmpty()) {
                    if (requestPage == 1) {
                        adapter.setEmptyView(R.layout.layout_empty, rvContentList);
                    }
                    adapter.loadMoreEnd();
                } else {
                    logList.addAll(list);
                    // Marks this load-more round as finished, so the adapter can ask again at the
                    // next scroll to the end.
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network error only the spinner stops; the rows already loaded are left as
                // they were.
                swRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Utils.isHasNextPage decides from the number of rows loaded so far whether another page
        // exists. If it does not, load-more ends without a request.
        if (Utils.isHasNextPage(logList.size())) {
            page++;
            requestData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }
}
