/*
 * Loads one guild's join requests page by page through Api.getGuildApplyList, keeping a model list
 * for the adapter and a parallel list of user ids. Swipe refresh resets to page 1, and the
 * adapter's load-more hook moves on to the next page. Each response knows the page it asked for,
 * so a page-1 answer replaces both lists and a later page appends to them. The agree and refuse
 * buttons in a row send Api.doGuildApply with that row's user id, and a successful answer removes
 * the applicant from both lists.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.CuckooGuildUserManageAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.GuildUserModel;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 公会申请列表: the requests to join the guild (extra GUILD_ID), paged and refreshable; each can be
 * agreed to or refused, which takes it off the list.
 */
public class CuckooGuildApplyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Type codes sent to doGuildApply: 1 agrees to the request and 2 refuses it.
     */
    private static final int TYPE_AGREE = 1;
    private static final int TYPE_REFUSE = 2;

    private RecyclerView rvContentList;
    private SwipeRefreshLayout swRefresh;

    private final List<GuildUserModel> userList = new ArrayList<>();
    /** The applicants' user ids, index-aligned with userList (GuildUserModel has none). */
    private final List<String> userIds = new ArrayList<>();
    private CuckooGuildUserManageAdapter adapter;
    private String guildId;
    /**
     * Next page to ask for, starting at 1. Refresh resets it, load-more raises it, and a failed
     * load-more rolls it back.
     */
    private int page = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_guild_apply_list;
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
        getTopBar().setTitle(getString(R.string.guild_apply_list));
        // Read before the list is built, because every list request and every reply sends it.
        guildId = getIntent().getStringExtra("GUILD_ID");
        rvContentList = findViewById(R.id.rv_content_list);
        swRefresh = findViewById(R.id.sw_refresh);
        rvContentList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuckooGuildUserManageAdapter(userList);
        adapter.setOnItemChildClickListener(this);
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
        // Captured so the callback knows which page it answers, even if a refresh or a load-more
        // changes page while the request is in flight.
        final int requestPage = page;
        Api.getGuildApplyList(guildId, requestPage, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // A response that arrives after the screen has started closing touches no views.
                if (isFinishing()) {
                    return;
                }
                swRefresh.setRefreshing(false);
                JSONObject json = ApiUtils.getJsonObj2(s);
                if (json.getIntValue("code") != 1) {
                    ToastUtils.showShort(json.getString("msg"));
                    // A failed later page rolls page back so that load-more can retry it. A failed
                    // first page only ends load-more.
                    if (requestPage > 1) {
                        onLoadMoreFailed(requestPage);
                    } else {
                        adapter.loadMoreEnd();
                    }
                    return;
                }
                // A page-1 answer, from the start or from refresh, replaces both lists, which
                // keeps them index-aligned.
                if (requestPage == 1) {
                    userList.clear();
                    userIds.clear();
                }
                JSONObject data = json.getJSONObject("data");
                JSONArray list = data == null ? null : data.getJSONArray("list");
                int count = list == null ? 0 : list.size();
                for (int i = 0; i < count; i++) {
                    JSONObject item = list.getJSONObject(i);
                    GuildUserModel user = new GuildUserModel();
                    user.setUser_nickname(item.getString("user_nickname"));
                    user.setAvatar(item.getString("avatar"));
                    user.setLevel(item.getString("level"));
                    user.setIncome_total(item.getString("income_total"));
                    userList.add(user);
                    // Added in step with the model above, because reply looks ids up by the row
                    // position.
                    userIds.add(item.getString("user_id"));
                }
                // An empty page 1 shows the empty layout. An empty later page only ends load-more
                // and keeps the rows already shown.
                if (count == 0) {
                    if (requestPage == 1) {
                        adapter.setEmptyView(R.layout.layout_empty, rvContentList);
                    }
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                swRefresh.setRefreshing(false);
                // A network error on page 1 only stops the spinner and keeps what is shown.
                if (requestPage > 1) {
                    onLoadMoreFailed(requestPage);
                }
            }
        });
    }

    private void onLoadMoreFailed(int requestPage) {
        // Rolls back only if no newer request has moved page. For example, a failed page 3 sets
        // page to 2, so the next load-more asks for 3 again. If a refresh has already reset page
        // to 1, it stays 1.
        if (page == requestPage) {
            page = requestPage - 1;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Utils.isHasNextPage decides from the number of rows loaded so far whether another page
        // is asked for.
        if (Utils.isHasNextPage(userList.size())) {
            page++;
            requestData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_btn_agree) {
            reply(position, TYPE_AGREE);
        } else if (view.getId() == R.id.item_btn_refuse) {
            reply(position, TYPE_REFUSE);
        }
    }

    private void reply(int position, int type) {
        // The id is kept instead of the position because the list may change before the answer
        // arrives, so the row is found again by its id.
        final String userId = userIds.get(position);
        Api.doGuildApply(guildId, userId, type, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                ToastUtils.showShort(json.getMsg());
                if (json.getCode() == 1) {
                    // indexOf finds the first match. If a refresh dropped the applicant in the
                    // meantime, index is -1 and nothing is removed.
                    int index = userIds.indexOf(userId);
                    if (index >= 0) {
                        // Both lists lose the same index, so rows and ids stay aligned.
                        userIds.remove(index);
                        userList.remove(index);
                        CuckooGuildApplyListActivity.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }
}
