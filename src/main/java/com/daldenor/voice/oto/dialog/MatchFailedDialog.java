/*
 * A single-button notice dialog whose text comes entirely from the dialog_match_failed layout,
 * since it has no text setters. Tapping btn_ok hides it and then calls onClickOK if a
 * MatchFailedCallback was set.
 */
package com.daldenor.voice.oto.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

public class MatchFailedDialog extends BaseDialog {

    private MatchFailedCallback callback;

    public MatchFailedDialog(Context context) {
        super(context);
    }

    public MatchFailedDialog setCallback(MatchFailedCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void show() {
        super.show();
        setWith(0.8f);
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setCancel(true);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_match_failed;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        hide();
        // The switch has a single case, so any other view passed here only hides the dialog.
        switch (view.getId()) {
            case R.id.btn_ok:
                if (callback != null)
                    callback.onClickOK();
                break;
        }
    }

    public interface MatchFailedCallback {
        void onClickOK();
    }
}
