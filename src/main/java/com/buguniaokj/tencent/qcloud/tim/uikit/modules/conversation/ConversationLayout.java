package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The user's conversation list (the messages tab): loaded from IM on {@link #initDefault()} and
 * kept up to date as messages arrive and are read.
 */
public class ConversationLayout extends LinearLayout {

    private ConversationListLayout mConversationList;

    public ConversationLayout(Context context) {
        super(context);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        TUIKitImpl.ensureContext(getContext());
        mConversationList = new ConversationListLayout(getContext());
        addView(mConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversations and loads them. */
    public void initDefault() {
        ConversationProvider provider = ConversationManagerKit.getInstance().getProvider();
        mConversationList.setAdapter(new ConversationListAdapter(mConversationList, provider));
        reload();
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }

    /** Reloads the conversations, with their unread counts, from IM. */
    public void reloadConversations(boolean refresh) {
        if (refresh) {
            reload();
        }
    }

    /** Reloads the conversations, with their unread counts, from IM. */
    public void refreshSystemUnReadMsgCount() {
        reload();
    }

    private void reload() {
        ConversationManagerKit.getInstance().loadConversation(0, null);
    }
}
