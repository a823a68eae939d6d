/*
 * Hosts one of several room and verification screens chosen by a Type extra, with static launchers
 * packing that Type and string extras into the Intent. initView reads the extras, builds the
 * matching BaseFragment, places it in R.id.fm and lets that fragment decide whether the top bar
 * shows and what the title and right-hand text say. Some types switch the header and status bar to
 * a dark look through setDrak. The fragment kept in a field also receives taps on the right-hand
 * text, and an AuthSendSuccessEvent closes the screen.
 */
package com.daldenor.voice.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.AuthSendSuccessEvent;
import com.daldenor.voice.ui.fragment.PreviewFragment;
import com.daldenor.voice.ui.fragment.RealAuthFragment;
import com.daldenor.voice.ui.fragment.RealAuthSendImageFragment;
import com.daldenor.voice.ui.fragment.RoomInfoFragment;
import com.daldenor.voice.ui.fragment.SendRoomToHomeFragment;
import com.daldenor.voice.ui.fragment.SetBackGroundFragment;
import com.daldenor.voice.ui.fragment.SetRoomNoticeFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherActivity extends BaseActivity {

    /**
     * Type travels as a Serializable extra, since Java enums are Serializable, and initView casts
     * it back.
     */
    public static void start(Context context, Type type, String id) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Leaves the id extra unset, so getStringExtra in initView yields null for it.
     */
    public static void start(Context context, Type type) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void setNotice(Context context, String id) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra("type", Type.SET_NOTICE);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void preview(Context context, String id, String bid,String img) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra("type", Type.PREVIEW);
        intent.putExtra("id", id);
        intent.putExtra("bid", bid);
        intent.putExtra("img", img);
        context.startActivity(intent);
    }
    public static void authSendImg(Context context,  String name, String id) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra("type", Type.REAL_AUTH_SEND_IMG);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
    /**
     * The avatar goes under the key avater, which is the exact key initView reads; renaming one
     * side alone would drop the avatar.
     */
    public static void startRoomInfoDetail(Context context,String title, String id, String avatar,String groupId) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra("type", Type.ROOM_INFO);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("avater", avatar);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }
    public static void startAdminSet(Context context, Type type, String id, String voiceId, String groupId, boolean isOpenGuestMic) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("voiceId", voiceId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isOpenGuestMic", isOpenGuestMic);
        context.startActivity(intent);
    }

    /**
     * Opens SET_ROOM_TITLE, which initView maps to a SendRoomToHomeFragment that receives this id
     * as its room id.
     */
    public static void authSendRoomToHome(Context context,  String id) {
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra("type", Type.SET_ROOM_TITLE);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.top_title_bar_rl)
    RelativeLayout topTitleBarRl;
    @BindView(R.id.bg)
    View bg;

    /**
     * The back icon is bound here too, so tapping it runs the same back handling as the system
     * back key.
     */
    @OnClick(R.id.back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_others;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * Set once in initView and read again by click, so the right-hand button acts on whichever
     * fragment is on screen.
     */
    BaseFragment fragment = null;

    @Override
    protected void initView() {
        // Every launcher above sets this extra, and the switch below needs a non-null value to
        // pick a fragment.
        Type type = (Type) getIntent().getSerializableExtra("type");
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        String avater = getIntent().getStringExtra("avater");
        String groupId = getIntent().getStringExtra("groupId");
        // Light status bar mode is the default here; the cases that call setDrak later switch it
        // to dark, so that call must come after this line.
        QMUIStatusBarHelper.translucent(this);
        BGViewUtil.initTransP(bg);
        StatusBarUtil.setLightMode(this);
        switch (type) {
            case REAL_AUTH:
                fragment = new RealAuthFragment();
                break;
            case ROOM_INFO:
                // ROOM_INFO is the only case that passes title, avatar and group id on to its
                // fragment.
                fragment = new RoomInfoFragment().setInfo(id, title, avater, groupId);
                setDrak();
                break;
            case SET_NOTICE:
                fragment = new SetRoomNoticeFragment();
                break;
            case SET_BACKGROUD:
                fragment = new SetBackGroundFragment();
                setDrak();
                break;
            case PREVIEW:
                fragment = new PreviewFragment();
                setDrak();
                break;
            case REAL_AUTH_SEND_IMG:
                fragment = new RealAuthSendImageFragment();
                break;
            case SET_ROOM_TITLE:
                fragment = new SendRoomToHomeFragment().setRoomId(id);
                setDrak();
                break;
        }

        // Title bar visibility, right-hand text and title all come from the fragment, so each
        // fragment configures the shared header without touching these views.
        topTitleBarRl.setVisibility(fragment.isHaveTopBar() ? View.VISIBLE : View.GONE);
        right.setText(fragment.getRight());
        tv_title.setText(fragment.getTitle());
        // The fragment replaces whatever R.id.fm holds, including one restored by the fragment manager.
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.fm, fragment).commit();
    }

    /**
     * Switches status bar, background, back arrow and both header texts to a dark look; used by
     * ROOM_INFO, SET_BACKGROUD, PREVIEW and SET_ROOM_TITLE.
     */
    void setDrak() {
        StatusBarUtil.setDarkMode(this);
        bg.setBackgroundColor(Color.parseColor("#1B1823"));
        back.setImageResource(R.drawable.back_white_normal);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        right.setTextColor(getResources().getColor(R.color.white));
    }

    void setLight() {
        StatusBarUtil.setLightMode(this);
        bg.setBackgroundColor(getResources().getColor(R.color.white));
        back.setImageResource(R.drawable.arrow_left);
        tv_title.setTextColor(getResources().getColor(R.color.black));
        right.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick({R.id.right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.right:
                fragment.onRightClick();
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish() runs there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthSendSuccessEvent(AuthSendSuccessEvent event) {
        finish();
    }

    /**
     * Values are passed through the type extra; each one maps to one fragment in initView's
     * switch.
     */
    public enum Type {
        REAL_AUTH,
        REAL_AUTH_SEND_IMG,//实名认证
        ROOM_INFO,//房间信息
        SET_NOTICE,//房间公告
        SET_BACKGROUD,
        PREVIEW, //预览
        SET_ROOM_TITLE//设置房间标题
    }
}
