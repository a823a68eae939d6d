/*
 * Lets a room manager pick a user from the room and make them a host or an admin. initView reads
 * the intent extras and wires up the list and the search controls. initData then loads the room's
 * users through Api.getLiveUsers, leaving out the signed-in user. Both a tap on a row's set_admin
 * child and a successful return from the search screen lead into setAdmin. setAdmin calls
 * Api.setHost when isAdminSett is false and Api.setAdmin when it is true. On an ok response it
 * sends an IM message to groupId, posts a SetRoomAdminEvent with is_admin 1 and closes the screen.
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
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.LiveRoomUserListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.SetRoomAdminEvent;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.LiveRoomUserBean;
import com.daldenor.voice.modle.RoomUsersBean;
import com.daldenor.voice.ui.LiveRoomUserSearchActivity;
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
 * 增加管理员
 */
public class AddAdminSetActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.recy_online)
    RecyclerView recy_sel;
    private LiveRoomUserListAdapter liveRoomUserListAdapter;
    /**
     * Both start empty, but initView overwrites them with intent extras, which are null if the
     * caller omits them. id goes to getLiveUsers; voiceId goes to the role calls and to the search
     * screen.
     */
    String id = "";
    String voiceId = "";
    /**
     * The same list instance is handed to the adapter in initView and is only changed in place,
     * never reassigned, so notifyDataSetChanged works on what the adapter was given.
     */
    private List<LiveRoomUserBean> userlistBeans=new ArrayList<>();
    @BindView(R.id.live_room_online_user_tv)
    TextView onLineUserTv;

    @BindView(R.id.et_key_word)
    TextView searchUserEt;
    /**
     * true means admin mode and false means host mode; it picks the title suffix, which role API
     * setAdmin calls, and a flag inside the IM message.
     */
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
        return R.layout.add_admin_set_fragment;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);//沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        id = getIntent().getStringExtra("id");
        voiceId = getIntent().getStringExtra("voiceId");
        groupId = getIntent().getStringExtra("groupId");
        isAdminSett = getIntent().getBooleanExtra("isAdminSett",false);

        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        // The title is add_title followed by either the admin string or the host_setting string,
        // depending on the mode.
        qmuiTopBar.setTitle(getString(R.string.add_title)+(isAdminSett?StringUtils.getString(R.string.admin):StringUtils.getString(R.string
                .host_setting)));
        qmuiTopBar.addRightImageButton(R.mipmap.live_room_admin_search_icon, R.id.all_rightbtn).setOnClickListener(this);
        searchUserEt.setOnClickListener(this);


        recy_sel.setLayoutManager(new LinearLayoutManager(getNowContext(),LinearLayoutManager.VERTICAL,false));
        liveRoomUserListAdapter= new LiveRoomUserListAdapter(getNowContext(),userlistBeans);
        // This passes false, while AdminSetActivity passes true for its list of current role
        // holders.
        liveRoomUserListAdapter.setAdminList(false);
        recy_sel.setAdapter(liveRoomUserListAdapter);

        liveRoomUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.set_admin:
                        // position indexes userlistBeans, which backs the adapter. The second
                        // argument is the nickname, which setAdmin receives under the name id.
                        setAdmin(userlistBeans.get(position).getUser_id(),userlistBeans.get(position).getUser_nickname());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        showUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.all_rightbtn:
            case R.id.et_key_word:
                // The top bar search icon and the keyword field both open the search screen, so
                // the keyword field acts only as a button here.
                Intent it = new Intent(getNowContext(), LiveRoomUserSearchActivity.class);
                it.putExtra("voiceId", voiceId);
                // Request code 2202 must match the check in onActivityResult, or the chosen user
                // is ignored.
                startActivityForResult(it,2202);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with non-null data goes on. Missing "userid" or "nickname"
        // extras reach setAdmin as null.
        if(requestCode==2202&&data!=null&&resultCode==RESULT_OK){
            setAdmin(data.getStringExtra("userid"),data.getStringExtra("nickname"));
        }
    }

    private void showUser() {
        Api.getLiveUsers(this.id, this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RoomUsersBean bean = new Gson().fromJson(s, RoomUsersBean.class);
                userlistBeans.clear();
                // Every user is copied first; the signed-in user is then taken out, so the header
                // count and the rows exclude them.
                userlistBeans.addAll(bean.getUserlist());
                // The loop walks bean.getUserlist() rather than userlistBeans, so removing from
                // userlistBeans during the loop does not throw ConcurrentModificationException.
                // For example, [A, me, B] becomes [A, B] and the header shows 2.
                for (LiveRoomUserBean liveRoomUserBean : bean.getUserlist()) {
                    // An entry with a null user_id would throw a NullPointerException here.
                    if (liveRoomUserBean.getUser_id().equals(SaveData.getInstance().getId())) {
                        userlistBeans.remove(liveRoomUserBean);
                    }
                }

                onLineUserTv.setText(getString(R.string.room_user_list) + " (" + userlistBeans.size() + "人)");
                liveRoomUserListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The second parameter carries the nickname. The load tip is shown before the request and
     * hidden in both onSuccess and onError, so each outcome dismisses it.
     */
    private void setAdmin(String user_id, String id) {
        QMUITipDialog tip = BGViewUtil.getLoadTip(getNowContext());
        tip.show();
        if(!isAdminSett){
            Api.setHost(true, voiceId, user_id, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    HintBean bean = HintBean.get(s);
                    // On every response two toasts follow: first the generic success or failure
                    // string, then the server's own message.
                    ToastUtils.showShort((bean.isOk() ? getResources().getString(R.string.add_success) : getResources().getString(R.string
                            .add_error)));
                    if (bean.isOk()) {
                        // true marks the role as granted; isAdminSett tells receivers whether the
                        // role is admin or host.
                        IMHelp.sendIM(LiveRoomEvent.buildCreateSetAdminCustomMessageModel(user_id, id, true,isAdminSett), groupId);
                        SetRoomAdminEvent _event = new SetRoomAdminEvent();
                        _event.setUser_id(user_id);
                        _event.setIs_admin(1);
                        EventBus.getDefault().post(_event);
                        // The screen closes only on an ok response; on failure it stays open so
                        // another user can be picked. The tip.hide below still runs after
                        // finish().
                        finish();
                    }
                    ToastUtils.showShort(bean.getMsg());
                    tip.hide();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    tip.hide();
                }
            });
        }else {
            // This follows the same flow as the host branch, but against the admin endpoint.
            Api.setAdmin(true, voiceId, user_id, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    HintBean bean = HintBean.get(s);
                    ToastUtils.showShort((bean.isOk() ? getResources().getString(R.string.add_success) : getResources().getString(R.string
                            .add_error)));
                    if (bean.isOk()) {
                        IMHelp.sendIM(LiveRoomEvent.buildCreateSetAdminCustomMessageModel(user_id, id, true,isAdminSett), groupId);
                        SetRoomAdminEvent _event = new SetRoomAdminEvent();
                        _event.setUser_id(user_id);
                        _event.setIs_admin(1);
                        EventBus.getDefault().post(_event);
                        finish();
                    }
                    ToastUtils.showShort(bean.getMsg());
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
    protected Context getNowContext() {
        return this;
    }
}
