package com.daldenor.voice.ui;

import android.content.Context;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dynamic.fragment.DynamicFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Thin host screen. All of its content comes from a DynamicFragment placed in the layout's
 * empty_view container.
 */
public class DynamicActivity extends BaseActivity {

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dynamic;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The fragment is added, not replaced, so it is only added when the container holds none
        // yet; a fragment restored by the fragment manager is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.empty_view) == null) {
            DynamicFragment fragment = new DynamicFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.empty_view, fragment).commit();
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userid) {

    }

    @Override
    protected void initData() {
    }
}
