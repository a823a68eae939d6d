/*
 * Shows the "become a companion" page with a back button and a rules checkbox. Tapping the
 * next-step view does nothing but show a toast until the checkbox is checked. Once it is checked,
 * the tap opens MoreGamesActivity with a title and the int extra "model" set to 1.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BecomeAccompanyActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    /**
     * Not bound by annotation; it is looked up in initView, so it is null until initView has run.
     */
    CheckBox checkBox;

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_become_accompany;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);  //设置状态栏透明
        StatusBarUtil.setLightMode(this);
        // The button gets R.id.all_backbtn and the activity as its listener, which routes its taps
        // to the finish case in onClick.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getResources().getString(R.string.become_accompany));
        checkBox=findViewById(R.id.become_check_box_cb);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    @OnClick(R.id.accompany_home_top_attribute_iv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.accompany_home_top_attribute_iv:
                // The early return skips starting MoreGamesActivity while the rules are unchecked.
                if(!checkBox.isChecked()){
                    ToastUtils.showShort(getResources().getString(R.string.select_accompany_rules));
                    return;
                }
                Intent intent = new Intent(this, MoreGamesActivity.class);
                intent.putExtra("title",getResources().getString(R.string.select_game));
                // The same key, "model", must be read on the receiving side.
                intent.putExtra("model", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String leaveTime) {

    }


}
