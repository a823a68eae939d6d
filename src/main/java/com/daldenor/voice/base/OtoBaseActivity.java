/*
 * Activity base that fills BaseActivity's hooks with defaults. It returns layout resource 0, is
 * not full screen, isLockScreen returns true, and there is no data or display setup. Its only own
 * behaviour is making the status bar translucent with light-mode styling in initView.
 */
package com.daldenor.voice.base;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class OtoBaseActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isLockScreen() {
        return true;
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
    protected Context getNowContext() {
        // Returns null, not the activity itself.
        return null;
    }

    @Override
    protected void initView() {
        // Makes the bar translucent first and then switches it to light mode, so dark status-bar
        // icons show over the light content drawn beneath the bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void onUserLeaveChatRoom(String compere) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
