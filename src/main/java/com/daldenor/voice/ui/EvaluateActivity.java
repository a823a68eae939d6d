/*
 * Shows the activity_evaluate layout under a translucent status bar with dark icons. Every other
 * lifecycle hook is left empty.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class EvaluateActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId){

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The translucent helper lets the layout draw behind the status bar. The light flag then
        // switches the status-bar icons to dark so they stay visible on a light background.
        QMUIStatusBarHelper.translucent(this);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initSet() {

    }

}
