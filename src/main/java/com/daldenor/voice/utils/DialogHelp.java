package com.daldenor.voice.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.daldenor.voice.R;

/**
 * Ready-made dialogs.
 */
public class DialogHelp {

    /** A confirm dialog: the message with OK (calls the listener) and Cancel. The caller shows it. */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onOkClickListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOkClickListener)
                .setNegativeButton(android.R.string.cancel, null);
    }
}
