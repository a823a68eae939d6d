/*
 * Searches users by keyword on the community page and lets the user follow them from the results.
 * doSearch runs from the keyboard's search action or the search button; it stores the trimmed
 * keyword, resets page to 1 and calls requestData. Scrolling to the end calls onLoadMoreRequested,
 * which fetches the next page for the same keyword while Utils.isHasNextPage allows it. Each reply
 * is judged against the page it asked for: page 1 replaces userList and later pages append. A tap
 * on a row's follow button sends a follow request and, on success, updates that row's follow state
 * in place.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dynamic.adaper.DynamicSearchAdapter;
import com.daldenor.voice.dynamic.bean.DynamicSearchBean;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * User search of the community page: a keyword finds users (DynamicSearchAdapter; a tap opens
 * the user's page, the follow button follows the user). Results are paged.
 */
public class DynamicSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private EditText searchEt;
    private RecyclerView rvResult;

    /**
     * The rows shown by the adapter. Page 1 replaces them and later pages extend them.
     */
    private final List<DynamicSearchBean.DataBean.ListBean> userList = new ArrayList<>();
    private DynamicSearchAdapter adapter;
    /**
     * The keyword of the latest search. It stays null until the first valid search, which blocks
     * load-more until then.
     */
    private String keyword;
    /**
     * The next page to request; each new search resets it to 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dynamic_search;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        searchEt = findViewById(R.id.search_et);
        rvResult = findViewById(R.id.rv_content_list);
        setOnclickListener(new int[]{R.id.iv_back, R.id.tv_search});
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DynamicSearchAdapter(this, userList);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, rvResult);
        rvResult.setAdapter(adapter);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                doSearch();
                break;
        }
    }

    private void doSearch() {
        String text = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(getString(R.string.please_input_keyword));
            return;
        }
        // Stored so load-more keeps asking for the same keyword even if the box is edited
        // afterwards.
        keyword = text;
        page = 1;
        requestData();
    }

    private void requestData() {
        // Captured so that clearing and the empty-state choice follow the page this request asked
        // for, not a later value of page.
        final int requestPage = page;
        Api.searchUser(keyword, requestPage, new JsonCallback() {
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
                DynamicSearchBean json = JsonRequestBase.getJsonObj(s, DynamicSearchBean.class);
                if (json.getCode() != 1) {
                    ToastUtils.showShort(json.getMsg());
                    // A failure code ends load-more, so the list stops asking for further pages.
                    adapter.loadMoreEnd();
                    return;
                }
                if (requestPage == 1) {
                    userList.clear();
                }
                List<DynamicSearchBean.DataBean.ListBean> list = json.getData() == null ? null : json.getData().getList();
                // A new search with no matches shows the empty layout. An empty page 2 only ends
                // loading and keeps the rows from page 1.
                if (list == null || list.isEmpty()) {
                    if (requestPage == 1) {
                        adapter.setEmptyView(R.layout.layout_empty, rvResult);
                    }
                    adapter.loadMoreEnd();
                } else {
                    userList.addAll(list);
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Without a keyword there is nothing to page, so load-more ends at once.
        if (keyword != null && Utils.isHasNextPage(userList.size())) {
            page++;
            requestData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Only the follow button reacts; other child clicks are ignored.
        if (view.getId() != R.id.dynamic_follow) {
            return;
        }
        // The row object is captured, so the reply updates the same user that was tapped.
        final DynamicSearchBean.DataBean.ListBean user = userList.get(position);
        Api.doLoveTheUser(String.valueOf(user.getId()), uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonRequestDoLoveTheUser json = JsonRequestBase.getJsonObj(s, JsonRequestDoLoveTheUser.class);
                if (json.getCode() == 1) {
                    // The follow state comes from the server's reply instead of being toggled
                    // locally.
                    user.setIs_attention(json.getFollow());
                    // The field is qualified because this method's adapter parameter shadows it.
                    DynamicSearchActivity.this.adapter.notifyItemChanged(position);
                }
                // The message is shown whether or not the follow succeeded.
                ToastUtils.showShort(json.getMsg());
            }
        });
    }
}
