package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the open chat, oldest first, and the view told when they change.
 */
public class ChatProvider {

    /** Told when the messages change. */
    public interface OnChangedListener {
        void onDataChanged(boolean scrollToEnd);
    }

    private final List<MessageInfo> data = new ArrayList<>();
    private OnChangedListener listener;

    public List<MessageInfo> getDataSource() {
        return data;
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /** Adds a new message at the end (skipping one already there). */
    public void add(MessageInfo info) {
        if (info == null || indexOf(info.getId()) >= 0) {
            return;
        }
        data.add(info);
        changed(true);
    }

    /** Adds older messages (oldest first) before the others. */
    public void addOlder(List<MessageInfo> older, boolean scrollToEnd) {
        List<MessageInfo> fresh = new ArrayList<>();
        for (MessageInfo m : older) {
            if (indexOf(m.getId()) < 0) {
                fresh.add(m);
            }
        }
        data.addAll(0, fresh);
        changed(scrollToEnd);
    }

    public void update(MessageInfo info) {
        changed(false);
    }

    public void remove(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            changed(false);
        }
    }

    public void clear() {
        data.clear();
        changed(false);
    }

    private int indexOf(String id) {
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void changed(boolean scrollToEnd) {
        if (listener != null) {
            listener.onDataChanged(scrollToEnd);
        }
    }
}
