package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

/**
 * Result of loading a page of the conversation list.
 */
public interface ILoadConversationCallback {

    /**
     * @param provider   the conversations loaded so far
     * @param isFinished whether this was the last page
     * @param nextSeq    where the next page starts
     */
    void onSuccess(ConversationProvider provider, boolean isFinished, long nextSeq);

    void onError(String module, int errCode, String errMsg);
}
