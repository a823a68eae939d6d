/*
 * Two-tab history screen with a recharge page and a consumption page, each a WebViewFragment
 * loaded from the H5 URLs in ConfigModel's init data, opening on the tab index that start puts in
 * the intent.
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

public class ChargeHistoryH5TabActivity extends H5TabActivity {

    private int pagePos = 0;

    @Override
    public int getPagePos() {
        return pagePos;
    }

    @Override
    protected void initData() {
        // Reads the index that start stored, and a missing extra yields 0, the recharge tab.
        // getPagePos returns this value, so it has to be set before H5TabActivity.initSet reads
        // it.
        pagePos = getIntent().getIntExtra("pagePos",0);
    }

    @Override
    public List<Fragment> getFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The order here must match the titles below by index: 0 is recharge and 1 is consumption.
        fragmentList.add(WebViewFragment.newInstance(
                ConfigModel.getInitData().getApp_h5().getMy_charge(), true, ""));
        fragmentList.add(WebViewFragment.newInstance(
                ConfigModel.getInitData().getApp_h5().getMy_consumption(), true, ""));
        return fragmentList;
    }

    @Override
    public List<String> getFragmentTitleList() {
        List<String> fragmentTitleList = new ArrayList<>();
        fragmentTitleList.add(getString(R.string.rechange));
        fragmentTitleList.add(getString(R.string.consume));
        return fragmentTitleList;
    }

    /**
     * A pagePos of 0 opens the recharge tab and 1 opens the consumption tab.
     */
    public static void start(Context context,int pagePos) {
        Intent intent = new Intent(context, ChargeHistoryH5TabActivity.class);
        intent.putExtra("pagePos",pagePos);
        context.startActivity(intent);
    }

    @Override
    protected Context getNowContext() {
        return ChargeHistoryH5TabActivity.this;
    }
}
