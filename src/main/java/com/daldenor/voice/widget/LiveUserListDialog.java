/*
 * A dialog anchored to the bottom of the screen that lists the users of the live room identified
 * by lid, with pull-to-refresh and load-more paging. The page field is shared state: refresh
 * resets it to 1, load-more increments it before fetching, and a failed load-more rolls it back.
 * getUserList passes each successful response to onLoadDataResult, which replaces the list on page
 * 1 and appends to it on later pages. Item taps and the close button are forwarded to the caller's
 * listener.
 */
package com.daldenor.voice.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.bean.JsonRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.LiveUserListAdapter;
import com.daldenor.voice.json.live.LiveUserList;
import com.daldenor.voice.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LiveUserListDialog extends Dialog implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private RecyclerView recyclerView;
    private TextView rlshutdown;
    private BaseQuickAdapter liveUserListAdapter;
    SwipeRefreshLayout mSwRefresh;
    private int page = 1;
    /**
     * The same list object is given to the adapter, so onLoadDataResult changes the adapter's data
     * by changing this list in place.
     */
    private List<LiveUserList.DataBean> listBeans = new ArrayList<>();
    private String lid;
    private LiveUserListDialogListener listener;

    public LiveUserListDialog(Context context, String lid, LiveUserListDialogListener listener) {
        super(context, R.style.SignDialogStyle);
        this.context = context;
        this.lid = lid;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_user_list);
        initView();
        initClick();
        initLayoutParams();
        initData();
    }

    private void initView() {
        rlshutdown = findViewById(R.id.user_list_shut_down);
        mSwRefresh = findViewById(R.id.user_list_swipe);
        recyclerView = findViewById(R.id.user_list_recyclerview);
        liveUserListAdapter = new LiveUserListAdapter(context, listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(liveUserListAdapter);
        mSwRefresh.setOnRefreshListener(this);//下拉刷新
        liveUserListAdapter.setOnItemClickListener(this);//item事件
        liveUserListAdapter.setOnLoadMoreListener(this, recyclerView);//加载更多
        liveUserListAdapter.disableLoadMoreIfNotFullPage();
    }

    private void initClick() {
        rlshutdown.setOnClickListener(this);
    }

    private void initData() {
        getUserList();
    }

    private void getUserList() {
        Api.getLiveUserList(lid, page, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("lygetUserList", s);
                JsonRequest jsonRequest = JsonRequest.getJsonObj(s);
                // A reply with a code other than 1 stops the refresh spinner and marks load-more
                // as ended, leaving page unchanged.
                if(jsonRequest.getCode() != 1){
                    onLoadDataError();
                    return;
                }
                LiveUserList liveUserList = LiveUserList.objectFromData(jsonRequest.getData().toString());
                onLoadDataResult(liveUserList.getData());

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showLong(e.getMessage());
                mSwRefresh.setRefreshing(false);
                // Only load-more requests roll back, so a retry asks for the same page again; for
                // example, if page 3 fails, page returns to 2 and the next load-more requests 3
                // again.
                if (page > 1) {
                    page--;
                    liveUserListAdapter.loadMoreFail();
                }
            }

            @Override
            public Context getContextToJson() {
                return LiveUserListDialog.this.getContext();
            }
        });
    }

    private void onLoadDataResult(List<LiveUserList.DataBean> listData) {
        mSwRefresh.setRefreshing(false);
        // A first page replaces everything loaded before, which is what makes pull-to-refresh show
        // fresh data.
        if (page == 1) {
            listBeans.clear();
        }
        // An empty page tells the adapter there is nothing more to load; a non-empty page re-arms
        // load-more for the next scroll to the bottom.
        if (listData.size() == 0) {
            liveUserListAdapter.loadMoreEnd();
        } else {
            liveUserListAdapter.loadMoreComplete();
        }
        listBeans.addAll(listData);
        if (page == 1) {
            liveUserListAdapter.setNewData(listBeans);
        } else {
            liveUserListAdapter.notifyDataSetChanged();
        }
    }

    private void onLoadDataError() {
        mSwRefresh.setRefreshing(false);
        liveUserListAdapter.notifyDataSetChanged();
        liveUserListAdapter.loadMoreEnd();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap position is used directly as an index into listBeans, the adapter's data list.
        listener.adaptClick(position, listBeans.get(position).getUid());
    }

    @Override
    public void onRefresh() {
        page = 1;
        getUserList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Whether another page is requested is decided by Utils.isHasNextPage from the number of
        // rows already loaded.
        if (Utils.isHasNextPage(listBeans.size())) {
            page++;
            getUserList();
        } else {
            liveUserListAdapter.loadMoreEnd();
        }
    }

    private void initLayoutParams() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Full-width window pinned to the bottom; this must run after setContentView, once the
        // window exists.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;//设置底部
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    /**
     * The host receives the tapped row's position and uid, as well as clicks on the close view.
     */
    public interface LiveUserListDialogListener {
        void adaptClick(int position, String uid);

        void onClick(View view);
    }
}
