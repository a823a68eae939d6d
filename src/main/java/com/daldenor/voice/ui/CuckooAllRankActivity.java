/*
 * Shows hour, day and week ranking lists as three swipeable pages with matching tabs, plus a back
 * button that closes the screen. Each page is a LiveAllRankFragment given its period as a type
 * string. The title list is built in the same order, so index 0 is hours, 1 is day and 2 is weeks.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.ui.fragment.LiveAllRankFragment;
import com.daldenor.voice.utils.TabLayoutUtil;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;

public class CuckooAllRankActivity extends BaseActivity {

    private FragAdapter mFragAdapter;

    @BindView(R.id.tab1)
    TabLayout tab;

    @BindView(R.id.roll_view_viewpage1)
    QMUIViewPager vp;


    @Override
    protected void initView() {

        ArrayList<Fragment> fragmentViewList = new ArrayList<>();
        // Fragments and titles are matched by position, so adding or reordering a page means
        // changing both lists together.
        fragmentViewList.add(new LiveAllRankFragment().setType("hours"));
        fragmentViewList.add(new LiveAllRankFragment().setType("day"));
        fragmentViewList.add(new LiveAllRankFragment().setType("weeks"));
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.hour_rank));
        titles.add(getString(R.string.day_rank));
        titles.add(getString(R.string.week_rank));
        // Keeps one page on each side of the current one alive, so while page 0 is shown only page
        // 1 is kept ready.
        vp.setOffscreenPageLimit(1);
        mFragAdapter = new FragAdapter(getSupportFragmentManager(), fragmentViewList);
        mFragAdapter.setTitleList(titles);


        vp.setAdapter(mFragAdapter);
        // Linked after the adapter is set, so the tabs are created from the adapter's pages.
        // userRankTab then works on tabs that already exist.
        tab.setupWithViewPager(vp);
        TabLayoutUtil.userRankTab(tab);
        vp.setCurrentItem(0, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_all_rank;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomNum) {

    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View view) {
       if (view.getId() == R.id.iv_back) {
            clickBack();
        }
    }


    private void clickBack() {
        finish();
    }

    /**
     * Opens this screen from any context and needs no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,CuckooAllRankActivity.class));
    }
}
