/*
 * Shows a paged visitor-history list loaded from Api.getUserLookHistory, with pull-to-refresh and
 * load-more. getUserLookHistory requests the page held in `page`: onRefresh sets it to 1,
 * onLoadMoreRequested advances it, and a failed load-more steps it back. Successful responses go
 * through onLoadDataResult, which replaces or appends to mDataList, the same list the adapter was
 * built on. Tapping a row opens that user's page through Common.jumpUserPage.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.UserLookHistoryAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.UserLookHistoryBean;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserLookHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Assigned by UserLookHistoryActivity_ViewBinding; initView dereferences it, so binding must
     * happen first.
     */
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    private SwipeRefreshLayout rankingFresh;
    private RecyclerView rankingRecycler;

    private int page = 1;
    /**
     * Shared with the adapter. It is cleared and refilled in place, so row positions from the
     * adapter index it directly.
     */
    List<UserLookHistoryBean.DataBean> mDataList = new ArrayList<>();
    private UserLookHistoryAdapter userLookHistoryAdapter;


    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_look_history;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left,R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.my_visitor));

        rankingFresh = findViewById(R.id.ranking_fresh);
        rankingRecycler = findViewById(R.id.ranking_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getNowContext());
        rankingRecycler.setLayoutManager(linearLayoutManager);
        rankingFresh.setOnRefreshListener(this);

        userLookHistoryAdapter = new UserLookHistoryAdapter(mDataList);
        userLookHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {

            Common.jumpUserPage(getNowContext(),mDataList.get(position).getId());

        });

        userLookHistoryAdapter.setOnLoadMoreListener(this,rankingRecycler);
        // Initial empty view. onLoadDataResult swaps it for layout_empty when the first page comes
        // back empty.
        userLookHistoryAdapter.setEmptyView(R.layout.empty_layout);
        userLookHistoryAdapter.disableLoadMoreIfNotFullPage();

        rankingRecycler.setAdapter(userLookHistoryAdapter);

    }

    @Override
    protected void initSet() {
        
    }

    @Override
    protected void initData() {

        getUserLookHistory();

    }


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    private void getUserLookHistory(){

        Api.getUserLookHistory(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                UserLookHistoryBean lookHistoryBean = new Gson().fromJson(s, UserLookHistoryBean.class);

                // Any code other than 1 stops the spinner and shows the server message. Only a
                // load-more steps page back and marks load-more failed, so a failed refresh keeps
                // the rows already shown.
                if (lookHistoryBean.getCode() == 1){
                    onLoadDataResult(lookHistoryBean.getData());
                }else {
                    if (rankingFresh != null)
                        rankingFresh.setRefreshing(false);
                    if (page > 1) {
                        page--;
                        userLookHistoryAdapter.loadMoreFail();
                    }
                    ToastUtils.showShort(lookHistoryBean.getMsg());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Same rollback as a failed code, but with no toast.
                super.onError(call, response, e);
                if (rankingFresh != null)
                    rankingFresh.setRefreshing(false);
                if (page > 1) {
                    page--;
                    userLookHistoryAdapter.loadMoreFail();
                }
            }
        });

    }

    /**
     * Stops the refresh spinner first on every result. Page 1 clears the list before the null
     * check, so a null first page shows the list empty and ends load-more.
     */
    private void onLoadDataResult(List<UserLookHistoryBean.DataBean> data) {

        if (rankingFresh != null)
            rankingFresh.setRefreshing(false);

        if (page == 1) {
            mDataList.clear();
        }

        if (data == null) {
            if (page == 1) {
                userLookHistoryAdapter.notifyDataSetChanged();
            }
            userLookHistoryAdapter.loadMoreEnd();
            return;
        }

        // A non-null empty page ends load-more, and on page 1 it also swaps the empty view. The
        // addAll below then adds nothing.
        if (data.size() == 0) {
            if (page == 1){
                userLookHistoryAdapter.setEmptyView(R.layout.layout_empty);
                userLookHistoryAdapter.loadMoreEnd();
            }else {
                userLookHistoryAdapter.loadMoreEnd();
            }
        }else {

            userLookHistoryAdapter.loadMoreComplete();

        }

        mDataList.addAll(data);

        // Page 1 hands the same list back through setNewData. Later pages only notify, since their
        // items were appended in place.
        if (page == 1) {
            userLookHistoryAdapter.setNewData(mDataList);
        } else {
            userLookHistoryAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the back button is handled here.
        super.onClick(v);

        if (v.getId()==R.id.all_backbtn){
            finish();
        }

    }

    @Override
    public void onRefresh() {

        // Resetting to 1 makes onLoadDataResult clear the old rows when the response arrives.
        page = 1;
        getUserLookHistory();

    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so the callbacks can tell a load-more (page > 1) apart from
        // a first load.
        page++;
        getUserLookHistory();
    }
}
