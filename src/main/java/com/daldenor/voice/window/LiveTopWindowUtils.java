/*
 * Shows an ongoing video call in a draggable floating window and turns a tap on it back into the
 * full call screen. init stores the call data and inflates the layout, then starts an RTC engine
 * that previews the local camera in the small frame and renders the remote uid in the big frame,
 * and finally builds the window under the tag "video". One shared instance holds all state, and
 * isCanInit tracks whether the window is up. Engine callbacks are moved to the UI thread, where a
 * remote user leaving clears the big frame.
 */
package com.daldenor.voice.window;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ThreadUtils;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.UserChatData;
import com.daldenor.voice.videoline.VideoLineActivity;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.ViewStateListener;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * 视频通话悬浮小窗口逻辑
 */
public class LiveTopWindowUtils {
    public static final String TAG = "LiveUtils";
    public static final String WINDOW_TAG = "video";

    /**
     * Root view of the floating window; every setData call replaces it with a fresh inflation, and
     * destoryWindow treats null as never set up.
     */
    private View liveView;

    /**
     * Shared instance, created lazily by getInstance or init and never cleared here.
     */
    private static LiveTopWindowUtils liveTopWindowUtils;

    private FrameLayout bigVideoFl;

    private FrameLayout smallVideoFl;
    private ImageView closeIv;


    private VideoCanvas bigVideoCanvas;
    private RtcEngine mRtcEngine;
    private UserChatData chatData;
    /**
     * True while no window is showing: initData sets it false at its end and destoryWindow sets it
     * back to true; isShow reports its negation.
     */
    private boolean isCanInit = true;
    /**
     * Remote user id rendered in the big frame and passed back to the call screen as VIDEO_UID.
     */
    private int toVideoUid;
    /**
     * Forwarded unchanged as the IS_NEED_CHARGE extra when returning to the call screen.
     */
    private boolean isNeedChange;

    public static LiveTopWindowUtils getInstance(){
        if(liveTopWindowUtils == null)liveTopWindowUtils = new LiveTopWindowUtils();
        return liveTopWindowUtils;
    }
    /**
     * setData must run before initData, because initData adds surfaces to the frames and reads the
     * uid that setData stores. A second call replaces the data and layout on the same instance.
     */
    public static void init(UserChatData chatData, int videoID, boolean isNeedChange){
        if(liveTopWindowUtils == null)liveTopWindowUtils = new LiveTopWindowUtils();
        liveTopWindowUtils.setData(chatData,videoID,isNeedChange);
        liveTopWindowUtils.initData();
    }

    public LiveTopWindowUtils(){

    }

    private void setData(UserChatData chatData, int videoID, boolean isNeedChange) {
        this.chatData = chatData;
        toVideoUid = videoID;
        this.isNeedChange = isNeedChange;
        // Inflated with no parent, so the root's layout attributes are not applied; the window
        // size comes from the builder in initData.
        liveView = LayoutInflater.from(CuckooApplication.getInstances()).inflate(R.layout.small_window_live_layout,null);
        bigVideoFl = liveView.findViewById(R.id.video_chat_big);
        smallVideoFl = liveView.findViewById(R.id.video_chat_small);
        closeIv = liveView.findViewById(R.id.video_chat_close_iv);
        // The close icon and the whole window run the same action, tearing down the window and
        // reopening the call screen.
        closeIv.setOnClickListener(v -> clickJoinScreenRoom(CuckooApplication.getInstances(),LiveTopWindowUtils.this.chatData));
        liveView.setOnClickListener(v -> {
            clickJoinScreenRoom(CuckooApplication.getInstances(),LiveTopWindowUtils.this.chatData);
        });
    }

    private void initData() {

        // Any failure while setting up the engine or its views is printed and skipped, so the
        // floating window is still built, possibly without video.
        try {
            mRtcEngine = RtcEngine.create(CuckooApplication.getInstances(), ConfigModel.getInitData().getApp_qgorq_key(), mRtcEventHandler);
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
            // Asks the encoder for 960x720 video.
            configuration.dimensions = VideoEncoderConfiguration.VD_960x720;
            mRtcEngine.setVideoEncoderConfiguration(configuration);
            mRtcEngine.enableVideo();
            mRtcEngine.enableAudio();
            SurfaceView surfaceView = RtcEngine.CreateRendererView(CuckooApplication.getInstances());
            surfaceView.setZOrderMediaOverlay(true);
            // Uid 0 in the canvas given to setupLocalVideo stands for the local user; hidden
            // render mode scales the video to fill the frame and crops the overflow.
            VideoCanvas videoCanvas = new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
            mRtcEngine.setupLocalVideo(videoCanvas);
            mRtcEngine.startPreview();
            smallVideoFl.setBackgroundColor(CuckooApplication.getInstances().getResources().getColor(R.color.black));
            smallVideoFl.addView(surfaceView ,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            setupRemoteVideo(toVideoUid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Width and height are fractions of the screen, 35% wide and 50% tall, with the window
        // placed 69% across and 10% down.
        FloatWindow.with(CuckooApplication.getInstances())
                .setView(liveView)
                .setWidth(0,0.35f)                               //设置悬浮控件宽高
                .setHeight(0,0.5f)
                .setX(0,0.69f)
                .setY(1,0.1f)
                .setMoveType(3, 100, 0)                 //设置拖动方式与边界偏移值
                .setMoveStyle(500, new BounceInterpolator())                //设置边界靠近动画时长与插值器
                .setViewStateListener(mViewStateListener)                   //设置状态监听
                .setPermissionListener(null)                 //设置权限申请回调
                .setDesktopShow(true)                                        //设置在手机桌面是否显示
                .setTag(WINDOW_TAG)
                .build();
        // The window is shown only if no earlier init left it up; isCanInit is cleared either way,
        // so isShow reports true after every init.
        if(isCanInit)FloatWindow.get(WINDOW_TAG).show();
        isCanInit = false;
    }



    /**
     * The window is destroyed before the activity starts, so isShow is false by the time the call
     * screen opens; FLAG_ACTIVITY_NEW_TASK is needed because the context passed in is the
     * application context, not an activity.
     */
    private void clickJoinScreenRoom(Context context,UserChatData chatData) {
        destoryWindow();
        Intent intent = new Intent(context,VideoLineActivity.class);
        intent.putExtra("CALL_DATA",chatData.getUserModel());
        intent.putExtra("IS_NEED_CHARGE",isNeedChange);
        intent.putExtra("SMALL_WINDOW_IN",true);
        intent.putExtra("VIDEO_UID",toVideoUid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean isShow(){
       return !isCanInit;
    }

    /**
     * Returns early when init has never inflated a layout. Otherwise it removes the window by tag
     * and re-arms isCanInit so the next init shows a window again.
     */
    public void destoryWindow(){
        if(liveTopWindowUtils == null || liveTopWindowUtils.liveView == null){
            return;
        }
        FloatWindow.destroy(WINDOW_TAG);
        isCanInit = true;
    }

    /**
     * Only hides the window; isCanInit stays false, so isShow still reports true.
     */
    public static void hideWindow(){
        FloatWindow.get(WINDOW_TAG).hide();
    }




    /**
     * Engine callbacks arrive off the main thread, so each one posts its work through
     * ThreadUtils.runOnUiThread before touching views.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, final int width, final int height, int elapsed) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Departures of uid 1 are ignored; any other user leaving clears the remote
                    // frame.
                    if (uid != 1) {
                        onRemoteUserLeft();
                    }
                }
            });
        }
        @Override
        public void onUserMuteVideo(int uid, boolean muted){
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }


        @Override
        public void onUserEnableVideo(int uid, boolean enabled){
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled){
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };

    /**
     * Emptying the big frame also lets a later setupRemoteVideo call add a new surface, since that
     * method returns early while a child is present.
     */
    private void onRemoteUserLeft() {
        bigVideoFl.removeAllViews();
    }

    /**
     * At most one remote surface is kept: if the big frame already has a child, the call returns
     * without binding the new uid. Otherwise the surface is tagged with the uid and bound to it
     * through a hidden-mode canvas kept in bigVideoCanvas.
     */
    private void setupRemoteVideo(int uid) {
        if (bigVideoFl.getChildCount() >= 1) {
            return;
        }
        SurfaceView surfaceView = RtcEngine.CreateRendererView(CuckooApplication.getInstances());
        surfaceView.setTag(uid);
        bigVideoFl.addView(surfaceView);
        bigVideoCanvas = new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        mRtcEngine.setupRemoteVideo(bigVideoCanvas);
    }

    /**
     * Only logs window events under TAG; showing, hiding, moving or dismissing the window changes
     * no state here.
     */
    private final ViewStateListener mViewStateListener = new ViewStateListener() {

        @Override
        public void onPositionUpdate(int x, int y) {
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);

        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");

        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");

        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");

        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");

        }
    };
}
