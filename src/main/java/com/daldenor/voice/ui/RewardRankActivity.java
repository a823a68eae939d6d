/*
 * Shows a paged reward ranking for the zone whose id arrives in the "id" intent extra. The page
 * field drives every request: pull-to-refresh resets it to 1, load-more increments it, and a
 * failed load-more rolls it back. Results go through onLoadDataResult, which replaces rewardList
 * on page 1 and appends to it on later pages, then updates the adapter's load-more state. Tapping
 * a row's avatar opens that user's page.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.RewardRankAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.RewardRankBean;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RewardRankActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.reward_rank_rv)
    RecyclerView rewardRankRv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    private RewardRankAdapter baseQuickAdapter;
    /**
     * Zone id from the "id" extra, sent with every page request.
     */
    private String zone_id;
    /**
     * One-based number of the page being requested; changed before each request and restored on
     * failure.
     */
    private int page = 1;

    /**
     * Rows shown by the adapter; page 1 replaces its contents and later pages append.
     */
    List<RewardRankBean.DataBean> rewardList = new ArrayList<>();
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_reward_rank_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle("打赏榜单");

        zone_id = getIntent().getStringExtra("id");
        rewardRankRv.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new RewardRankAdapter(this, rewardList);
        rewardRankRv.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, rewardRankRv);
        // Load-more is offered only once the first page fills the screen.
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        // The empty layout is shown when there are no rows, even if a header is present.
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void initData() {
        getRewardRankData();
    }

    private void getRewardRankData() {
        Api.getRewardRankData(zone_id, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RewardRankBean rewardRankBean = new Gson().fromJson(s, RewardRankBean.class);
                // Only code 1 counts as success; any other code is handled like a network error.
                if (rewardRankBean.getCode() == 1) {
                    onLoadDataResult(rewardRankBean.getData());
                } else {
                    if (mSwRefresh != null) {
                        mSwRefresh.setRefreshing(false);
                    }
                    // page above 1 means this was a load-more; rolling it back makes the next
                    // attempt ask for the same page, e.g. a failed page 3 sets page to 2 and the
                    // retry asks for 3 again.
                    if (page > 1) {
                        page--;
                        baseQuickAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mSwRefresh != null) {
                    mSwRefresh.setRefreshing(false);
                }
                if (page > 1) {
                    page--;
                    baseQuickAdapter.loadMoreFail();
                }
            }
        });
    }

    protected void onLoadDataResult(List<RewardRankBean.DataBean> list) {
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
        // Page 1 is the first load or a refresh, so old rows are dropped before the new ones are
        // added.
        if (page == 1) {
            rewardList.clear();
        }
        // Creates an adapter only if none exists, so the calls below have something to act on.
        if (baseQuickAdapter == null) {
            baseQuickAdapter = new RewardRankAdapter(this, list);
        }
        // A null page ends load-more; on page 1 the adapter is also redrawn so the cleared list
        // shows as empty.
        if (list == null) {
            if (page == 1) {
                baseQuickAdapter.notifyDataSetChanged();
            }
            baseQuickAdapter.loadMoreEnd();
            return;
        }
        // An empty page means no more data; a non-empty one lets the adapter request the next
        // page.
        if (list.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        rewardList.addAll(list);
        // setNewData makes rewardList the adapter's data, so for later pages appending to it and
        // notifying is enough.
        if (page == 1) {
            baseQuickAdapter.setNewData(rewardList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String accid) {

    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back button was given this id and listener in initView.
        if (view.getId() == R.id.all_backbtn) {
            finish();
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onLoadDataResult replace the list rather than append.
        page = 1;
        getRewardRankData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; the failure paths in getRewardRankData decrement it
        // again.
        page++;
        getRewardRankData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the avatar view opens a profile; position indexes rewardList, whose user id is
        // turned into a string.
        if(view.getId() == R.id.reward_rank_civ){
            Common.jumpUserPage(this, rewardList.get(position).getUser_id()+"");
        }
    }
}
