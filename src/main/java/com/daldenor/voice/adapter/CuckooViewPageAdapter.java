/*
 * Serves a fixed list of fragments as ViewPager pages with optional titles. When pages are created
 * or destroyed, it shows or hides each fragment through the stored FragmentManager, so fragments
 * stay added rather than being detached.
 */
package com.daldenor.voice.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CuckooViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragment;

    private List<String> listTitle;

    private FragmentManager fragmentManager; // 添加一个全局的fragmentManager实例

    /**
     * Titles must be set before getPageTitle is called, and the list must be at least as long as
     * the fragment list, since it is indexed directly by page position.
     */
    public void setListTitle(List<String> listTitle) {
        this.listTitle = listTitle;
    }

    public CuckooViewPageAdapter(FragmentManager fm, List<Fragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
        fragmentManager = fm; // 将参数fm进行赋值
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public Fragment getItem(int position) {

        return listFragment.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem adds or finds the fragment; a separate transaction then shows it,
        // so a page hidden by destroyItem becomes visible again.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit(); // 先显示Fragment
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // super.destroyItem is not called, so the fragment stays added to the manager and keeps
        // its state; it is only hidden.
        Fragment fragment = listFragment.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit(); // 再隐藏Fragment
    }

}
