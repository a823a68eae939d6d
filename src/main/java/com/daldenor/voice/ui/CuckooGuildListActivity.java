/*
 * Pages through the guild list from Api.getGuildList, filling a model list for GuildListAdapter
 * and a parallel list of guild ids; each later page is appended. Tapping a row opens a confirm
 * dialog naming that guild. Confirming sends Api.doRequestSubmitUnionId with the id at the same
 * index, and an answer with code 1 closes the screen. There is no pull to refresh, so page 1 is
 * requested once, from initData.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.GuildListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.GuildModel;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 公会列表: the guilds to join (GuildListAdapter), paged. A tap asks to join that guild.
 */
public class CuckooGuildListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * ButterKnife-bound; it must be bound before initView runs, since initView sets it up.
     */
    @BindView(R.id.rv_content_list)
    RecyclerView rv_content_list;

    private final List<GuildModel> guildList = new ArrayList<>();
    /** The guilds' ids, index-aligned with guildList (GuildModel has none). */
    private final List<String> guildIds = new ArrayList<>();
    private GuildListAdapter adapter;
    /**
     * Next page to request; only load-more raises it.
     */
    private int page = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_guild_list;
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
        getTopBar().setTitle(getString(R.string.guild_list));
        rv_content_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GuildListAdapter(guildList);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, rv_content_list);
        rv_content_list.setAdapter(adapter);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // Captured so the callback knows whether it answers page 1, which replaces the lists.
        final int requestPage = page;
        Api.getGuildList(requestPage, new JsonCallback() {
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
                JSONObject json = ApiUtils.getJsonObj2(s);
                if (json.getIntValue("code") != 1) {
                    ToastUtils.showShort(json.getString("msg"));
                    // Any code other than 1 stops further load-more, whether it came on the first
                    // page or a later one.
                    adapter.loadMoreEnd();
                    return;
                }
                // Page 1 clears both lists together so they stay index-aligned.
                if (requestPage == 1) {
                    guildList.clear();
                    guildIds.clear();
                }
                JSONObject data = json.getJSONObject("data");
                JSONArray list = data == null ? null : data.getJSONArray("list");
                int count = list == null ? 0 : list.size();
                for (int i = 0; i < count; i++) {
                    JSONObject item = list.getJSONObject(i);
                    GuildModel guild = new GuildModel();
                    guild.setName(item.getString("name"));
                    guild.setLogo(item.getString("logo"));
                    guild.setNum(item.getString("num"));
                    guildList.add(guild);
                    guildIds.add(item.getString("id"));
                }
                // An empty first page shows the empty layout. An empty later page only ends
                // load-more and keeps the guilds already listed.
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
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Another page is requested only if Utils.isHasNextPage accepts the number of guilds
        // loaded so far.
        if (Utils.isHasNextPage(guildList.size())) {
            page++;
            requestData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(this);
        // For a guild named Moon, the text is the join_guild string, a space and "Moon?"; the
        // buttons read cancel and determine.
        dialog.setContent(getString(R.string.join_guild) + " " + guildList.get(position).getName() + "?",
                getString(R.string.cancel), getString(R.string.determine));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                // position was fixed when the row was tapped and is looked up only when confirm is
                // pressed, so it reads whatever id sits at that index then.
                joinGuild(guildIds.get(position));
            }

            @Override
            public void onCancleClickListener() {
            }
        });
    }

    private void joinGuild(String guildId) {
        Api.doRequestSubmitUnionId(guildId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                ToastUtils.showShort(json.getMsg());
                // Code 1 closes the list. Other codes leave it open after showing the message.
                if (json.getCode() == 1) {
                    finish();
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
