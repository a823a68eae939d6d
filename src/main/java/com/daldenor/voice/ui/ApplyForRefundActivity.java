/*
 * Collects a refund reason for the order whose id came in the intent, asks for confirmation in a
 * dialog, then sends the id and reason through Api.applyRefund. A loading dialog covers the
 * request until it succeeds or fails. Every reply's message is shown as a toast, and the screen
 * closes only when the code is 1.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退款申请: the buyer asks for a refund of an order (extra "id"; "refund" "1" from the refund buttons), with the reason; the player then agrees or refuses it.
 * The order screens reload when shown again.
 */
public class ApplyForRefundActivity extends BaseActivity {

    private EditText etReason;
    /**
     * Null when the starting intent carried no "id" extra; it is passed on unchanged.
     */
    private String orderId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_apply_for_refund;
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
        getTopBar().setTitle(getString(R.string.apply_refund));
        etReason = findViewById(R.id.et_reason);
        // Clicks on the submit button arrive in onClick below.
        setOnclickListener(new int[]{R.id.btn_submit});
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("id");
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
            clickSubmit();
        }
    }

    private void clickSubmit() {
        // Trimmed, so a reason of only spaces counts as empty and shows the hint instead of the
        // dialog.
        final String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShort(getString(R.string.refund_reason_hint));
            return;
        }
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(this);
        dialog.setContent(getString(R.string.apply_refund) + "?", getString(R.string.cancel), getString(R.string.determine));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                // Sends the reason captured at the first click, not any later edit.
                submit(reason);
            }

            @Override
            public void onCancleClickListener() {
            }
        });
    }

    private void submit(String reason) {
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        Api.applyRefund(orderId, reason, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // Hidden on both success and error, so the user can try again after a failure.
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // The message is shown whatever the code, and for any code other than 1 the screen
                // stays open for another try.
                ToastUtils.showShort(json.getMsg());
                if (json.getCode() == 1) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Beyond super's handling, only the loading dialog is removed, and the screen
                // stays open.
                hideLoadingDialog();
            }
        });
    }
}
