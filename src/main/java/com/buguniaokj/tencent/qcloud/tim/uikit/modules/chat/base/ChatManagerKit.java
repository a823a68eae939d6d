/*
 * Keeps one open chat at a time, its ChatInfo and ChatProvider, and drives the IM SDK's message
 * manager for it. setCurrentChatInfo comes first; loadChatMessages then fills the provider page by
 * page, sendMessage appends and sends, onReceiveMessage appends messages belonging to the chat,
 * and destroyChat clears all. Each request keeps the ChatInfo and provider current at its start,
 * so late history replies for a changed chat are dropped and send results still reach the list
 * they began in. Subclasses only say whether the chat is a group.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base;

import android.text.TextUtils;

import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.buguniaokj.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The open chat: loads its history page by page, sends messages, takes in the messages that
 * arrive for it and marks them read.
 */
public abstract class ChatManagerKit {

    private static final String MODULE = "ChatManagerKit";
    /**
     * Messages asked for per history request.
     */
    private static final int PAGE = 20;

    protected ChatInfo mCurrentChatInfo;
    protected ChatProvider mCurrentProvider;
    /**
     * True while a history request is outstanding; another request in that time returns at once
     * and its callback is never called.
     */
    private boolean mLoading;

    protected abstract boolean isGroup();

    /** Opens a chat; its messages start empty until loaded. */
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        TUIKitImpl.ensureListeners();
        mCurrentChatInfo = chatInfo;
        mCurrentProvider = new ChatProvider();
        // A new provider per open means nothing carries over; resetting mLoading keeps a request
        // still running for the previous chat from blocking this one.
        mLoading = false;
    }

    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    public ChatProvider getProvider() {
        return mCurrentProvider;
    }

    /**
     * Loads the page of messages before {@code lastMessage} (the latest page when null) into the
     * provider; the callback gets the provider.
     */
    public void loadChatMessages(final MessageInfo lastMessage, final IUIKitCallBack callBack) {
        if (mCurrentChatInfo == null || mLoading) {
            return;
        }
        mLoading = true;
        // Captured so the reply can tell whether the chat changed meanwhile and still writes to
        // the list it was requested for.
        final ChatInfo chat = mCurrentChatInfo;
        final ChatProvider provider = mCurrentProvider;
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getTIMMessage();
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {
                mLoading = false;
                if (chat != mCurrentChatInfo) {
                    return;
                }
                List<MessageInfo> infos = MessageInfoUtil.TIMMessages2MessageInfos(msgs);
                // Reversed so the page is oldest first, the provider's order, before it goes in
                // front of the messages already shown.
                Collections.reverse(infos);
                // Only the newest page asks the view to scroll to the end; messages whose ID is
                // already listed are skipped.
                provider.addOlder(infos, lastMessage == null);
                if (lastMessage == null) {
                    // Loading the latest page marks a one-to-one chat read; paging back does not.
                    markRead();
                }
                if (callBack != null) {
                    callBack.onSuccess(provider);
                }
            }

            @Override
            public void onError(int code, String desc) {
                mLoading = false;
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        };
        // Same page size and anchor for both; the chat ID is used as the group ID or the user ID.
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chat.getId(), PAGE, last, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chat.getId(), PAGE, last, cb);
        }
    }

    /**
     * Shows the message at the end of the chat and sends it; a retry sends a failed one again.
     * The message's summary goes with a custom message as its description.
     */
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (message == null || message.getTIMMessage() == null || mCurrentChatInfo == null) {
            return;
        }
        final ChatProvider provider = mCurrentProvider;
        // Set before adding so the view draws the message as the user's own and still sending.
        message.setSelf(true);
        message.setRead(true);
        message.setGroup(isGroup());
        message.setFromUser(V2TIMManager.getInstance().getLoginUser());
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        V2TIMMessage tim = message.getTIMMessage();
        V2TIMCustomElem custom = tim.getCustomElem();
        // Only fills a missing description: a custom element that has one keeps it, and a message
        // without extra text leaves it empty.
        if (custom != null && TextUtils.isEmpty(custom.getDescription()) && !TextUtils.isEmpty(message.getExtra())) {
            custom.setDescription(message.getExtra());
        }
        // A retried message is already listed, so it is only redrawn; a new one is appended.
        if (retry) {
            provider.update(message);
        } else {
            provider.add(message);
        }
        String id = mCurrentChatInfo.getId();
        // One-to-one chats pass the ID as receiver with no group, groups the reverse; priority 0,
        // not limited to online users, no offline push info.
        V2TIMManager.getMessageManager().sendMessage(tim, isGroup() ? null : id, isGroup() ? id : null,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        message.setId(sent.getMsgID());
                        // The SDK timestamp is in seconds and the message time in milliseconds,
                        // e.g. 12 becomes 12000.
                        message.setMsgTime(sent.getTimestamp() * 1000);
                        message.setFromNickName(sent.getNickName());
                        message.setFromFaceUrl(sent.getFaceUrl());
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        provider.update(message);
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The failed message stays in the list, so it can be sent again with retry
                        // true.
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        provider.update(message);
                        if (callBack != null) {
                            callBack.onError(MODULE, code, desc);
                        }
                    }
                });
    }

    /** Removes a message from the chat and from the IM history. */
    public void deleteMessage(int position, MessageInfo messageInfo) {
        if (mCurrentProvider == null || messageInfo == null) {
            return;
        }
        if (messageInfo.getTIMMessage() != null) {
            List<V2TIMMessage> list = new ArrayList<>();
            list.add(messageInfo.getTIMMessage());
            // The SDK deletion has no callback, so its outcome is ignored and the row is removed
            // either way.
            V2TIMManager.getMessageManager().deleteMessages(list, null);
        }
        // Removal is by position; an index outside the list is ignored by the provider.
        mCurrentProvider.remove(position);
    }

    /** Closes the open chat. */
    public void destroyChat() {
        // History replies still in flight now see a different chat and are dropped.
        mCurrentChatInfo = null;
        mCurrentProvider = null;
        mLoading = false;
    }

    /** A message arrived: shown (and read) when it belongs to the open chat. */
    public void onReceiveMessage(V2TIMMessage msg) {
        if (mCurrentChatInfo == null || msg == null || !belongs(msg)) {
            return;
        }
        MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
        // add skips an ID already listed, yet markRead and onReceived still run.
        mCurrentProvider.add(info);
        markRead();
        onReceived(info);
    }

    /** Hook for a received message of the open chat. */
    protected void onReceived(MessageInfo info) {
    }

    /**
     * A group message must carry the chat ID as group ID; a one-to-one message must have no group
     * ID and the chat ID as sender, so the same user's group messages are kept out.
     */
    private boolean belongs(V2TIMMessage msg) {
        String id = mCurrentChatInfo.getId();
        if (isGroup()) {
            return id != null && id.equals(msg.getGroupID());
        }
        return TextUtils.isEmpty(msg.getGroupID()) && id != null && id.equals(msg.getUserID());
    }

    private void markRead() {
        // Groups are never marked read here, and the empty callbacks mean failures are ignored.
        if (!isGroup() && mCurrentChatInfo != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(mCurrentChatInfo.getId(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }
}
