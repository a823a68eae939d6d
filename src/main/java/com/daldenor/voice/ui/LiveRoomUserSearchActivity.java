/*
 * Searches the online users of a voice room as the user types and returns a chosen user to the
 * calling screen. Each edit that leaves non-blank text sends a query along with the room id from
 * the "voiceId" extra. A response is applied only if the box still holds the text it was sent for,
 * and it then replaces the shown list. Tapping a row's set_admin child returns that user's id and
 * nickname as the result and closes the screen.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.LiveRoomUserListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.LiveRoomUserBean;
import com.daldenor.voice.modle.RoomUsersBean;
import com.daldenor.voice.modle.SearchVoiceRoomListBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 直播间搜索在线用户
 */
public class LiveRoomUserSearchActivity extends BaseActivity implements   BaseQuickAdapter.OnItemChildClickListener {



    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @BindView(R.id.liveroom_search_back_iv)
    ImageView backIv;
    @BindView(R.id.dynamic_rv)
    RecyclerView dynamicRv;
    @BindView(R.id.search_et)
    EditText searchEt;




    private LiveRoomUserListAdapter liveRoomUserListAdapter;
    /**
     * The adapter is given this same list, so clearing and refilling it followed by
     * notifyDataSetChanged redraws the rows. The list is also used to resolve tapped positions.
     */
    private List<LiveRoomUserBean> userlist = new ArrayList<>();
    /**
     * Defaults to "" and is overwritten in initView with the "voiceId" extra, which is null when
     * the extra is absent.
     */
    String voiceId = "";

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        voiceId = getIntent().getStringExtra("voiceId");
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Blank or whitespace-only text sends no request, so clearing the box leaves the
                // last results on screen.
                if (!TextUtils.isEmpty(searchEt.getText().toString().trim())){
                    requestSearch();
                }

            }
        });
        dynamicRv.setLayoutManager(new LinearLayoutManager(getNowContext(), LinearLayoutManager.VERTICAL ,false));
        liveRoomUserListAdapter = new LiveRoomUserListAdapter(getNowContext(), userlist);
        liveRoomUserListAdapter.setAdminList(false);
        dynamicRv.setAdapter(liveRoomUserListAdapter);
        liveRoomUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.set_admin) {
                    Intent intent = new Intent();
                    // Returned as the "userid" and "nickname" extras with RESULT_OK to the screen
                    // that started this one for a result.
                    intent.putExtra("userid", userlist.get(position).getUser_id());
                    intent.putExtra("nickname", userlist.get(position).getUser_nickname());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String account) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_liveroom_search_layout;

    }

    @Override
    protected Context getNowContext() {
        return null;
    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick({R.id.liveroom_search_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.liveroom_search_back_iv:
                finish();
                break;
        }
    }


    private void requestSearch() {

        // The trimmed query is captured so the response can later be matched against the text it
        // was sent for.
        final String query = searchEt.getText().toString().trim();
        Api.getDynamicUserist(voiceId,query, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Drops stale responses. If "ab" and then "abc" are sent and the answer for "ab"
                // arrives last, the text no longer matches, so that answer is ignored and the list
                // keeps matching the current text.
                if (!query.equals(searchEt.getText().toString().trim())) {
                    return;
                }

                // The body is parsed twice: once here for the code and message, and again as a
                // room-user bean to get the list itself.
                SearchVoiceRoomListBean jsonObj = SearchVoiceRoomListBean.getJsonObj(s, SearchVoiceRoomListBean.class);
                if (jsonObj.getCode()==1) {
                    RoomUsersBean jsonObj1 = new Gson().fromJson(s, RoomUsersBean.class);
                    userlist.clear();
                    userlist.addAll(jsonObj1.getUserlist());
                    liveRoomUserListAdapter.notifyDataSetChanged();
                }else {
                    // Any other code leaves the current list unchanged and shows the server's
                    // message.
                    Toast.makeText(LiveRoomUserSearchActivity.this, jsonObj.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }
        });

    }
}
