package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * The bound phone (extra "phone", shown with its middle digits hidden), with a button that binds
 * another phone instead (CuckooAuthPhoneActivity).
 */
public class CuckooBindingPhoneActivity extends BaseActivity {

    private TextView tvPhone;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_binding_phone;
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
        getTopBar().setTitle(getString(R.string.bind_phone));
        tvPhone = findViewById(R.id.tv_phone);
        setOnclickListener(new int[]{R.id.btn_change_phone});
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        tvPhone.setText(maskPhone(getIntent().getStringExtra("phone")));
    }

    /** 13812345678 -> 138****5678; shorter numbers are shown as they are. */
    private static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change_phone) {
            // Binding another phone replaces this one; the account screen shows the new one.
            startActivity(new Intent(this, CuckooAuthPhoneActivity.class));
            finish();
        }
    }
}
