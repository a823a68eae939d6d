/*
 * Lists the users currently in a live room, identified by the room id passed in the launch intent.
 * initView sets up the status bar and top bar and reads that id. initData then fetches the room's
 * users, removes the signed-in user from the result, and shows the rest in a list where a tap
 * opens that user's page. A response with a code other than 1 only shows its message as a toast.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.LiveRoomUserBean;
import com.daldenor.voice.modle.RoomUsersBean;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//房间在线列表
public class LiveRoomUserListActivity extends BaseActivity {


    @BindView(R.id.recy_online)
    RecyclerView mViewUserList;
    //标题
    private QMUITopBar qmuiTopBar;

    /**
     * Read from the "roomId" intent extra in initView and sent unchanged with the user request. It
     * stays null if the extra is absent.
     */
    private String roomId;

    /**
     * The adapter and the item click handler share this one list, so a tapped position always maps
     * to the entry that row displays.
     */
    private List<LiveRoomUserBean> mUserDataList = new ArrayList<>();

    @Override
    protected void initData() {
        showUser();
    }

    // 获取在线用户列表
    private void showUser() {


        // Relies on roomId having already been set by initView. The request is made once per
        // initData call, with no refresh or paging.
        Api.getLiveUsers(roomId, this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("在线观众", "onSuccess: "+s);
                RoomUsersBean jsonObj = new Gson().fromJson(s, RoomUsersBean.class);
                if (jsonObj.getCode()==1){
                    // Cleared first so that a repeated response replaces the rows instead of
                    // appending to them.
                    mUserDataList.clear();
                    mUserDataList.addAll(jsonObj.getUserlist());
                    // Iterates over the response's own list while removing from the copy, so the
                    // removals do not disturb the loop. With users [A, self, B], the shown list
                    // becomes [A, B]. Each match removes one equal entry.
                    for (LiveRoomUserBean liveRoomUserBean:jsonObj.getUserlist()){
                        if (liveRoomUserBean.getUser_id().equals(SaveData.getInstance().getId())){
                            mUserDataList.remove(liveRoomUserBean);
                        }
                    }


                    // A new layout manager and adapter are created on every successful response,
                    // replacing any earlier ones.
                    mViewUserList.setLayoutManager(new LinearLayoutManager(getNowContext(), RecyclerView.VERTICAL, false));


                    BaseQuickAdapter<LiveRoomUserBean,BaseViewHolder> adapter = new BaseQuickAdapter<LiveRoomUserBean,
                            BaseViewHolder>(R.layout.item_user_list_layout, mUserDataList) {
                        @Override
                        protected void convert(BaseViewHolder helper, LiveRoomUserBean item) {
                            helper.setText(R.id.name, item.getUser_nickname());
                            // A user id of "1024" is shown as "ID：1024".
                            helper.setText(R.id.user_id, "ID：" + item.getUser_id());
                            BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.icon));
                            ((UserInfoLabelView)helper.getView(R.id.sex_age_usa))
                                    .setDatas("sex",item.getSex(),item.getAge()+"");
                        }
                    };
                    mViewUserList.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Common.jumpUserPage(getNowContext(),  mUserDataList.get(position).getUser_id());
                        }
                    });
                }else {
                    ToastUtils.showShort(jsonObj.getMsg());
                }


            }
        });

    }


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        //状态栏透明
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        // The back button is given the id all_backbtn, with this activity as its listener, and
        // onClick matches that id to call finish.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.online_user_list));
        roomId = getIntent().getStringExtra("roomId");
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String account) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_room_user_list;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }


}
