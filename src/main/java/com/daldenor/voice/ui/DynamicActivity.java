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

        DynamicFragment fragment = new DynamicFragment();
        // The fragment is added, not replaced, so each run of initView adds one more fragment to
        // the container.
        getSupportFragmentManager().beginTransaction().add(R.id.empty_view, fragment).commit();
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
