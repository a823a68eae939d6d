/*
 * Hosts two ranking-list tabs in a pager. The "love" list goes to the consumption endpoint in
 * requestMoneyData, and the "pretty" list goes to the earnings endpoint. Both receive the same
 * week flag from setRankType, so that setter must run before initView builds the children. Titles
 * are added in the same order as the fragments, and setupWithViewPager gives the tab bar its
 * labels from the adapter.
 */
package com.daldenor.voice.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.utils.TabLayoutUtil;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;

public class VoiceMainRankAllFragment extends BaseFragment {
    @BindView(R.id.roll_view_viewpage)
    QMUIViewPager vp;

    @BindView(R.id.tab)
    TabLayout tab;

    private String type;

    private FragAdapter mFragAdapter;

    public VoiceMainRankAllFragment() {
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(R.layout.fragment_voice_ranking_all_new_layout, container,false);
    }

    @Override
    protected void initView(View view) {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        VoiceMainAppRankListFragment  fragment1 =new VoiceMainAppRankListFragment();
        VoiceMainAppRankListFragment   fragment2 =    new VoiceMainAppRankListFragment();
        fragment1 .setRankType(type,"love");
        fragment2.setRankType(type,"pretty");
        fragment1.setShowBottom(false);
        fragment2.setShowBottom(false);

        fragments.add(fragment1);
        fragments.add(fragment2);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.rank_true_love));
        titles.add(getString(R.string.rank_meili));
        // With only two pages, a limit of one keeps both child fragments alive while switching
        // tabs.
        vp.setOffscreenPageLimit(1);
        mFragAdapter = new FragAdapter(getChildFragmentManager(),fragments);
       mFragAdapter.setTitleList(titles);
        vp.setAdapter(mFragAdapter);
        tab.setupWithViewPager(vp);
        TabLayoutUtil.whiteTab(tab);
        vp.setCurrentItem(0,true);

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDisplayData(View view) {

    }

    /**
     * Chained setter; the value is read only when initView builds the tabs.
     */
    public VoiceMainRankAllFragment setRankType(String type) {
        this.type = type;
        return this;
    }

}
