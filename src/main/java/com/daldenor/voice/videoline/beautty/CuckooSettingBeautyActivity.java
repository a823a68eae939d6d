/*
 * Shows the local camera preview through the Agora engine that RTCManager creates, and applies a
 * stored on/off choice for the VideoPreProcessing filter to it. The switch state is read from
 * SPUtils under BEAUTY_ENABLE, and each toggle writes it back and calls enableBeauty. initData
 * applies the same stored value once the preview has started. enableBeauty builds the plugin on
 * first use and tolerates its absence, and onDestroy hands the engine back through destroyRtc.
 */
package com.daldenor.voice.videoline.beautty;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.ui.live.service.RTCManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Beauty setting for video calls: my camera's preview (video_chat_small) and a switch for the
 * beauty filter (VideoPreProcessing, the video pre-processing plugin). The choice is kept under
 * BEAUTY_ENABLE.
 */
public class CuckooSettingBeautyActivity extends BaseActivity {

    /**
     * SPUtils key for the filter choice; it is always read with a default of false, so the filter
     * is off until the user turns it on.
     */
    public static final String BEAUTY_ENABLE = "BEAUTY_ENABLE";

    @BindView(R.id.video_chat_small)
    FrameLayout video_chat_small;

    private RTCManager mRTCManage;
    private VideoPreProcessing videoPreProcessing;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_setting_beauty;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getTopBar().setTitle(getString(R.string.beauty_setting));
        Switch beautySwitch = findViewById(R.id.switch_beauty);
        beautySwitch.setChecked(SPUtils.getInstance().getBoolean(BEAUTY_ENABLE, false));
        beautySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved before it is applied, so it persists even when the plugin
                // then fails.
                SPUtils.getInstance().put(BEAUTY_ENABLE, isChecked);
                enableBeauty(isChecked);
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        mRTCManage = new RTCManager();
        mRTCManage.init();
        RtcEngine engine = mRTCManage.getRtcEngine();
        // Without an engine there is no preview, and the stored choice is not applied here.
        if (engine == null) {
            return;
        }
        engine.enableVideo();
        SurfaceView surfaceView = RtcEngine.CreateRendererView(this);
        video_chat_small.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Uid 0 binds the view to the local user; hidden mode scales the video to fill the frame
        // and crops the overflow.
        engine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        engine.startPreview();
        enableBeauty(SPUtils.getInstance().getBoolean(BEAUTY_ENABLE, false));
    }

    /** Turns the plugin's beauty filter on or off; without the plugin the preview stays as it is. */
    private void enableBeauty(boolean enable) {
        try {
            if (videoPreProcessing == null) {
                videoPreProcessing = new VideoPreProcessing();
            }
            videoPreProcessing.enablePreProcessing(enable);
        } catch (Throwable e) {
            LogUtils.w("beauty plugin not available: " + e);
            // Only a failed attempt to turn the filter on is shown to the user; a failed turn-off
            // is just logged.
            if (enable) {
                ToastUtils.showShort(getString(R.string.beauty_not_available));
            }
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void onDestroy() {
        if (mRTCManage != null) {
            mRTCManage.destroyRtc();
        }
        super.onDestroy();
    }
}
