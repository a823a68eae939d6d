/*
 * Shows MainHomeFragment inside R.id.empty_view and forwards the "current" intent extra to it.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.os.Bundle;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.ui.fragment.MainHomeFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MeetActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_meet;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // A missing extra gives 0, and the fragment receives the value under the same key
        // "current".
        int index = getIntent().getIntExtra("current", 0);
        MainHomeFragment mainHomeFragment = new MainHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("current", index);
        mainHomeFragment.setArguments(bundle);
        // The fragment is added once per initView call without a back-stack entry.
        getSupportFragmentManager().beginTransaction().
                add(R.id.empty_view, mainHomeFragment)
                .commit();
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String currentGroupId) {
    }


}
