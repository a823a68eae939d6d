/*
 * Reads a percentage from the input field, checks that it lies in 0 to 100, and sends it to
 * Api.changeGuildUserRatio along with the member id taken from the intent. initData stores that id
 * before any click can reach submit. submit shows a loading dialog, and both the success and the
 * error callback hide it. The screen closes only when the server answers with code 1. Any other
 * answer shows the server's message and keeps the input for another try.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sets a guild member's share of the income, in percent (0 to 100; extra USER_ID = the member).
 */
public class CuckooChangeUserRatioActivity extends BaseActivity {

    private EditText etRatio;
    /**
     * Member id from the USER_ID extra, or 0 when the extra is absent; it is sent to the server as
     * text.
     */
    private int userId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_change_user_ratio;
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
        getTopBar().setTitle(getString(R.string.change_user_ratio));
        etRatio = findViewById(R.id.et_ratio);
        setOnclickListener(new int[]{R.id.btn_submit});
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra("USER_ID", 0);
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
        String ratio = etRatio.getText().toString().trim();
        int value = StringUtils.toInt(ratio);
        // Both ends are inclusive, so "0" and "100" pass, while "101" or "-5" show the prompt and
        // send nothing. The empty check comes before the range test so an empty field is refused
        // whatever the number conversion gives for it.
        if (TextUtils.isEmpty(ratio) || value < 0 || value > 100) {
            ToastUtils.showShort(getString(R.string.please_input_ratio));
            return;
        }
        // The dialog stays up until one of the two callbacks below hides it, so there is no other
        // path that leaves it showing.
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        Api.changeGuildUserRatio(String.valueOf(userId), String.valueOf(value), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                ToastUtils.showShort(json.getMsg());
                // Code 1 is success. On any other code the message is still shown and the screen
                // stays open with the entered value.
                if (json.getCode() == 1) {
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
