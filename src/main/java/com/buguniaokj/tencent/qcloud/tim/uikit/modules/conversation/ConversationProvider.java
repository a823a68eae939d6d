/*
 * Keeps one ordered list of conversations and tells registered listeners after every change.
 * setDataSource and updateAdapter write the list, re-sort it (pinned rows first, then newest last
 * message first) and notify. deleteConversation and clear notify without sorting, because removing
 * rows keeps the order intact. getDataSource returns the live list itself, so callers see every
 * later change.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list (pinned first, then the latest first) and the lists showing it.
 */
public class ConversationProvider {

    /** Told when the conversations change. */
    public interface OnChangedListener {
        void onDataChanged();
    }

    private final List<ConversationInfo> data = new ArrayList<>();
    /**
     * Listeners are kept in the order they were added, and add skips any listener already in the
     * list.
     */
    private final List<OnChangedListener> listeners = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return data;
    }

    public void addOnChangedListener(OnChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnChangedListener(OnChangedListener listener) {
        listeners.remove(listener);
    }

    /** Replaces the list. */
    public void setDataSource(List<ConversationInfo> list) {
        data.clear();
        data.addAll(list);
        sortAndNotify();
    }

    /** Adds new conversations and replaces changed ones (matched by conversation ID). */
    public void updateAdapter(List<ConversationInfo> list) {
        for (ConversationInfo info : list) {
            // This is a linear scan for each incoming item. If the list already holds an entry
            // with this ID, it is overwritten in place; otherwise the item is appended and sorted
            // below.
            int index = indexOf(info.getConversationId());
            if (index >= 0) {
                data.set(index, info);
            } else {
                data.add(info);
            }
        }
        sortAndNotify();
    }

    public void deleteConversation(String conversationId) {
        int index = indexOf(conversationId);
        if (index >= 0) {
            data.remove(index);
            notifyChanged();
        }
    }

    public void clear() {
        data.clear();
        notifyChanged();
    }

    private int indexOf(String conversationId) {
        for (int i = 0; i < data.size(); i++) {
            // An entry whose ID is null never matches, so an update carrying a null ID is always
            // appended and can never be deleted by ID.
            if (data.get(i).getConversationId() != null && data.get(i).getConversationId().equals(conversationId)) {
                return i;
            }
        }
        return -1;
    }

    private void sortAndNotify() {
        // ArrayList sorting is stable, so rows with the same pin state and the same time keep
        // their insertion order. For example, a pinned row at time 5 sorts before an unpinned row
        // at time 9.
        data.sort((a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
        });
        notifyChanged();
    }

    private void notifyChanged() {
        // Listeners are called over a copy, so a listener may add or remove listeners during
        // onDataChanged without breaking the loop.
        for (OnChangedListener l : new ArrayList<>(listeners)) {
            l.onDataChanged();
        }
    }
}
