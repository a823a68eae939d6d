/*
 * Shows a full-screen activity that embeds the home hall fragment under a translucent, light-mode
 * status bar. The other lifecycle hooks are left empty, and clicks are passed to the base class.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.ui.fragment.HomeHallFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class LiveRoomListActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        //状态栏透明
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        HomeHallFragment homeIndexFragment = new HomeHallFragment();

        // The null check stops a second fragment from being stacked into the container when the
        // fragment manager has already restored one, for example after the activity is recreated
        // on rotation. In that case the instance built just above is simply discarded.
        if (getSupportFragmentManager().findFragmentById(R.id.empty_view) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.empty_view, homeIndexFragment).commit();
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String account) {

    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_room_list;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }


}
