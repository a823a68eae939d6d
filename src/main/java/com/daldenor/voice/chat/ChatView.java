/*
 * Embeddable chat view: construction inflates a ChatLayout with the app's customisation, and
 * setChatInfo then binds a conversation, hides the title bar and wires long-press and avatar
 * clicks. Leaving the window ends the chat and stops voice playback, so the host does not need to
 * clean up. setChatInfo must be called after construction and before the chat is used, since the
 * title bar and item listeners are set up there.
 */
package com.daldenor.voice.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnenor.common.voice.AudioPlayer;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.daldenor.voice.R;
import com.daldenor.voice.chat.helper.ChatLayoutHelper;
import com.daldenor.voice.ui.common.Common;
import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * 可嵌入其他布局的聊天视图
 */
public class ChatView extends LinearLayout {
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;

    public ChatView(Context context) {
        super(context);
        init();
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * All three constructors end here, so the view is built the same way whether it comes from
     * code or from XML.
     */
    private void init() {
        //加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_view, null, false);
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mChatLayout = view.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        //自定义扩展样式
        ChatLayoutHelper.customizeChatLayout(getContext(),mChatLayout);
    }
    public void setChatInfo(ChatInfo chatInfo) {
        mChatLayout.setChatInfo(chatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        //不显示标题栏
        mTitleBar.setVisibility(GONE);
        //单聊时添加更多按钮
        if(chatInfo.getType()==V2TIMConversation.V2TIM_C2C){
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //因为adapter中第一条为空消息，位置需要减一
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Clicks on messages without an underlying IM message are ignored; otherwise the
                // sender's user page opens.
                if (null == messageInfo || null == messageInfo.getTIMMessage()) {
                    return;
                }
                Common.jumpUserPage(getContext(), messageInfo.getFromUser());
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs when the view leaves the window, so removing the view is enough to end the chat
        // session and stop playback.
        mChatLayout.exitChat();
        AudioPlayer.getInstance().stopPlay();
    }

    /**
     * Exposes the inner ChatLayout so the host can configure it beyond setChatInfo.
     */
    public ChatLayout getChatLayout() {
        return  mChatLayout;
    }
}
