/*
 * Shows a paged, pull-to-refresh list of recharge or earnings records. The "type" extra chooses
 * the endpoint, title and empty view: "1" means recharge, and any other value, including none,
 * means earnings. A single page counter is shared: refresh resets it to 1, load-more raises it,
 * and a failed load-more lowers it again, so the next request repeats the failed page. Results are
 * merged into dataList and handed to the adapter.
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
import com.daldenor.voice.adapter.MoneyHistoryAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.HistoryRechangeBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MoneyHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.reward_rank_rv)
    RecyclerView moneyHistoryRv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwRefresh;
    private String type;
    private String url;
    private MoneyHistoryAdapter baseQuickAdapter;
    /**
     * Page numbers start at 1; page 1 replaces the list and later pages append.
     */
    private int page = 1;
    /**
     * The adapter is given this list on page 1, so later pages only need notifyDataSetChanged.
     */
    protected List<HistoryRechangeBean.DataBean> dataList = new ArrayList<>();
    private QMUITopBar qmuiTopBar;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_money_history_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initView() {

        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        type = getIntent().getStringExtra("type");
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        // The back button's clicks go to this activity's onClick under the all_backbtn id.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(MoneyHistoryActivity.this);
        qmuiTopBar.setTitle("1".equals(type) ? getString(R.string.Recharge_record) : getString(R.string.withdrawals_record));
        // Any type other than "1" loads earnings_page.
        if ("1".equals(type)) {
            url = "/wallet_api/get_recharge_log";
        } else {
            url = "/wallet_api/earnings_page";
        }
        moneyHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new MoneyHistoryAdapter(this, type, new ArrayList<>());
        moneyHistoryRv.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, moneyHistoryRv);
        // Load-more stays off while the first page does not fill the screen.
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        // Lets the empty view show along with any header.
        baseQuickAdapter.setHeaderAndEmpty(true);
        if ("1".equals(type)) {
            baseQuickAdapter.setEmptyView(R.layout.layout_rechange_history_empty);
        } else {
            baseQuickAdapter.setEmptyView(R.layout.layout_withdraw_history_empty);
        }
    }

    @Override
    protected void initData() {
        // Requests the current page; the callback decides what to keep from the result.
        Api.getHistoryData(page, url, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HistoryRechangeBean bean = new Gson().fromJson(s, HistoryRechangeBean.class);
                if (bean.getCode() == 1) {
                    onLoadDataResult(bean.getData());
                } else {
                    mSwRefresh.setRefreshing(false);
                    // Only a failed load-more rolls back; for example a failed page 3 sets page
                    // back to 2, so the next load-more asks for 3 again. A failed refresh stays at
                    // page 1.
                    if (page > 1) {
                        page--;
                        baseQuickAdapter.loadMoreFail();
                    }
                    // Only non-success codes show the server message; network errors only reset
                    // the UI.
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
                if (page > 1) {
                    page--;
                    baseQuickAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Expects a non-null list, since size() is called on it directly.
     */
    protected void onLoadDataResult(List<HistoryRechangeBean.DataBean> data) {
        mSwRefresh.setRefreshing(false);
        // A refresh discards what was loaded before.
        if (page == 1) {
            dataList.clear();
        }
        // An empty page ends load-more; on page 1 the cleared list makes the empty view appear.
        if (data.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        dataList.addAll(data);
        if (page == 1) {
            // Page 1 gives dataList to the adapter, so later addAll calls change the list it
            // shows.
            baseQuickAdapter.setNewData(dataList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before loading makes onLoadDataResult replace the list.
        page = 1;
        initData();
    }

    @Override
    protected void onUserLeaveChatRoom(String currentGroupId) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; initData lowers it again if the request fails.
        page++;
        initData();
    }
}
