/*
 * Prompts for real-name verification in a cancelable dialog at 80% width. Either button hides the
 * dialog first. The go button then opens a web page, titled with the verification rules string,
 * whose address comes from the app's init configuration.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.AuthWebViewActivity;
import com.daldenor.voice.ui.BaseDialog;

public class RealAuthHintDialog extends BaseDialog {
    @Override
    public void show() {
        super.show();
        setWith(.8f);
    }

    public RealAuthHintDialog(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setCancel(true);
    }

    @OnClick({R.id.go_auth, R.id.un_auth})
    public void onClick(View view) {
        // Hidden before the switch, so the dialog closes whichever button was tapped.
        hide();
        switch (view.getId()) {
            case R.id.go_auth:
                // The page address is read from the init data at tap time, not when the dialog is
                // built.
                AuthWebViewActivity.openH5Activity(context, true,
                        getStringStr(R.string.relaname_verify_rules),
                        ConfigModel.getInitData().getApp_h5().getReal_name_url());
                break;
            case R.id.un_auth:
                hide();
                break;
        }
    }

    @Override
    public int setRes() {
        return R.layout.reakauth_hint_dialog;
    }
}
