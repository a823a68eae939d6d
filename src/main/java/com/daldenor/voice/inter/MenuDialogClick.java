/*
 * Callback for picking a menu dialog item, given the dialog and index.
 */
package com.daldenor.voice.inter;

import android.content.DialogInterface;

public interface MenuDialogClick {
    void OnMenuItemClick(DialogInterface dialog, int which);
}
