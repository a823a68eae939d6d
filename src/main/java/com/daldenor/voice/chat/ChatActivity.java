/*
 * Hosts one chat conversation: it reads the ChatInfo passed under the "chatInfo" extra, places a
 * ChatFragment carrying the same extras into R.id.empty_view, and on stop posts events that
 * refresh the message list and unread count. When the activity is reused with a new intent, the
 * fragment is rebuilt from that intent's extras, so the screen follows the latest conversation.
 */
package com.daldenor.voice.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.EImUpdateMessages;
import com.daldenor.voice.event.RefreshMsgNumEvent;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseActivity {
    private ChatFragment mChatFragment;
    private ChatInfo mChatInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.chat_activity;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Without extras or a ChatInfo, the container stays empty and no fragment is added.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        mChatFragment = new ChatFragment();
        //将bundle传入fragment
        mChatFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.empty_view, mChatFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String id) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // These are the same checks as in initView: an intent without a ChatInfo returns early and
        // leaves the fragment already shown in place.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        mChatFragment = new ChatFragment();
        mChatFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps out the previous conversation's fragment instead of stacking a second one
        // on top of it.
        fragmentTransaction.replace(R.id.empty_view, mChatFragment);
        fragmentTransaction.commit();
    }


    /**
     * 离开会话界面时通知刷新消息列表和未读数
     */
    @Override
    protected void onStop() {
        super.onStop();

        // Posted on every stop, including when another activity covers this one, not only when the
        // chat is closed.
        EventBus.getDefault().post(new EImUpdateMessages());
        EventBus.getDefault().post(new RefreshMsgNumEvent());

    }
}
