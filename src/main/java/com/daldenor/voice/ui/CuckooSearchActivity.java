/*
 * Searches users and rooms with one keyword typed in the box. doSearch runs from the keyboard's
 * search action or from the search button. It trims the text and rejects an empty keyword with a
 * toast. Otherwise it fetches matching users into userList for the RecyclerView and passes the
 * same keyword to the room fragment, which fetches rooms itself. The two tabs only switch which
 * pane is visible and recolour the tab labels; neither tab sends a request.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.CuckooSearchListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.fragment.SearchRoomFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Search: a keyword finds users (CuckooSearchListAdapter; a tap opens the user's page) and rooms
 * (SearchRoomFragment; a tap enters the room). Two tabs switch between the results.
 */
public class CuckooSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private EditText searchEt;
    private TextView tabUser;
    private TextView tabRoom;
    private RecyclerView rvUser;
    private View flRoom;

    /**
     * Refilled in place by searchUser after each successful reply; onItemClick looks up the tapped
     * row in this list.
     */
    private final List<UserModel> userList = new ArrayList<>();
    private CuckooSearchListAdapter userAdapter;
    /**
     * Pane for room results, set in initView (restored or newly added) and given each keyword by
     * doSearch.
     */
    private SearchRoomFragment roomFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_search;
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
        tabUser = findViewById(R.id.tv_tab_user);
        tabRoom = findViewById(R.id.tv_tab_room);
        rvUser = findViewById(R.id.rv_user);
        flRoom = findViewById(R.id.fl_room);
        setOnclickListener(new int[]{R.id.iv_back, R.id.tv_search, R.id.tv_tab_user, R.id.tv_tab_room});

        rvUser.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new CuckooSearchListAdapter(userList);
        userAdapter.setOnItemClickListener(this);
        rvUser.setAdapter(userAdapter);

        // A fragment restored by the fragment manager is reused; a new one is added only when the
        // container holds none yet.
        roomFragment = (SearchRoomFragment) getSupportFragmentManager().findFragmentById(R.id.fl_room);
        if (roomFragment == null) {
            roomFragment = new SearchRoomFragment();
            // commitNow adds the fragment synchronously, so roomFragment is attached before any
            // search can call setKeyWord on it.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_room, roomFragment).commitNow();
        }

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        // The screen starts on the user tab: the user list is shown and the room pane is hidden.
        showTab(true);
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
            case R.id.tv_tab_user:
                showTab(true);
                break;
            case R.id.tv_tab_room:
                showTab(false);
                break;
        }
    }

    /**
     * true shows the user list and hides the room pane; false does the reverse. The active tab
     * label turns black and the other turns gray. No data is reloaded.
     */
    private void showTab(boolean user) {
        rvUser.setVisibility(user ? View.VISIBLE : View.GONE);
        flRoom.setVisibility(user ? View.GONE : View.VISIBLE);
        tabUser.setTextColor(user ? Color.BLACK : Color.GRAY);
        tabRoom.setTextColor(user ? Color.GRAY : Color.BLACK);
    }

    private void doSearch() {
        // Because of the trim, input made only of spaces counts as empty and is rejected below.
        String keyword = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort(getString(R.string.please_input_keyword));
            return;
        }
        searchUser(keyword);
        // The room side gets the same keyword. Typing "music" both fetches users and hands "music"
        // to the fragment for its rooms.
        roomFragment.setKeyWord(keyword);
    }

    private void searchUser(String keyword) {
        // Only page 1 is requested and there is no load-more, so the list holds at most what the
        // first page returns.
        Api.searchUser(keyword, 1, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // The reply can arrive after the screen has been closed; in that case nothing is
                // touched.
                if (isFinishing()) {
                    return;
                }
                JSONObject json = ApiUtils.getJsonObj2(s);
                // Any code other than 1 is a failure. Its msg is shown and the previous results
                // stay as they were.
                if (json.getIntValue("code") != 1) {
                    ToastUtils.showShort(json.getString("msg"));
                    return;
                }
                // The list is cleared only after a successful reply. A reply with no data or no
                // list therefore leaves it empty rather than showing old results.
                userList.clear();
                JSONObject data = json.getJSONObject("data");
                if (data != null && data.getJSONArray("list") != null) {
                    userList.addAll(JSON.parseArray(data.getJSONArray("list").toJSONString(), UserModel.class));
                }
                // An empty result attaches the empty-state layout to the user list.
                if (userList.isEmpty()) {
                    userAdapter.setEmptyView(R.layout.layout_empty, rvUser);
                }
                userAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the page of the user at the tapped position in userList.
        Common.jumpUserPage(this, userList.get(position).getId());
    }
}
