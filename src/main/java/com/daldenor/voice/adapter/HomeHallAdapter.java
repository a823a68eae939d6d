/*
 * Builds one hall-category page per entry in the category list. Each page is a HallTypeNewFragment
 * given that category's name and id.
 */
package com.daldenor.voice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldenor.voice.modle.HallTypeNewBean;
import com.daldenor.voice.ui.fragment.HallTypeNewFragment;

import java.util.List;

public class HomeHallAdapter extends FragmentPagerAdapter {

    private List<HallTypeNewBean.DataBean> list;

    public HomeHallAdapter(FragmentManager fm) {
        super(fm);
    }

    public HomeHallAdapter(FragmentManager fm, List<HallTypeNewBean.DataBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. FragmentPagerAdapter only asks for one when the
        // manager holds no fragment for that position yet.
        return new HallTypeNewFragment().setType(list.get(position).getName(), list.get(position).getId());
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
