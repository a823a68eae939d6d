/*
 * Shows the current hosts or admins of a voice room and lets the user remove them or open the
 * screen that adds more. The isAdminSett intent extra picks the mode. When it is false the screen
 * uses the host list and Api.setHost; when true it uses the admin list and Api.setAdmin. Every
 * onResume reloads the list through getList and showList, so it refreshes after returning from
 * AddAdminSetActivity. delAdmin revokes the role, announces the change over IM and EventBus with
 * is_admin 0, then reloads.
 */
package com.daldenor.voice.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.LiveRoomUserListAdapter;
import com.daldenor.voice.api.GsonCall;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.SetRoomAdminEvent;
import com.daldenor.voice.modle.AdminList;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.LiveRoomUserBean;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;
import com.daldenor.voice.utils.im.IMHelp;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置管理员 / 主持人
 */
public class AdminSetActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.recy)
    RecyclerView recy;
    String id = "";
    String voiceId = "";
    private LiveRoomUserListAdapter liveRoomUserListAdapter;
    private List<LiveRoomUserBean> userlistBeans = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    private boolean isAdminSett;
    private String groupId;

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String what) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.admin_set_fragment;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);//沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        id = getIntent().getStringExtra("id");
        voiceId = getIntent().getStringExtra("voiceId");
        groupId = getIntent().getStringExtra("groupId");
        isAdminSett = getIntent().getBooleanExtra("isAdminSett", false);

        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);

        // The title depends only on the mode; the count appears in the separate title TextView.
        qmuiTopBar.setTitle(isAdminSett ? StringUtils.getString(R.string.admin) : StringUtils.getString(R.string.host_setting));
        qmuiTopBar.addRightImageButton(R.mipmap.live_room_admin_add_icon, R.id.all_rightbtn).setOnClickListener(this);

        recy.setLayoutManager(new LinearLayoutManager(getNowContext(), LinearLayoutManager.VERTICAL, false));
        liveRoomUserListAdapter = new LiveRoomUserListAdapter(getNowContext(), userlistBeans);
        // true switches the adapter to admin-list mode, whose rows send the del and icon child
        // clicks handled below.
        liveRoomUserListAdapter.setAdminList(true);
        recy.setAdapter(liveRoomUserListAdapter);

        liveRoomUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        // The nickname is passed as the second argument, which delAdmin names id.
                        delAdmin(userlistBeans.get(position).getUser_id(), userlistBeans.get(position).getUser_nickname());
                        break;
                    case R.id.icon:
                        // Tapping the avatar opens that user's profile page.
                        Common.jumpUserPage(getNowContext(), userlistBeans.get(position).getUser_id());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    void getList() {
        // GsonCall parses the response into AdminList, and both branches share showList. Only the
        // endpoint differs by mode.
        if (!isAdminSett)
            Api.getHostList(voiceId, new GsonCall<AdminList>() {
                @Override
                public void onSuccess(AdminList adminList, Call call, Response response) {
                    showList(adminList);
                }
            });
        else
            Api.getAdminList(voiceId, new GsonCall<AdminList>() {
                @Override
                public void onSuccess(AdminList adminList, Call call, Response response) {
                    showList(adminList);
                }
            });
    }

    private void showList(AdminList adminList) {
        // Code 1 means success. Any other code shows the server message and leaves the current
        // rows as they were.
        if (adminList.getCode() == 1) {
            // For example, admin mode with 3 entries gives the admin string, then "(3", then the
            // people string, then ")".
            title.setText((!isAdminSett ? getResources().getString(R.string.host_setting) : getResources().getString(R.string.admin)) +
                    "(" + adminList.getList().size() + getResources().getString(R.string.people) + ")");
            userlistBeans.clear();
            userlistBeans.addAll(adminList.getList());
            liveRoomUserListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(adminList.getMsg());
        }
    }

    /**
     * Unlike setAdmin in AddAdminSetActivity, this stays on screen and reloads the list instead of
     * finishing.
     */
    private void delAdmin(String user_id, String id) {
        QMUITipDialog tip = BGViewUtil.getLoadTip(getNowContext());
        tip.show();
        if (!isAdminSett) {
            Api.setHost(false, voiceId, user_id, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    HintBean bean = HintBean.get(s);
                    ToastUtils.showShort((bean.isOk() ? getResources().getString(R.string.update_success) : getResources().getString(R.string
                            .update_error)));

                    if (bean.isOk()) {
                        // false marks the role as revoked in the IM message.
                        IMHelp.sendIM(LiveRoomEvent.buildCreateSetAdminCustomMessageModel(user_id, id, false, isAdminSett), groupId);
                        SetRoomAdminEvent _event = new SetRoomAdminEvent();
                        _event.setUser_id(user_id);
                        _event.setIs_admin(0);
                        EventBus.getDefault().post(_event);
                    }

                    // getList runs whether or not the server said ok, so the rows follow the
                    // server's state. onError only hides the tip.
                    getList();
                    tip.hide();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    tip.hide();
                }
            });
        } else {
            // This mirrors the host branch, using the admin endpoint.
            Api.setAdmin(false, voiceId, user_id, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    HintBean bean = HintBean.get(s);
                    ToastUtils.showShort((bean.isOk() ? getResources().getString(R.string.update_success) : getResources().getString(R.string
                            .update_error)));

                    if (bean.isOk()) {
                        IMHelp.sendIM(LiveRoomEvent.buildCreateSetAdminCustomMessageModel(user_id, id, false, isAdminSett), groupId);
                        SetRoomAdminEvent _event = new SetRoomAdminEvent();
                        _event.setUser_id(user_id);
                        _event.setIs_admin(0);
                        EventBus.getDefault().post(_event);
                    }

                    getList();
                    tip.hide();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    tip.hide();
                }
            });
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.all_rightbtn:
                // The same id, voiceId, groupId and isAdminSett are passed on, so the add screen
                // works on the same room and in the same mode.
                Intent it = new Intent(getNowContext(), AddAdminSetActivity.class);
                it.putExtra("id", id);
                it.putExtra("voiceId", voiceId);
                it.putExtra("groupId", groupId);
                it.putExtra("isAdminSett", isAdminSett);
                // The screen is started without expecting a result; the refresh comes from
                // onResume when it closes.
                startActivity(it);
                break;
        }
    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
