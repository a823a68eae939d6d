/*
 * Shows the image authentication screen as layout only. It supplies its layout and itself as
 * context, and every other BaseActivity hook is left empty, so no views are bound here and no data
 * is loaded.
 */
package com.daldenor.voice.ui;

import android.content.Context;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;

public class CuckooImgAuthActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_img_auth;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {
    }
    @Override
    protected void initSet() {
    }
}
