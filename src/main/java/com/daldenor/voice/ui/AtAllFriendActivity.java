/*
 * Lists the users the current user follows, page by page from Api.getAboutDataList, filtered by
 * the search box, and returns a tapped user to the caller. Each request records its page and a
 * sequence number, and only the newest request's response is applied. This stops a slow, older
 * search or page from overwriting newer results. Page 1 replaces the list, later pages append to
 * it, and the adapter's load-more state follows each result.
 */
package com.daldenor.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.CuckooSearchListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.AtUserBean;
import com.daldenor.voice.json.JsonAboutFans;
import com.daldenor.voice.json.jsonmodle.AboutAndFans;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Picks a user to mention from everyone the user follows (searchable, paged). The pick goes back
 * to AtFriendActivity as the result "atAllUserBean" (AtUserBean).
 */
public class AtAllFriendActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private EditText searchEt;
    private RecyclerView rvFriends;

    /**
     * Shared with the adapter, which shows this list directly, so it must be changed only together
     * with notifyDataSetChanged.
     */
    private final List<UserModel> userList = new ArrayList<>();
    private CuckooSearchListAdapter adapter;
    /**
     * The next page to request. It starts at 1 and is moved back when a later page fails.
     */
    private int page = 1;
    private String keyword = "";
    /**
     * Increased for every request; a response carrying a different number is stale and is dropped.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_at_all_friend;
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
        getTopBar().setTitle(getString(R.string.select_at_people));
        searchEt = findViewById(R.id.search_et);
        rvFriends = findViewById(R.id.rv_content_list);
        rvFriends.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuckooSearchListAdapter(userList);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, rvFriends);
        rvFriends.setAdapter(adapter);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, restarts the list from page 1 with the
                // new keyword.
                keyword = s.toString().trim();
                page = 1;
                requestData();
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        // Captured so the callback knows which page it answers even after page changes; the
        // sequence number is captured the same way.
        final int requestPage = page;
        final int seq = ++requestSeq;
        Api.getAboutDataList(uId, uToken, requestPage, keyword, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // When searches are typed quickly, the responses for "a" and "ab" may arrive out
                // of order; only the one for "ab", which has the higher number, is shown. A
                // finishing activity also ignores late replies.
                if (isFinishing() || seq != requestSeq) {
                    return;
                }
                JsonAboutFans json = JsonAboutFans.getJsonObj(s);
                // A failed code ends loading instead of retrying.
                if (json.getCode() != 1) {
                    ToastUtils.showShort(json.getMsg());
                    adapter.loadMoreEnd();
                    return;
                }
                // Cleared only once fresh page-1 data arrives, so the old list stays visible while
                // a search loads.
                if (requestPage == 1) {
                    userList.clear();
                }
                // Only the id, nickname and avatar of each item are copied into a UserModel.
                List<AboutAndFans> data = json.getData();
                if (data != null) {
                    for (AboutAndFans item : data) {
                        UserModel user = new UserModel();
                        user.setId(item.getId());
                        user.setUser_nickname(item.getUser_nickname());
                        user.setAvatar(item.getAvatar());
                        userList.add(user);
                    }
                }
                // An empty or missing page counts as the end of the list.
                if (data == null || data.isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (isFinishing() || seq != requestSeq) {
                    return;
                }
                if (requestPage > 1) {
                    // If page 3 fails, page goes back to 2, so the next load-more asks for page 3
                    // again.
                    page = requestPage - 1;
                }
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Utils.isHasNextPage decides from the number of users loaded so far whether another page
        // can exist.
        if (Utils.isHasNextPage(userList.size())) {
            page++;
            requestData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes userList directly, which matches the rows shown because the adapter
        // displays this same list.
        UserModel user = userList.get(position);
        Intent intent = new Intent();
        intent.putExtra("atAllUserBean", new AtUserBean(user.getId(), user.getUser_nickname()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }
}
