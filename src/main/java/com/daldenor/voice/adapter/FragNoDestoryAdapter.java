/*
 * Serves a fixed list of fragments to a ViewPager and keeps every page it creates alive, because
 * destroyItem is empty and never hands a fragment back to the manager. A page title comes from the
 * explicit title list when one is set. Otherwise it comes from the fragment itself, and failing
 * that, from a numbered default.
 */
package com.daldenor.voice.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;

import java.util.List;

public class FragNoDestoryAdapter extends FragmentPagerAdapter {

    /**
     * 页面列表
     */
    private List<Fragment> list;
    /**
     * Stays null until setTitleList is called, and while null the titles come from the fragments.
     */
    private List<String> titleList = null;

    public FragNoDestoryAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragNoDestoryAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    // 不销毁页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list set through setTitleList takes priority and needs an entry for each
        // position the pager shows.
        if (titleList == null) {
            if (list.get(position) instanceof BaseFragment) {
                BaseFragment basefragment = (BaseFragment) list.get(position);
                if (!TextUtils.isEmpty(basefragment.getTitle())) {
                    return basefragment.getTitle();
                }
            }
            // The fallback title wraps the one-based position in two resource strings. Position 2
            // gives the prefix, then "3", then the page suffix.
            return CuckooApplication.getInstances().getResources().getString(R.string.prefix_before_number) + (position + 1) + CuckooApplication.getInstances().getResources().getString(R.string.page);
        } else {
            return titleList.get(position);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Takes effect the next time the pager asks for titles.
     */
    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }
}
