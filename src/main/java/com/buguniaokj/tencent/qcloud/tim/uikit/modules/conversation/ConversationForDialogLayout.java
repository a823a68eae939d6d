package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The conversation list shown in a room's private-message dialog.
 */
public class ConversationForDialogLayout extends ConversationLayout {

    public ConversationForDialogLayout(Context context) {
        super(context);
    }

    public ConversationForDialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationForDialogLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
