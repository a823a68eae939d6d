/*
 * Two-tab level screen; both pages are WebViewFragments built from the same level URL in
 * ConfigModel's init data, told apart only by the third argument, "&type=1" or "&type=2", and the
 * screen always opens on the first tab.
 */
package com.daldenor.voice.ui.live;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class LevelH5TabActivity extends H5TabActivity {
    @Override
    public List<Fragment> getFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Index 0 pairs with the money-level title and index 1 with the star-level title.
        fragmentList.add(WebViewFragment.newInstance(
                ConfigModel.getInitData().getApp_h5().getLevel_url(), true, "&type=1"));
        fragmentList.add(WebViewFragment.newInstance(
                ConfigModel.getInitData().getApp_h5().getLevel_url(), true, "&type=2"));
        return fragmentList;
    }

    @Override
    public List<String> getFragmentTitleList() {
        List<String> fragmentTitleList = new ArrayList<>();
        fragmentTitleList.add(getString(R.string.money_level));
        fragmentTitleList.add(getString(R.string.star_level));
        return fragmentTitleList;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LevelH5TabActivity.class));
    }

    @Override
    protected Context getNowContext() {
        return LevelH5TabActivity.this;
    }

    @Override
    public int getPagePos() {
        // start passes no index, so this fixed 0 opens the first tab.
        return 0;
    }
}
