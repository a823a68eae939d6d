/*
 * Hosts the app's main screen: a ViewPager of top-level fragments driven by a MainBottomTab, plus
 * background work started on entry. initView builds the pages and wires tab and pager together;
 * initData refreshes the auth status, starts location, logs into or joins the Tencent IM group and
 * starts a repeating unread-message refresh. A floating voice-room window is shown from a sticky
 * EventBus event or from a server check in onResume. onDestroy stops the timer, heartbeat and
 * audio and clears the saved room data set up here.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.ixnenor.common.task.BGTimedTaskManage;
import com.ixnenor.common.utils.CommonUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.UpdateUserInfoUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragNoDestoryAdapter;
import com.daldenor.voice.audiorecord.AudioPlaybackManager;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.chat.conversation.ConversationFragment;
import com.daldenor.voice.event.EventFloatCloseVoiceRoom;
import com.daldenor.voice.event.EventShowFloatVoiceRoom;
import com.daldenor.voice.event.EventStopVoiceTab;
import com.daldenor.voice.event.VideoBottomTabClickEvent;
import com.daldenor.voice.floatingview.EnFloatingView;
import com.daldenor.voice.fragment.CommunityNewFragment;
import com.daldenor.voice.manage.SaveOldRoomData;
import com.daldenor.voice.modle.AuthBean;
import com.daldenor.voice.modle.RoomVoiceFloatWindowParamModel;
import com.daldenor.voice.peiwan.fragment.AccompanyFragment;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.common.LoginUtils;
import com.daldenor.voice.ui.fragment.HomeHallFragment;
import com.daldenor.voice.ui.fragment.MainMineFragment;
import com.daldenor.voice.utils.AppVersionUtils;
import com.daldenor.voice.utils.BogoLocalUtils;
import com.daldenor.voice.utils.UIHelp;
import com.daldenor.voice.utils.UserOnlineHeartUtils;
import com.daldenor.voice.widget.MainBottomTab;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.tab)
    MainBottomTab tab;
    @BindView(R.id.vp)
    ViewPager vp;

    //定时刷新消息
    private BGTimedTaskManage mTaskRefreshUnread;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Starting from empty means onEventFloatVoiceRoomShow shows nothing until a room is saved
        // again, because it only acts when the saved room data is non-null.
        SaveOldRoomData.getInstance().clearData();

        // The default index is HomeHallFragment in both layouts: with the flag at 1 the list is
        // Community, Accompany, HomeHall, Conversation, Mine, so 2; otherwise it is Community,
        // HomeHall, Conversation, Mine, so 1. A "currentItem" extra overrides this.
        int currentItem = getIntent().getIntExtra("currentItem", (ConfigModel.getInitData().getAndroid_unlock_great_god() == 1) ? 2 : 1);

        ArrayList<Fragment> list = new ArrayList<>();

        //首页
        CommunityNewFragment communityNewFragment=new CommunityNewFragment();
        list.add(communityNewFragment);
        // AccompanyFragment is inserted only when the flag is 1, which shifts every later page up
        // by one index.
        if (ConfigModel.getInitData().getAndroid_unlock_great_god() == 1) {
            list.add(new AccompanyFragment());
        }
        list.add(new HomeHallFragment());
        //消息
        list.add(new ConversationFragment());
        //我的
        list.add(new MainMineFragment());
        vp.setAdapter(new FragNoDestoryAdapter(getSupportFragmentManager(), list));
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        vp.setOffscreenPageLimit(2);
        vp.setCurrentItem(currentItem);
        // The tab follows the pager after setUp; register is paired with unRegister in onDestroy.
        tab.setUp(vp);
        tab.register();
        tab.setCurrentItem(currentItem);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A fixed index is compared here, so pages reached at index 2 get play=true
                // through EventStopVoiceTab and all other pages get play=false.
                if (position == 2) {
                    setVideoState(true);
                    setVoiceState(true);
                } else {
                    setVideoState(false);
                    setVoiceState(false);
                }

                // Every selection is broadcast with its index, whatever the branch above did.
                EventBus.getDefault().post(new VideoBottomTabClickEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    protected void initData() {
        checkAuthStatus();//刷新用户认证状态
        BogoLocalUtils bogoLocalUtils = new BogoLocalUtils();
        // Location is started with a permission rationale string; the callback ignores each
        // location update.
        bogoLocalUtils.initAmap(this);
        bogoLocalUtils.setCallback(new BogoLocalUtils.BogoLocalUtilsCallback() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
            }
        });
        bogoLocalUtils.startLocation(this, getString(R.string.near_by_user_premission));


        loginIm();

        initTimeRefresUnreadTask();
    }

    /**
     * Builds the timer once and keeps it in mTaskRefreshUnread; startRunnable(true) runs on every
     * call, and onDestroy stops it.
     */
    private void initTimeRefresUnreadTask() {
        if (mTaskRefreshUnread == null) {
            mTaskRefreshUnread = new BGTimedTaskManage();
            mTaskRefreshUnread.setTime(1000);
            mTaskRefreshUnread.setTimeTaskRunnable(new BGTimedTaskManage.BGTimeTaskRunnable() {
                @Override
                public void onRunTask() {
                    // The null check guards against ticks that arrive after the view bindings have
                    // cleared tab.
                    if (tab != null)
                        tab.getNewUnreadMsg();
                }
            });
        }
        mTaskRefreshUnread.startRunnable(true);
    }

    private void setVoiceState(boolean play) {
        // Other screens receive the play flag through EventBus; this activity only posts it.
        EventStopVoiceTab event = new EventStopVoiceTab();
        event.setPlay(play);
        EventBus.getDefault().post(event);
    }

    /**
     * 腾讯云登陆
     */
    private void loginIm() {
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {//没有登陆的，进行登陆
            LoginUtils.doTCloudLogin();
        } else {
            // Already logged in, so the user joins the global group whose id comes from
            // ConfigModel; both success and failure are only logged.
            V2TIMManager.getInstance().joinGroup(ConfigModel.getInitData().getGroup_id(), "androidGo", new V2TIMCallback() {

                @Override
                public void onSuccess() {
                   LogUtils.i("加入全局房间成功");
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.i("LoginUtils", "加入全局房间失败：code " + code + " desc " + desc + " group_id:" + ConfigModel.getInitData().getGroup_id());
                }
            });
        }
        // Runs in both branches, 5000 ms later on the Looper of the calling thread, so the profile
        // check happens after a login started above has had time to finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTencentDataForOldUser();
            }
        }, 5000);
    }

    /**
     * 更新老用户的腾讯昵称，头像等信息，
     */
    private void refreshTencentDataForOldUser() {
        List<String> list = new ArrayList<>();
        list.add(SaveData.getInstance().getId());
        // Fetches the IM profile for the current user's id only.
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int i, String s) {
                Log.e("getUsersInfo", "---ERROE-----");
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // The local nickname and avatar are pushed when the IM nickname is empty or all
                // digits; an empty result list or any other nickname leaves the profile alone.
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                    if (!TextUtils.isEmpty(v2TIMUserFullInfos.get(0).getNickName())) {
                        if (CommonUtils.isNumeric(v2TIMUserFullInfos.get(0).getNickName())) { //昵称为纯数字时更新
                            updateTencentData();
                        }
                    } else {// 昵称空


                        updateTencentData();
                    }

                }
            }
        });

    }

    private void updateTencentData() {
        // Copies the nickname and avatar from the stored UserModel into the IM profile.
        UpdateUserInfoUtils.upDataUserInfo(SaveData.getInstance().getUserInfo().getUser_nickname(), SaveData.getInstance().getUserInfo().getAvatar());
    }

    private void setVideoState(boolean play) {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected void initSet() {
        //用户心跳刷新
        UserOnlineHeartUtils.getInstance().startHeartTime();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mainact;
    }

    @Override
    protected void onRestart() {
        Log.e("onRestart", "end");
        super.onRestart();

        // Runs the base class's doBack after the activity becomes visible again.
        doBack();
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String currentGroupId) {
    }

    /**
     * Sticky, so an event posted before this subscriber registers is still delivered on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventFloatVoiceRoomShow(EventShowFloatVoiceRoom event) {
        if (SaveOldRoomData.getInstance().getRoomData() != null) {
            showFloatLiveDialog(event.getVoiceImg(), event.getTitle(), event.getUserId(), event.getRoomId(), event.getVoicePwd(), event.getLuck());
        }
    }

    private void showFloatLiveDialog(String imgPath, String title, String userId, String roomId, String voicePwd, String luck) {
        if (isFinishing()) {
            return;
        }
        // Shown only on API 23 and up with overlay permission already granted; otherwise the call
        // returns without showing anything or asking for permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.isGrantedDrawOverlays()) {
            EnFloatingView enFloatingView = new EnFloatingView(this);
            enFloatingView.setIconImage(imgPath);
            enFloatingView.setTitle(title, luck);
            // Closing dismisses the window and posts EventFloatCloseVoiceRoom so others can leave
            // the room.
            enFloatingView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EasyFloat.dismiss();
                    EventBus.getDefault().post(new EventFloatCloseVoiceRoom());
                }
            });

            // Tapping the name dismisses the window and reopens the room with its id and password,
            // using the application context.
            enFloatingView.findViewById(R.id.ll_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EasyFloat.dismiss();
                    UIHelp.startFromFloatingView(CuckooApplication.getInstances(), roomId, voicePwd);
                }
            });
            // Anchored to the bottom end with a -200 vertical offset and shown only while the app
            // is in the foreground.
            EasyFloat.with(this).setLayout(enFloatingView).setShowPattern(ShowPattern.FOREGROUND).setGravity(Gravity.END | Gravity.BOTTOM, 0, -200).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.dTag(TAG, "onResume");
        AppVersionUtils.checkAppNewVersion(this);
        // The server is asked only when no floating window is showing, which avoids stacking a
        // second window.
        if (!EasyFloat.isShow()) {
            Api.getInRoomFloatInfo(new JsonCallback() {
                @Override
                public Context getContextToJson() {
                    return getNowContext();
                }

                @Override
                public void onSuccess(String body, Call call, Response response) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    // The window is shown only when the response code is 1 and live_in is 1.
                    if (jsonObject.getInteger("code") == 1) {
                        RoomVoiceFloatWindowParamModel param = jsonObject.getObject("data", RoomVoiceFloatWindowParamModel.class);
                        if (param.getLive_in() == 1) {
                            showFloatLiveDialog(param.getVoiceImg(), param.getTitle(), param.getUserId(), param.getRoomId(), param.getVoicePwd(), param.getLuck());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any pending OkGo request carrying this tag when the activity leaves the
        // foreground.
        OkGo.getInstance().cancelTag("getInRoomFloatInfo");
    }

    /**
     * 实名认证状态更改后，本地重新刷新一下
     */
    public void checkAuthStatus() {
        Api.isAuth(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AuthBean bean = AuthBean.getJsonObj(s, AuthBean.class);
                // Only a code of 1 updates the auth status on the stored user and saves it; other
                // responses change nothing.
                if (bean.getCode() == 1) {
                    UserModel userModel = SaveData.getInstance().getUserInfo();
                    userModel.setUser_auth_status(bean.getIs_auth());
                    SaveData.refreshUserConfig(userModel);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Main", "onActivityResult: ");
        // Only request code 601 with RESULT_OK enters the live room, using the current user's id.
        if (requestCode == 601 && resultCode == RESULT_OK) {
            Common.enterLiveRoom(this, SaveData.getInstance().getId());
        }
    }

    @Override
    public void onBackPressed() {
        setVideoState(false);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("MainActivity", "onDestroy");
        // Teardown mirrors setup: tab unregistration, room data, heartbeat, audio and the unread
        // timer.
        tab.unRegister();
        SaveOldRoomData.getInstance().clearData();
        UserOnlineHeartUtils.getInstance().stopHeartTime();
        AudioPlaybackManager.getInstance().stopAudio();
        if (mTaskRefreshUnread != null) {
            mTaskRefreshUnread.stopRunnable();
        }
    }
}
