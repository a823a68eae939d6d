/*
 * Shows a user's ranking screen with their avatar, their name and a tabbed pager of
 * LiveFansRankFragment pages. start packs the user id, avatar URL, name and live flag into the
 * intent extras, and initView reads them back to build the pages. When the user is live, there are
 * two pages: type 1 with the live-show title, then type 2 with the weekly-contribution title.
 * Otherwise only the type 2 page is shown. The remaining lifecycle hooks are empty, and the back
 * button finishes the activity.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.ui.fragment.LiveFansRankFragment;
import com.daldenor.voice.utils.TabLayoutUtil;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class CuckooVoiceRankActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.user_avater)
    ImageView user_avater;
    @BindView(R.id.tab1)
    TabLayout tab;
    @BindView(R.id.roll_view_viewpage1)
    QMUIViewPager vp;
    private FragAdapter mFragAdapter;
    private String userId;
    private String avater;
    private String userName;
    /**
     * Decides both the page count and the tab bar width.
     */
    private boolean isInLive;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_voice_rank;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        // The keys must match those written in start, or the values arrive as null, and as false
        // for isInLive.
        userId = getIntent().getStringExtra("userId");
        avater = getIntent().getStringExtra("avater");
        userName = getIntent().getStringExtra("name");
        isInLive = getIntent().getBooleanExtra("isInLive", false);
        BGViewUtil.loadImg(avater, user_avater);
        tv_name.setText(userName);
        final List<Fragment> list = new ArrayList<>();
        // Always configured, but it reaches the pager only in the live branch below.
        LiveFansRankFragment home = new LiveFansRankFragment();
        home.setType(1);//本场排行
        home.setIsInLive(isInLive);
        home.setUserId(userId);

        // Live: pages become [type 1, type 2] and the tab bar spans the full width. Not live: only
        // type 2 is added below, and the tab bar wraps its content. Both branches apply 10dp side
        // margins.
        if (isInLive) {
            list.add(home);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = BGViewUtil.dp2px(10.0F);
            layoutParams.rightMargin = BGViewUtil.dp2px(10.0F);
            tab.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = BGViewUtil.dp2px(10.0F);
            layoutParams.rightMargin = BGViewUtil.dp2px(10.0F);
            tab.setLayoutParams(layoutParams);
        }

        LiveFansRankFragment send = new LiveFansRankFragment();
        send.setType(2);//本周贡献

        send.setIsInLive(isInLive);
        send.setUserId(userId);
        list.add(send);

        // Titles follow the same isInLive test as the pages, so title i labels page i. For
        // example, when live, index 0 holds the live-show title for the type 1 page.
        List<String> titleList = new ArrayList<>();
        if (isInLive) {
            titleList.add(getString(R.string.that_live_show));
        }
        titleList.add(getString(R.string.week_contribution_list));
        // With at most two pages, a limit of 1 keeps both fragments alive while swiping.
        vp.setOffscreenPageLimit(1);
        mFragAdapter = new FragAdapter(getSupportFragmentManager(), list);
        mFragAdapter.setTitleList(titleList);
        vp.setAdapter(mFragAdapter);
        // Run after setAdapter so the tabs are created from the adapter's title list before
        // TabLayoutUtil styles them.
        tab.setupWithViewPager(vp);
        TabLayoutUtil.userRankTab(tab);
        if (isInLive) {
            vp.setCurrentItem(0, true);
        }

    }

    /**
     * This hook, along with initSet, onUserLeaveChatRoom and initPlayerDisplayData, is
     * intentionally empty: all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // Only the back button is bound to this handler. It closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                clickBack();
                break;
        }
    }

    private void clickBack() {
        finish();
    }

    public static void start(Context context, String _uid, String url, String name, boolean isInLive) {
        // This screen reads these extras (it started CuckooVoiceRankAllActivity, which reads only "id").
        Intent starter = new Intent(context, CuckooVoiceRankActivity.class);
        starter.putExtra("userId", _uid);
        starter.putExtra("avater", url);
        starter.putExtra("name", name);
        starter.putExtra("isInLive", isInLive);
        context.startActivity(starter);
    }

}
