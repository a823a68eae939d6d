package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

/**
 * Shown once the user agrees to the privacy policy: which permissions the app will ask for and
 * why; the button closes it.
 */
public class AuthHintDialog extends BaseDialog {

    public AuthHintDialog(Context context) {
        super(context);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_auth_hint;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setCancel(false);
        dialog.findViewById(R.id.auth_hint_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        setWith(0.8f);
    }
}
