/*
 * Yes and no handlers for a QMUIDialog, each also given an index.
 */
package com.daldenor.voice.inter;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public interface MsgDialogClick {
    void doYes(QMUIDialog qmuiDialog, int index);
    void doNo(QMUIDialog qmuiDialog, int index);
}
