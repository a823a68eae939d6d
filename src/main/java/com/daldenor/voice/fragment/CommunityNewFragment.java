/*
 * Hosts three tabbed pages (meet, dynamic and video) in a view pager, with a custom tab strip and
 * a search button. Only initDate does work: it builds the page fragments and their titles in
 * matching order and hands both to a FragAdapter on the child fragment manager. It binds the pager
 * to the adapter and the tab layout to the pager, then styles the titles bold. The other lifecycle
 * hooks and onRefresh are left empty.
 */
package com.daldenor.voice.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.dynamic.fragment.DynamicFragment;
import com.daldenor.voice.ui.DynamicSearchActivity;
import com.daldenor.voice.ui.fragment.MainHomeFragment;
import com.daldenor.voice.utils.TabLayoutUtil;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 交友头上选项卡界面
 */
public class CommunityNewFragment extends BaseFragment {
    @BindView(R.id.tab)
    CustomTabLayout dynamicTablayout;
    @BindView(R.id.roll_view_viewpage)
    QMUIViewPager rollViewViewpage;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private FragAdapter fragAdapter;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_community_new_layout, container, false);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initDate(View view) {
        // The page and title lists are indexed together, so entry i of titleList labels fragment
        // i; a new page must be added to both lists at the same position.
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        fragmentList.add(new MainHomeFragment());
        fragmentList.add(new DynamicFragment());
        fragmentList.add(new VideoListFragment());
        titleList.add(getString(R.string.meet));
        titleList.add(getString(R.string.dynamic));
        titleList.add(getString(R.string.video));

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than owned by the activity.
        fragAdapter = new FragAdapter(getChildFragmentManager(), fragmentList);
        fragAdapter.setTitleList(titleList);
        rollViewViewpage.setAdapter(fragAdapter);
        // This must follow setAdapter, since the tab layout reads its tabs and titles from the
        // pager's adapter.
        dynamicTablayout.setupWithViewPager(rollViewViewpage);
        TabLayoutUtil.textBoldStyle(dynamicTablayout, titleList);
        // A limit of 1 keeps one neighbour on each side alive, so with three pages and the middle
        // one shown, all three stay in memory.
        rollViewViewpage.setOffscreenPageLimit(1);
        rollViewViewpage.setCurrentItem(0, true);

        view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DynamicSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    public void onRefresh() {

    }
}
