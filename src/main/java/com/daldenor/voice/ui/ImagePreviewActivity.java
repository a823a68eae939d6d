/*
 * Shows one image full screen: start puts the image's path under IMG_PATH and launches the
 * activity, initData reads it back and loads it into img, and a tap on the image closes the page.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;

    /**
     * Extra key written by start and read by initData.
     */
    public static final String IMG_PATH = "IMG_PATH";

    private String url;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        // The light-status-bar flag asks for dark status-bar icons over the translucent bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // Without the extra, url is null and is passed to BGViewUtil.loadImg as is.
        url = getIntent().getStringExtra(IMG_PATH);
        BGViewUtil.loadImg(url, img);
    }

    @Override
    protected void onUserLeaveChatRoom(String chatRoomId) {

    }


    @Override
    @OnClick(R.id.img)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                finish();
                break;
        }
    }

    public static void start(Context context, String imgStr) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(IMG_PATH, imgStr);
        context.startActivity(intent);
    }


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
