/*
 * Shows a ranking screen with two swipeable tabs. The "type" intent extra chooses which two time
 * ranges appear. initView builds one VoiceMainRankAllFragment per range and a matching list of
 * titles. It then puts both into a FragAdapter on the pager and links the TabLayout to that pager.
 * onClick handles the back button and the button that opens the ranking explanation dialog.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.RankExplainDialog;
import com.daldenor.voice.ui.fragment.VoiceMainRankAllFragment;
import com.daldenor.voice.utils.TabLayoutUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;

public class CuckooMainVoiceRankActivity extends BaseActivity {

    /**
     * Both fields are filled by view binding from the layout, and initView relies on them being
     * set before it runs.
     */
    @BindView(R.id.tab1)
    TabLayout tab;
    @BindView(R.id.roll_view_viewpage1)
    QMUIViewPager vp;

    private FragAdapter mFragAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_voice_rank_new_layout;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        // The status bar is made translucent with dark-mode styling before the tabs are built.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // A missing extra counts as 1, so a plain launch shows the day and weeks tabs.
        int type = getIntent().getIntExtra("type", 1);
        // The back arrow gets this activity as its click listener, which sends it to the
        // left_back_iv case of onClick.
        findViewById(R.id.left_back_iv).setOnClickListener(this);
        ArrayList<Fragment> list = new ArrayList<>();
        // Example: type 1 gives the ranges day then weeks, while any other value, such as 2, gives
        // weeks then month.
        if (type == 1) {
            list.add(new VoiceMainRankAllFragment().setRankType("day"));
            list.add(new VoiceMainRankAllFragment().setRankType("weeks"));
        } else {
            list.add(new VoiceMainRankAllFragment().setRankType("weeks"));
            list.add(new VoiceMainRankAllFragment().setRankType("month"));
        }
        // The titles are built with the same branch and in the same order as the fragments, so tab
        // i is labelled for fragment i.
        ArrayList<String> data = new ArrayList<>();
        if (type == 1) {
            data.add(getString(R.string.radio_days));
            data.add(getString(R.string.radio_weeks));
        } else {
            data.add(getString(R.string.radio_weeks));
            data.add(getString(R.string.radio_month));
        }
        // With only two pages and a limit of 1, both fragments stay created while the user swipes
        // between them.
        vp.setOffscreenPageLimit(1);
        mFragAdapter = new FragAdapter(getSupportFragmentManager(), list);
        mFragAdapter.setTitleList(data);
        vp.setAdapter(mFragAdapter);
        // This call must follow setAdapter, because the tabs are created from the adapter that is
        // already attached.
        tab.setupWithViewPager(vp);
        TabLayoutUtil.whiteTab(tab);
        // Page 0 is selected explicitly, so the first range in the lists above is always the one
        // shown on open.
        vp.setCurrentItem(0, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @OnClick({R.id.left_back_iv, R.id.right})
    @Override
    public void onClick(View v) {
        // The view id chooses the action: left_back_iv closes the screen and right opens the
        // ranking explanation dialog.
        switch (v.getId()) {
            case R.id.left_back_iv:
                finish();
                break;
            case R.id.right:
                new RankExplainDialog(getNowContext()).show();
                break;
        }
    }

}
