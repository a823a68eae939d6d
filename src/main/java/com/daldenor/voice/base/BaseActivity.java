package com.daldenor.voice.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.event.EImOnAllMessage;
import com.daldenor.voice.im.LiveIM;
import com.daldenor.voice.im.IMHelp;
import com.daldenor.voice.modle.custommsg.CustomMsgAllGift;
import com.daldenor.voice.modle.custommsg.CustomMsgFansNotice;
import com.daldenor.voice.modle.custommsg.CustomMsgGameDraw;
import com.daldenor.voice.ui.dialog.NoticeDialog;
import com.daldenor.voice.widget.CuckooAllGiftViewNew;
import com.daldenor.voice.widget.CuckooFloatScreenView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens. onCreate runs the template in this order: beforeSetView, window flags
 * (isFullScreen, isLockScreen), the frame layout with the screen's own layout (getLayoutRes) inside,
 * ButterKnife binding (the top bar and the global broadcast bars of BaseActivity_ViewBinding plus
 * the subclass's views), the top bar (hasTopBar), the login identity (uId/uToken), then
 * initStaticData, initView, initSet, initData, initPlayerDisplayData, and last the EventBus
 * registration, which lasts until onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Bound by BaseActivity_ViewBinding (R.id.bast_top_bar); shown only when hasTopBar(). */
    protected QMUITopBar mTopBar;
    /** Global gift broadcast bar (R.id.view_all_gift_danmu): addGiftMsg shows an all-server gift (777). */
    protected CuckooAllGiftViewNew mViewAllChannelGiftBroadcast;
    /** Global game broadcast bar (R.id.view_all_zadan_gift_danmu): addGameMsg shows a game result (90). */
    protected CuckooFloatScreenView mViewAllChannelGameBroadcast;

    /** The logged-in user's id and token, read from SaveData when the screen is created. */
    protected String uId;
    protected String uToken;

    private QMUITipDialog mLoadingDialog;
    private LiveIM mLiveIM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetView();
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isLockScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        setContentView(R.layout.activity_base);
        int layoutRes = getLayoutRes();
        if (layoutRes != 0) {
            ViewGroup content = findViewById(R.id.base_content);
            getLayoutInflater().inflate(layoutRes, content, true);
        }
        ButterKnife.bind(this);
        // Screens without a generated X_ViewBinding of their own.
        UnboundViews.bind(this, getWindow().getDecorView());

        if (hasTopBar()) {
            mTopBar.setVisibility(View.VISIBLE);
            mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            mTopBar.setVisibility(View.GONE);
        }

        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();

        initStaticData();
        initView();
        initSet();
        initData();
        initPlayerDisplayData();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideLoadingDialog();
        // The bound views are not cleared (no unbind): subclasses still use them after
        // super.onDestroy().
        super.onDestroy();
    }

    // ---- template -------------------------------------------------------------------------

    /** The screen's own layout, placed under the top bar; 0 = none. */
    protected abstract int getLayoutRes();

    /** Runs before any layout is set (window flags and the like). */
    protected void beforeSetView() {
    }

    /** True hides the status bar for this screen. */
    protected boolean isFullScreen() {
        return false;
    }

    /** True keeps the screen from locking while this screen is shown (rooms, calls). */
    protected boolean isLockScreen() {
        return false;
    }

    /** True shows the top bar (with a back button); getTopBar() then gives it to the screen. */
    protected boolean hasTopBar() {
        return false;
    }

    /**
     * True for a pass-through screen that finishes on its own (the splash): global notices and
     * broadcasts are not shown on it.
     */
    protected boolean currentPageFinsh() {
        return false;
    }

    /** Data that needs no views and no network, set up before initView. */
    protected void initStaticData() {
    }

    protected abstract void initView();

    protected abstract void initSet();

    protected abstract void initData();

    protected abstract void initPlayerDisplayData();

    /** The context the screen's requests and dialogs use; this screen unless a subclass says otherwise. */
    protected Context getNowContext() {
        return this;
    }

    /**
     * The other side of a one-to-one chat / call left it (hang-up message). Called on the screen
     * shown at that moment.
     */
    protected abstract void onUserLeaveChatRoom(String userId);

    @Override
    public void onClick(View v) {
    }

    // ---- helpers --------------------------------------------------------------------------

    public QMUITopBar getTopBar() {
        return mTopBar;
    }

    public void showLoadingDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    public void showToastMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Starts the given screen and returns this one, so the caller can chain finish(). */
    public Activity goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        return this;
    }

    /** Starts the given screen with the bundle as its extras and returns this one. */
    public Activity goActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        return this;
    }

    public void finishNow() {
        finish();
    }

    /**
     * Back on this screen (from another screen or from the background): the login identity may
     * have changed meanwhile, so it is read again.
     */
    public void doBack() {
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
    }

    public void showView(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void concealView(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Sends the clicks of the views with these ids to onClick. */
    public void setOnclickListener(int[] ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /** This screen's sender of room (group) and one-to-one custom messages. */
    public LiveIM getLiveIM() {
        if (mLiveIM == null) {
            mLiveIM = new RoomLiveIM();
        }
        return mLiveIM;
    }

    /**
     * Sends group messages to the room the user is in (LiveInformation's group); without a room
     * the base LiveIM answers that no group is joined.
     */
    private static class RoomLiveIM extends LiveIM {
        @Override
        public void sendGroupMsg(CustomMsg msg, final V2TIMSendCallback<V2TIMMessage> listener) {
            String groupId = LiveInformation.getInstance().getGroupId();
            if (TextUtils.isEmpty(groupId)) {
                super.sendGroupMsg(msg, listener);
                return;
            }
            IMHelp.sendIMForGroup(msg, groupId, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    if (listener != null) {
                        listener.onSuccess(v2TIMMessage);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    if (listener != null) {
                        listener.onError(code, desc);
                    }
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
    }

    // ---- global IM notices ----------------------------------------------------------------

    /**
     * Global notices (all-server gift, game result, fans notice, the other side hanging up) are
     * shown by the screen on top only. Screens that handle a notice themselves override this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAllNotifyMessageEvent(EImOnAllMessage event) {
        if (event == null || event.msg == null) {
            return;
        }
        if (ActivityUtils.getTopActivity() != this || isFinishing() || currentPageFinsh()) {
            return;
        }
        CustomMsg msg = event.msg;
        if (msg instanceof CustomMsgAllGift) {
            if (mViewAllChannelGiftBroadcast != null) {
                mViewAllChannelGiftBroadcast.setVisibility(View.VISIBLE);
                mViewAllChannelGiftBroadcast.addGiftMsg((CustomMsgAllGift) msg);
            }
        } else if (msg instanceof CustomMsgGameDraw) {
            if (mViewAllChannelGameBroadcast != null) {
                mViewAllChannelGameBroadcast.setVisibility(View.VISIBLE);
                mViewAllChannelGameBroadcast.addGameMsg((CustomMsgGameDraw) msg);
            }
        } else if (msg instanceof CustomMsgFansNotice) {
            CustomMsgFansNotice notice = (CustomMsgFansNotice) msg;
            NoticeDialog noticeDialog = new NoticeDialog(this);
            noticeDialog.show(notice.getUser_nickname(), notice.getVoice_id(), null);
        } else if (msg.getType() == 94) {
            onUserLeaveChatRoom(msg.getSender() != null ? msg.getSender().getUser_id() : "");
        }
    }
}
