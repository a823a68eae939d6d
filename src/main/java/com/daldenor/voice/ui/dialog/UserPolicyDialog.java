/*
 * Shows the privacy policy dialog with a transparent background at 0.8 of the window width; either
 * button hides it, and agreeing opens an `AuthHintDialog`.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

public class UserPolicyDialog extends BaseDialog {
    public UserPolicyDialog(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        setTrans();
    }
    public void show(){
        super.show();
        // The width is applied after `super.show()`.
        setWith(0.8f);
    }
    @Override
    public int setRes() {
        return R.layout.privacy_policy_dialog;
    }

    @OnClick({R.id.agree,R.id.unagree})
    public void onClick(View v){
        hide();
        // The dialog is hidden for both buttons; only `agree` goes on to show the next dialog,
        // built on the same context.
        if(v.getId() == R.id.agree){
            new AuthHintDialog(context).show();
        }
    }
}
