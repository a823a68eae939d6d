/*
 * Builds a vertical chat screen in code: a title bar, a message list and an input bar, tied to one
 * of two shared chat managers. setChatInfo picks the group or one-to-one manager by the chat's
 * type, hands this chat to it, gives the message list the manager's new provider and asks for the
 * newest page. initDefault routes input-bar messages, delete taps and top-of-list paging back into
 * that manager. Because a manager is shared, loading and sending first check that it still holds
 * this layout's ChatInfo, and exitChat closes it only in that case.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.buguniaokj.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.buguniaokj.tencent.qcloud.tim.uikit.bean.MapPoiBean;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.event.MapPoiMsgEvent;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.daldenor.voice.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMConversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A chat: the title bar, the messages and the input bar. {@link #setChatInfo} opens a user's or
 * a group's chat: its history is loaded (older pages when scrolled to the top), new messages show
 * up as they arrive and are marked read, and what the input bar makes is sent.
 */
public class ChatLayout extends LinearLayout {

    private TitleBarLayout mTitleBar;
    private MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    /**
     * Null until setChatInfo receives a non-null chat, and null again after exitChat; each use
     * checks for null first.
     */
    private ChatManagerKit mManager;
    private String mUserId;

    public ChatLayout(Context context) {
        super(context);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        TUIKitImpl.ensureContext(getContext());
        mTitleBar = new TitleBarLayout(getContext());
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLayout(getContext());
        mMessageLayout.setBackgroundColor(Color.parseColor("#F2F3F5"));
        // Height 0 with weight 1 makes the message list take whatever height the title and input
        // bars leave.
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(getContext());
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A chat fills the height it is given, also when laid out with wrap_content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under AT_MOST the weighted message list would have no fixed height to share out;
        // re-issuing the same size as EXACTLY makes the layout take the full bound, e.g. AT_MOST
        // 1600 px becomes EXACTLY 1600 px.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Wires the parts: back closes the screen, the input bar sends here, the menu deletes. */
    public void initDefault() {
        mTitleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = activity();
                // With no Activity behind the context the back tap does nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo messageInfo) {
                // Messages from the input bar are never retries; only a direct caller of
                // sendMessage passes true.
                ChatLayout.this.sendMessage(messageInfo, false);
            }
        });
        mMessageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onCopyClick(int position, MessageInfo messageInfo) {
            }

            @Override
            public void onDeleteMessageClick(int position, MessageInfo messageInfo) {
                // Ignored before setChatInfo and after exitChat; the position goes through
                // unchanged and must match the provider's list index.
                if (mManager != null) {
                    mManager.deleteMessage(position, messageInfo);
                }
            }
        });
        mMessageLayout.setLoadMoreHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                loadMessages(false);
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers until an Activity turns up; a context with none underneath,
     * such as the application context, gives null.
     */
    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens the chat and loads its latest messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        // A null chat clears mChatInfo but leaves the previous manager and message list in place.
        if (chatInfo == null) {
            return;
        }
        mTitleBar.setTitle(chatInfo.getChatName());
        // Only the group type selects the group manager; any other value, including an unset 0,
        // selects the one-to-one manager.
        mManager = chatInfo.getType() == V2TIMConversation.V2TIM_GROUP
                ? GroupChatManagerKit.getInstance() : C2CChatManagerKit.getInstance();
        // This gives the manager a new empty provider, so calling setChatInfo again for the same
        // chat, as RefreshAll does, clears the list before reloading.
        mManager.setCurrentChatInfo(chatInfo);
        mMessageLayout.setProvider(mManager.getProvider());
        // EventBus throws if one subscriber is registered twice, and setChatInfo can run more than
        // once on the same layout.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadMessages(true);
    }

    private void loadMessages(boolean latest) {
        // Stops when this layout no longer owns the shared manager, e.g. another layout opened a
        // chat on it or destroyChat cleared it.
        if (mManager == null || mManager.getCurrentChatInfo() != mChatInfo || mManager.getProvider() == null) {
            return;
        }
        ChatProvider provider = mManager.getProvider();
        // The newest page needs no anchor; an older page is anchored on index 0, the oldest
        // message, since the provider keeps messages oldest first.
        MessageInfo first = latest || provider.getDataSource().isEmpty() ? null : provider.getDataSource().get(0);
        // With an empty list there is nothing to page back from, so load-more is dropped rather
        // than becoming a second newest-page load.
        if (!latest && first == null) {
            return;
        }
        mManager.loadChatMessages(first, null);
    }

    /** Loads the chat again from its history. */
    public void RefreshAll() {
        // Before any chat is set this does nothing; otherwise it reruns setChatInfo, which empties
        // the list and loads the newest page again.
        if (mChatInfo == null) {
            return;
        }
        setChatInfo(mChatInfo);
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /** Sends a message (a retry sends a failed one again); a failure is toasted. */
    public void sendMessage(MessageInfo messageInfo, boolean retry) {
        // Dropped silently, with no toast, when this layout does not own the manager.
        if (mManager == null || mManager.getCurrentChatInfo() != mChatInfo) {
            return;
        }
        mManager.sendMessage(messageInfo, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mMessageLayout.scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // errMsg is formatted into the string resource, so the resource takes one string
                // argument.
                ToastUtil.toastLongMessage(getContext().getString(R.string.tuikit_send_failed, errMsg));
            }
        });
    }

    /** Sends a game message (dice, rock-paper-scissors). */
    public void sendGameMessage(MessageInfo messageInfo, boolean retry) {
        sendMessage(messageInfo, retry);
    }

    /** A place picked on the map is sent into the open chat. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapPoiMsgEvent(MapPoiMsgEvent event) {
        MapPoiBean poi = event.getMapPoiBean();
        // The event can still arrive after setChatInfo(null), because unregistering happens only
        // in exitChat.
        if (poi == null || mChatInfo == null) {
            return;
        }
        // The POI is serialised with Gson and given the summary under "extra"; the same summary is
        // set as the message's extra so ChatManagerKit.sendMessage can copy it into an empty
        // custom-element description.
        JsonObject json = new Gson().toJsonTree(poi).getAsJsonObject();
        String summary = getContext().getString(R.string.tuikit_summary_location);
        json.addProperty("extra", summary);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(json.toString());
        info.setExtra(summary);
        sendMessage(info, false);
    }

    /** Leaves the chat. */
    public void exitChat() {
        // Unregistered first so no place event can start a send while the chat is closing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The manager is shared; destroying it only while it still holds this chat leaves another
        // layout's open chat intact.
        if (mManager != null && mManager.getCurrentChatInfo() == mChatInfo) {
            mManager.destroyChat();
        }
        mManager = null;
    }
}
