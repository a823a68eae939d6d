/*
 * Hosts a two-tab music picker whose search box filters both tabs at once. initView puts
 * PlayListFragment first and MusicDownloadListFragment second, links the tab strip to the pager,
 * and registers this activity as the text watcher. Each edit passes the trimmed text to both
 * fragments through setKeyWord. The music control bar is shown when MusicManager is already
 * playing at start or when a RefreshMusicEvent arrives, and its onDestory runs before the activity
 * leaves on back.
 */
package com.daldenor.voice.ui.live.music;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.google.android.material.tabs.TabLayout;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.RefreshMusicEvent;
import com.daldenor.voice.ui.live.service.MusicManager;
import com.daldenor.voice.utils.TabLayoutUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicSelActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.ed_music)
    EditText ed_music;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.view_music_control)
    MusicControlView mViewMusicControl;

    @BindView(R.id.tab1)
    TabLayout tab1;

    @BindView(R.id.bg)
    View bg;

    private MusicDownloadListFragment mMusicDownloadListFragment;
    private PlayListFragment mPlayListFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_music_sel;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initView() {
        BGViewUtil.initTransP(bg);
        StatusBarUtil.setLightMode(this);

        ArrayList<Fragment> list = new ArrayList<>();
        mPlayListFragment = new PlayListFragment();
        mMusicDownloadListFragment = new MusicDownloadListFragment();

        list.add(mPlayListFragment);
        list.add(mMusicDownloadListFragment);


        vp.setAdapter(new FragAdapter(getSupportFragmentManager(), list));
        tab1.setupWithViewPager(vp);

        TabLayoutUtil.musicTab(tab1);
        vp.setCurrentItem(0, true);

        ed_music.addTextChangedListener(this);

        // The control bar keeps its layout visibility unless playback is already running when the
        // screen opens.
        if (MusicManager.getInstance().isPlaying()) {
            mViewMusicControl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onUserLeaveChatRoom(String s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text of only spaces has a length above zero but trims to "", so both fragments then get
        // an empty keyword, the same as a cleared box.
        if (s.length() == 0) {
            mPlayListFragment.setKeyWord("");
            mMusicDownloadListFragment.setKeyWord("");
        } else if (s.length() >= 1) {
            mPlayListFragment.setKeyWord(ed_music.getText().toString().trim());
            mMusicDownloadListFragment.setKeyWord(ed_music.getText().toString().trim());
        }
    }

    @OnClick({R.id.back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Routing the back button through onBackPressed means the control bar is shut down
                // for both the button and system back.
                onBackPressed();
                break;

        }
    }


    @Override
    public void onBackPressed() {
        if (mViewMusicControl != null) {
            // The bar's onDestory runs before super.onBackPressed, while the activity is still
            // alive.
            mViewMusicControl.onDestory();
        }
        super.onBackPressed();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMusicEvent(RefreshMusicEvent event) {
        // Makes the bar visible if it was GONE, then refreshes it, so each RefreshMusicEvent
        // leaves it shown and updated.
        if (mViewMusicControl.getVisibility() == View.GONE) {
            mViewMusicControl.setVisibility(View.VISIBLE);
        }
        mViewMusicControl.refresh();
    }
}
