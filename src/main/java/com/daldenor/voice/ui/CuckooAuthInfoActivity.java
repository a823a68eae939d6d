/*
 * Shows the user's verified name and ID number from the intent extras, each masked; nothing is
 * edited or sent. maskName keeps the last character and maskIdNum keeps the first and last. Each
 * puts one star in place of every other character, so the masked text keeps the original length.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * The verified real-name data of the user (extras "name" and "id_num"), partly hidden.
 */
public class CuckooAuthInfoActivity extends BaseActivity {

    private TextView tvName;
    private TextView tvIdNum;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_auth_info;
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
        getTopBar().setTitle(getString(R.string.verified));
        tvName = findViewById(R.id.tv_name);
        tvIdNum = findViewById(R.id.tv_id_num);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // A missing extra ends up as empty text, because both mask methods return "" for null or
        // empty input.
        tvName.setText(maskName(getIntent().getStringExtra("name")));
        tvIdNum.setText(maskIdNum(getIntent().getStringExtra("id_num")));
    }

    /** Only the last character of the name is shown: "张三丰" -> "**丰". */
    private static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // One star per character except the last; a one-character name yields that character with
        // no stars.
        for (int i = 0; i < name.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }

    /** First and last characters of the ID number with stars between them. */
    private static String maskIdNum(String idNum) {
        if (TextUtils.isEmpty(idNum)) {
            return "";
        }
        // With two characters or fewer there is nothing between first and last to hide, so "AB"
        // stays "AB".
        if (idNum.length() <= 2) {
            return idNum;
        }
        StringBuilder sb = new StringBuilder().append(idNum.charAt(0));
        // One star for each inner character: "ABCDE" becomes "A***E".
        for (int i = 1; i < idNum.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(idNum.charAt(idNum.length() - 1)).toString();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }
}
