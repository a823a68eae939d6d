/*
 * Hosts the blind-box game view for one voice room, filling the dialog with no margin. The height
 * is 65% of the screen height, so a 2000 px screen gives 1300 px. The dialog is centred unless it
 * is opened with showBottom().
 */
package com.ixnenor.common.game.box;

import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.game.box.view.OutOfTheBoxGameView;

/**
 * The blind-box game of a voice room as a bottom sheet.
 */
public class OutOfBoxDialog extends BGDialogBase {

    public OutOfBoxDialog(Context context, String voiceId) {
        super(context);
        setContentView(new OutOfTheBoxGameView(context, voiceId),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        paddings(0);
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.65));
    }
}
