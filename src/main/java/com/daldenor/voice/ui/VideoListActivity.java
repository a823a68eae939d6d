/*
 * Hosts a full-screen TikTokVideoFragment and sets up nothing else on this screen. initView copies
 * the launching intent's "current" index and "isOnlyUserVideo" flag into the fragment's arguments,
 * and adds "toUserId" only when that flag is set. The fragment is added to R.id.empty_view only
 * when that container holds none yet, so a recreated activity keeps its restored fragment.
 * startVideo broadcasts a VideoOnTouchTab event carrying a play flag through the default EventBus.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.os.Bundle;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.VideoOnTouchTab;
import com.daldenor.voice.video.meetvideo.TikTokVideoFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public class VideoListActivity extends BaseActivity {

    private boolean isOnlyUserVideo;
    private String toUserId;

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initView() {

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        // Defaults to 0 when the extra is absent; passed through unchanged as the fragment's
        // "current" argument.
        int current = getIntent().getIntExtra("current",0);
        isOnlyUserVideo=getIntent().getBooleanExtra("isOnlyUserVideo",false);
        // toUserId is read only for user-only lists; otherwise it stays null and is not put in the
        // bundle.
        if (isOnlyUserVideo)
            toUserId=getIntent().getStringExtra("toUserId");

        // Built on every initView, but it is used only when the container is empty.
        TikTokVideoFragment tikTokVideoFragment =new TikTokVideoFragment();

        Bundle bundle=new Bundle();
        bundle.putInt("current",current);
        bundle.putBoolean("isOnlyUserVideo",isOnlyUserVideo);

        if (isOnlyUserVideo)
            bundle.putString("toUserId",toUserId);
        tikTokVideoFragment.setArguments(bundle);

        // Adds the fragment into R.id.empty_view unless a restored one is already there.
        if (getSupportFragmentManager().findFragmentById(R.id.empty_view) == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.empty_view,tikTokVideoFragment)
                    .commit();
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

    /**
     * Posts the play flag through the default EventBus, so only subscribers to VideoOnTouchTab
     * react to it.
     */
    private void startVideo(boolean isPlay){
        VideoOnTouchTab videoOnTouchTab = new VideoOnTouchTab();
        videoOnTouchTab.setPlay(isPlay);
        EventBus.getDefault().post(videoOnTouchTab);
    }
    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

}
