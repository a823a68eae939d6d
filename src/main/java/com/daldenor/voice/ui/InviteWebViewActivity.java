package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import com.ixnenor.common.utils.CommonUtils;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.dialog.CuckooShareDialog;

/**
 * The invite-friends H5 page. Besides what WebViewActivity does (the page's own invite_share link
 * included), the top bar has a share button that shares the user's invite link.
 */
public class InviteWebViewActivity extends WebViewActivity {

    public static void openH5Activity(Context context, boolean isToken, String title, String url) {
        start(context, InviteWebViewActivity.class, isToken, title, url, false);
    }

    @Override
    protected void initView() {
        super.initView();
        getTopBar().addRightTextButton(getString(R.string.share), R.id.invite_share_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShareDialog();
                    }
                });
    }

    private void showShareDialog() {
        CuckooShareDialog shareDialog = new CuckooShareDialog(this);
        if (SaveData.getInstance().getUserInfo() != null) {
            shareDialog.setImg(SaveData.getInstance().getUserInfo().getAvatar());
        }
        shareDialog.setShareUrl(CommonUtils.getShareInviteUrl());
        shareDialog.show();
    }
}
