/*
 * Takes a name and a withdrawal account, prefilled from the launching intent, and sends both to
 * the server through Api.bindWithDrawAccount. initView must find the two fields before initData
 * fills them. submit checks both fields on the device, shows the loading dialog, and the callback
 * hides it on either outcome. Only a server code of 1 sets RESULT_OK and finishes; any other code
 * shows the server's message and leaves the form as typed.
 */
package com.daldenor.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Binds the withdrawal (Alipay) account: the holder's name and the account, filled with the bound
 * one (extras "name" and "pay"). Saving returns RESULT_OK so the withdrawal screen shows it.
 */
public class BindWithDrawAccountActivity extends BaseActivity {

    private EditText etName;
    private EditText etPay;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bind_withdraw_account;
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
        getTopBar().setTitle(getString(R.string.bind_withdraw_account));
        etName = findViewById(R.id.et_name);
        etPay = findViewById(R.id.et_pay);
        setOnclickListener(new int[]{R.id.btn_submit});
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        String pay = getIntent().getStringExtra("pay");
        // A missing extra gives null, which is shown as an empty field.
        etName.setText(name == null ? "" : name);
        etPay.setText(pay == null ? "" : pay);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            submit();
        }
    }

    private void submit() {
        // Both values are trimmed, so input of only spaces counts as empty; the name is checked
        // first, so with both empty only the name message shows.
        String name = etName.getText().toString().trim();
        String pay = etPay.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(getString(R.string.please_input_withdraw_name));
            return;
        }
        if (TextUtils.isEmpty(pay)) {
            ToastUtils.showShort(getString(R.string.please_input_withdraw_account));
            return;
        }
        // The dialog stays up until the reply; both onSuccess and onError hide it.
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        Api.bindWithDrawAccount(name, pay, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // The server's message is shown whatever the code, so a refusal explains itself
                // and the screen stays open for another try.
                ToastUtils.showShort(json.getMsg());
                if (json.getCode() == 1) {
                    // The result is set before finish so it reaches the caller; on failure none is
                    // set here.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }
}
