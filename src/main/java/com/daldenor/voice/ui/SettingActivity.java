/*
 * Shows the settings rows and sends each tap to the screen it belongs to. Logging out goes through
 * a confirmation dialog, and only its right button logs out. The caller passes the talker flag as
 * a string extra, which initView reads once to decide whether the call-price row is visible.
 */
package com.daldenor.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.loginout.LoginOutRulesActivity;
import com.daldenor.voice.oto.dialog.ConfirmDialog;
import com.daldenor.voice.ui.common.LoginUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * The settings list: account security, feedback, call prices (only for users who take calls),
 * privacy, deleting the account and logging out (after a confirmation).
 */
public class SettingActivity extends BaseActivity {

    /**
     * Extra key for the talker flag; read back in initView.
     */
    public static final String IS_TALKER = "IS_TALKER";

    /** isTalker: the user-centre flag "1" for users who take paid calls (shows the call prices). */
    public static void startSetting(Context context, String isTalker) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra(IS_TALKER, isTalker);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, or Android
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setTitle(getString(R.string.setting));
        // Only the exact string "1" counts; a missing extra (null) or any other value hides the
        // row. Calling equals on the literal keeps a null extra from throwing.
        boolean isTalker = "1".equals(getIntent().getStringExtra(IS_TALKER));
        findViewById(R.id.ll_chat_price).setVisibility(isTalker ? View.VISIBLE : View.GONE);
        // The call-price row is registered even when hidden; a GONE view receives no taps, so it
        // can't be reached then.
        setOnclickListener(new int[]{R.id.ll_account_secure, R.id.ll_feedback, R.id.ll_chat_price,
                R.id.ll_privacy, R.id.ll_logout_account, R.id.tv_login_out});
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
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onClick(View v) {
        // Each registered id maps to one target; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.ll_account_secure:
                goActivity(CuckooAccountSecureActivity.class);
                break;
            case R.id.ll_feedback:
                goActivity(FeedbackActivity.class);
                break;
            case R.id.ll_chat_price:
                goActivity(ChatPriceActivity.class);
                break;
            case R.id.ll_privacy:
                goActivity(JurisdictionActivity.class);
                break;
            case R.id.ll_logout_account:
                goActivity(LoginOutRulesActivity.class);
                break;
            case R.id.tv_login_out:
                clickLoginOut();
                break;
        }
    }

    private void clickLoginOut() {
        // onClickLeft is empty, so cancel leaves the user on this screen still logged in.
        new ConfirmDialog(this).setTitle(getString(R.string.tip))
                .setContent(getString(R.string.login_out_tip))
                .setLeftButton(getString(R.string.cancel))
                .setRightButton(getString(R.string.determine))
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        // SettingActivity.this rather than this, because inside the callback this
                        // is the anonymous ConfirmDialogCallback.
                        LoginUtils.doLoginOut(SettingActivity.this);
                    }
                })
                .show();
    }
}
