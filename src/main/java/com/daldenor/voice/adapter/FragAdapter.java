package com.daldenor.voice.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments (one page each) with optional page titles, which a
 * tab layout attached with setupWithViewPager shows as its tab labels.
 */
public class FragAdapter extends com.ixnenor.common.base.FragAdapter {

    private List<String> titleList = new ArrayList<>();

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    /** The page titles, by page index; set it before the tab layout is attached. */
    public void setTitleList(List<String> titleList) {
        this.titleList = titleList == null ? new ArrayList<String>() : titleList;
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < titleList.size()) {
            return titleList.get(position);
        }
        return "";
    }
}
