/*
 * Lists one guild's members page by page from Api.getGuildUserList, reusing the request-row
 * adapter. The models go to the adapter, while the user ids sit in a parallel list at the same
 * indices. A page-1 answer, from the start or from refresh, replaces both lists, and later pages
 * append to them. Tapping a row turns that member's id into an int and opens the ratio page
 * through UIHelp.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.CuckooGuildUserManageAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.GuildUserModel;
import com.daldenor.voice.utils.UIHelp;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 公会成员管理: the members of the guild (extra GUILD_ID) with their level and income, paged and
 * refreshable. A tap sets the member's share of the income (CuckooChangeUserRatioActivity).
 */
public class CuckooGuildUserManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * ButterKnife-bound; initView uses both views, so they must be bound before it runs.
     */
    @BindView(R.id.rv_content_list)
    RecyclerView rv_content_list;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;

    private final List<GuildUserModel> userList = new ArrayList<>();
    /** The members' user ids, index-aligned with userList (GuildUserModel has none). */
    private final List<String> userIds = new ArrayList<>();
    private CuckooGuildUserManageAdapter adapter;
    private String guildId;
    /**
     * Next page to request; refresh resets it to 1 and load-more raises it.
     */
    private int page = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_guild_user_manage;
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
        getTopBar().setTitle(getString(R.string.guild_user_manage));
        // Read before the first request, which sends it.
        guildId = getIntent().getStringExtra("GUILD_ID");
        rv_content_list.setLayoutManager(new LinearLayoutManager(this));
        // An anonymous subclass, so the change to the rows applies to this screen only.
        adapter = new CuckooGuildUserManageAdapter(userList) {
            @Override
            protected void convert(BaseViewHolder helper, GuildUserModel item) {
                super.convert(helper, item);
                // Members are managed here, not let in: the request buttons are not shown.
                helper.setGone(R.id.item_btn_agree, false);
                helper.setGone(R.id.item_btn_refuse, false);
            }
        };
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, rv_content_list);
        rv_content_list.setAdapter(adapter);
        sw_refresh.setOnRefreshListener(this);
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
        // Captured so the callback still knows which page it answers after page has changed.
        final int requestPage = page;
        Api.getGuildUserList(guildId, requestPage, new JsonCallback() {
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
                sw_refresh.setRefreshing(false);
                JSONObject json = ApiUtils.getJsonObj2(s);
                // Any code other than 1 shows the message and stops further load-more, keeping the
                // rows already shown.
                if (json.getIntValue("code") != 1) {
                    ToastUtils.showShort(json.getString("msg"));
                    adapter.loadMoreEnd();
                    return;
                }
                // Page 1 replaces both lists together, which keeps the ids aligned with the rows.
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
                    // Kept in step with userList, so onItemClick can read the id by row position.
                    userIds.add(item.getString("user_id"));
                }
                // An empty first page shows the empty layout. An empty later page only ends
                // load-more.
                if (count == 0) {
                    if (requestPage == 1) {
                        adapter.setEmptyView(R.layout.layout_empty, rv_content_list);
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
                // A network error only stops the refresh spinner; the rows and page stay as they
                // were.
                sw_refresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Another page is requested only if Utils.isHasNextPage accepts the number of members
        // loaded so far.
        if (Utils.isHasNextPage(userList.size())) {
            page++;
            requestData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id text goes through StringUtils.toInt because the ratio page is given the member id
        // as an int.
        UIHelp.showChangeUserRatioPage(this, StringUtils.toInt(userIds.get(position)));
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }
}
