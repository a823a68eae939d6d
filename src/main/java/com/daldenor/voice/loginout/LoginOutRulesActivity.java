/*
 * First step of account cancellation: it shows the logout policy text from the init config. The
 * confirm button opens the phone verification screen only when the saved user info has a mobile
 * number. Without one, it shows a toast and the user stays on this screen.
 */
package com.daldenor.voice.loginout;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class LoginOutRulesActivity extends BaseActivity {

    private QMUITopBar topBar;

    /**
     * Assigned by the generated view binding before initView uses it.
     */
    @BindView(R.id.login_out_content_tv)
    TextView contentTv;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_out_rules;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent with dark icons so the top bar can draw beneath it.
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        topBar = (QMUITopBar) findViewById(R.id.qmui_top_bar);
        // The back button gets the id all_backbtn and this activity as its listener, so it is
        // routed through onClick below.
        topBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        topBar.setTitle("申请注销账号");
        // The policy is rendered as HTML; appending "" turns a null value into the literal text
        // "null".
        contentTv.setText(Html.fromHtml(ConfigModel.getInitData().getLogout_policy_url() + ""));
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * Only the confirm button is bound through the annotation; the back button reaches here
     * through the top bar listener set in initView.
     */
    @OnClick(R.id.login_out_comfim_tv)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.login_out_comfim_tv:
                // A null or empty mobile counts as unbound, so a toast is shown instead of moving
                // on.
                if (SaveData.getInstance().getUserInfo().getMobile() == null ||
                        TextUtils.isEmpty(SaveData.getInstance().getUserInfo().getMobile())){
                    ToastUtils.showShort(getResources().getString(R.string.bind_phone_error));
                }else {
                startActivity(new Intent(getNowContext(), LoginOutVerifyPhoneActivity.class));
                }

                break;
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }
}
