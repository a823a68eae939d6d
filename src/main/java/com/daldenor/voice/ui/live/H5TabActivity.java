/*
 * Base screen that pairs a ViewPager with a TabLayout, filled from two parallel lists a subclass
 * supplies: page fragments and their titles. initSet builds the FragAdapter from both lists, links
 * the tabs to the pager, swaps the default tabs for custom views with a title and an underline,
 * then moves to the subclass's start index. The back button finishes the screen.
 */
package com.daldenor.voice.ui.live;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class H5TabActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tab1)
    TabLayout tablayout;

    private FragAdapter mFragAdapter;

    public abstract List<Fragment> getFragmentList();

    public abstract List<String> getFragmentTitleList();

    public abstract int getPagePos();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tab_h5;
    }

    /**
     * A no-op hook; ChargeHistoryH5TabActivity overrides it to read its start tab.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onUserLeaveChatRoom(String account) {

    }

    @OnClick({ R.id.click_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initSet() {
        mFragAdapter = new FragAdapter(getSupportFragmentManager(),
                getFragmentList());
        mFragAdapter.setTitleList(getFragmentTitleList());
        vp.setAdapter(mFragAdapter);
        tablayout.setupWithViewPager(vp);
        mainTab(tablayout);
        // Keeps one neighbour on each side of the shown page alive, so with three tabs all of them
        // stay built while the middle one is shown.
        vp.setOffscreenPageLimit(1);
        // This runs after mainTab, so the page change selects the custom tab at that index and
        // moves its underline there.
        vp.setCurrentItem(getPagePos(), true);
    }

    private void mainTab(TabLayout tabLayout) {
        // setupWithViewPager has just created one plain tab per adapter title; their texts are
        // copied here before those tabs are removed and rebuilt with custom views.
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titleList.add(tabLayout.getTabAt(i).getText().toString());
        }
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The catch silently skips a tab that has no custom view or lacks the title or
                // line child.
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(Color.parseColor("#333333"));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(Color.parseColor("#999999"));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator, because the custom line view marks the selected tab
        // instead.
        tabLayout.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View convertView = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.h5_tab, null);
            TextView textView = (TextView) convertView.findViewById(R.id.title);
            View view = convertView.findViewById(R.id.line);
            // Only the first tab starts underlined; adding it to the emptied TabLayout selects it,
            // so the listener above also darkens its title.
            if (i == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            textView.setText(titleList.get(i));
            tab.setCustomView(convertView);
            tabLayout.addTab(tab);
        }
    }
}
