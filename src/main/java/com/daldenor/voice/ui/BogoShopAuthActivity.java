/*
 * Shows the shop-authentication screen with a translucent, light status bar and a titled top bar.
 * Its back arrow closes the activity: the arrow is added in initView with this activity as
 * listener, and onClick finishes only for the all_backbtn id.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/// 商家认证
public class BogoShopAuthActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.shop_auth));
    }


    /**
     * The ViewBinding also routes all_backbtn here, so both paths end in the same check. Any other
     * id is ignored.
     */
    @OnClick(R.id.all_backbtn)
    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.all_backbtn){
            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_auth;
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
    protected void onUserLeaveChatRoom(String error) {

    }
}
