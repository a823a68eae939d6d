/*
 * Three-tab history screen whose pages are WebViewFragments for the earnings, withdrawal and
 * exchange H5 URLs from ConfigModel's init data; it always opens on the first tab.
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

public class DiamondHistoryH5TabActivity extends H5TabActivity {
    @Override
    public List<Fragment> getFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment order pairs with the title order below by index: 0 is income, 1 is withdraw and
        // 2 is exchange.
        fragmentList.add(WebViewFragment.newInstance(
                ConfigModel.getInitData().getApp_h5().getMy_earnings(), true, ""));
        fragmentList.add(WebViewFragment.newInstance(
                ConfigModel.getInitData().getApp_h5().getMy_withdrawal(), true, ""));
        fragmentList.add(WebViewFragment.newInstance(
                ConfigModel.getInitData().getApp_h5().getMy_exchange(), true, ""));
        return fragmentList;
    }

    @Override
    public List<String> getFragmentTitleList() {
        List<String> fragmentTitleList = new ArrayList<>();
        fragmentTitleList.add(getString(R.string.income_title));
        fragmentTitleList.add(getString(R.string.withdraw));
        fragmentTitleList.add(getString(R.string.exchange));
        return fragmentTitleList;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DiamondHistoryH5TabActivity.class));
    }

    @Override
    protected Context getNowContext() {
        return DiamondHistoryH5TabActivity.this;
    }

    @Override
    public int getPagePos() {
        // A fixed start tab, since start passes no index, so the earnings page opens first.
        return 0;
    }
}
