/*
 * Keeps one process-wide conversation list in a ConversationProvider and keeps it in step with IM.
 * loadConversation fetches pages of up to PAGE conversations: a first page replaces the provider's
 * data, and later pages go through updateAdapter. IM change notices in onConversationsChanged take
 * that same updateAdapter path. Every IM conversation becomes a ConversationInfo row in convert.
 * deleteConversation drops the row locally, then asks IM to delete it, and destroyConversation
 * empties the provider.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's conversation list: loaded from IM, kept up to date as messages arrive or
 * are read (through the kit's IM conversation listener), and shown by the conversation layouts.
 */
public class ConversationManagerKit {

    private static final String MODULE = "ConversationManagerKit";
    /**
     * The number of conversations asked of IM per page load.
     */
    private static final int PAGE = 100;
    /**
     * Created eagerly; the private constructor means every caller shares this instance and so the
     * same provider.
     */
    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private final ConversationProvider mProvider = new ConversationProvider();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    private ConversationManagerKit() {
    }

    public ConversationProvider getProvider() {
        return mProvider;
    }

    /**
     * Loads the page of conversations from {@code nextSeq} (0 = from the start, which replaces the
     * list).
     */
    public void loadConversation(final long nextSeq, final ILoadConversationCallback callBack) {
        TUIKitImpl.ensureListeners();
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> infos = convert(result.getConversationList());
                // A nextSeq of 0 marks the first page, which replaces the list. Any other value
                // merges the page into it. The caller passes the returned getNextSeq back in while
                // isFinished is false, e.g. 0, then the value IM returned.
                if (nextSeq == 0) {
                    mProvider.setDataSource(infos);
                } else {
                    mProvider.updateAdapter(infos);
                }
                // With a null callback, both the loaded state and any error are simply not
                // reported.
                if (callBack != null) {
                    callBack.onSuccess(mProvider, result.isFinished(), result.getNextSeq());
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    /** Deletes a conversation from IM and from the list. */
    public void deleteConversation(int position, final ConversationInfo conversation) {
        if (conversation == null) {
            return;
        }
        // The row leaves the local list before IM answers. Both IM callbacks below are empty, so
        // the list is the same whether the server delete succeeds or fails.
        mProvider.deleteConversation(conversation.getConversationId());
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** IM told of new or changed conversations. */
    public void onConversationsChanged(List<V2TIMConversation> conversations) {
        mProvider.updateAdapter(convert(conversations));
    }

    /** Forgets the list (logout). */
    public void destroyConversation() {
        mProvider.clear();
    }

    private static List<ConversationInfo> convert(List<V2TIMConversation> conversations) {
        List<ConversationInfo> list = new ArrayList<>();
        // A null input gives an empty list, so callers never receive null.
        if (conversations == null) {
            return list;
        }
        for (V2TIMConversation c : conversations) {
            ConversationInfo info = new ConversationInfo();
            // The type decides which ID is the peer ID: the group ID for a group, the user ID
            // otherwise.
            boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
            info.setConversationId(c.getConversationID());
            info.setGroup(group);
            info.setId(group ? c.getGroupID() : c.getUserID());
            // An empty display name falls back to the peer ID chosen above.
            info.setTitle(TextUtils.isEmpty(c.getShowName()) ? info.getId() : c.getShowName());
            // Holds zero or one avatar URL, depending on whether IM gave a face URL.
            List<String> icons = new ArrayList<>();
            if (!TextUtils.isEmpty(c.getFaceUrl())) {
                icons.add(c.getFaceUrl());
            }
            info.setIconUrlList(icons);
            info.setUnRead(c.getUnreadCount());
            info.setTop(c.isPinned());
            MessageInfo last = MessageInfoUtil.TIMMessage2MessageInfo(c.getLastMessage());
            info.setLastMessage(last);
            // The time is 0 when the conversation has no last message.
            info.setLastMessageTime(c.getLastMessage() == null ? 0 : c.getLastMessage().getTimestamp());
            list.add(info);
        }
        return list;
    }
}
