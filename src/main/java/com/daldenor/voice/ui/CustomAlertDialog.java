/*
 * A base dialog that takes over the hardware volume keys and hands each press to a subclass as an
 * up or down volume change.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

/**
 * alertDialog 添加音量控制
 */
public abstract class CustomAlertDialog extends AlertDialog {

    protected CustomAlertDialog(Context context) {
        super(context);
    }

    protected CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Volume keys return true, which marks them as handled, so the superclass's default key
     * handling is skipped for them. Other keys go to the superclass, and its result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听音量增加键和减小键
        switch (keyCode) {
            //增加音量
            case KeyEvent.KEYCODE_VOLUME_UP:
                onChangeMusicVolume(true);
                break;
            //减小音量
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                onChangeMusicVolume(false);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Called with true for volume up and false for volume down.
     */
    public abstract void onChangeMusicVolume(boolean isUp);
}
