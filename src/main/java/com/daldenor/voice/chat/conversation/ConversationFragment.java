/*
 * Hosts the chat conversation list and refreshes it when the screen comes back into view or when
 * either refresh event arrives. initView keeps a reference to the conversation layout, then sets
 * up the list 200 ms later on the UI thread: defaults, avatar radius, and click and delete
 * handlers. The pin/delete long-press menu is built once into mConversationPopActions and reused
 * by showItemPopMenu each time it opens. onResume and setUserVisibleHint both go through
 * refreshData, which uses justIsInit to skip the first call after the view is built.
 */
package com.daldenor.voice.chat.conversation;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.EImUpdateMessages;
import com.daldenor.voice.event.RefreshMsgChatBackEvent;
import com.daldenor.voice.event.RefreshMsgNumEvent;
import com.daldenor.voice.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationFragment extends BaseFragment {
    /**
     * True from initView until the next refreshData call. This makes the refresh that fires right
     * after the view is created a no-op, and later calls can refresh.
     */
    private boolean justIsInit;
    private ConversationLayout mConversationLayout;

    /**
     * Assigned only at the end of showItemPopMenu. The row click listener created earlier in that
     * method dismisses whichever window this field then holds.
     */
    private PopupWindow mConversationPopWindow;

    /**
     * Menu entries in display order: index 0 is the pin toggle and index 1 is delete. The popup
     * maps a clicked row position straight to this index.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    @BindView(R.id.bg)
    LinearLayout bg;

    @Override
    protected int getRes() {
        return R.layout.conversation_fragment;
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initView(View view) {
        justIsInit = true;
        mConversationLayout = view.findViewById(R.id.conversation_layout);
        // List setup is deferred by 200 ms, so the click, long-click and delete listeners are not
        // attached yet when initView returns.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationLayout.initDefault();
                //设置item 头像半径
                mConversationLayout.getConversationList().setItemAvatarRadius(ConvertUtils.px2dp(50));
                mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, ConversationInfo conversation) {
                        Common.startChatActivity(getContext(), conversation);
                    }

                });

                mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
                    @Override
                    public void OnItemLongClick(View view, int position, ConversationInfo conversation) {
                    }
                });
                mConversationLayout.getConversationList().setOnDeleteClickListener(new ConversationListLayout.OnDeleteClickListener() {
                    @Override
                    public void OnItemDeleteClick(int position, ConversationInfo conversation) {
                        mConversationLayout.deleteConversation(position, conversation);
                    }
                });

            }
        }, 200);

        initTitleAction();

        initPopMenuAction();

    }

    @Override
    protected void initDate(View view) {

    }

    private void initPopMenuAction() {
        // Entries are built in a local list and then copied into the field after clear(). Calling
        // this again replaces the two entries instead of appending duplicates.
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {

            }
        });
        conversationPopActions.add(action);
        // The same variable is reused for the second entry, so the first action object is already
        // stored in the list before it is overwritten.
        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(action);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }


    /**
     * 长按会话item后弹出更多
     */
    private void showItemPopMenu(final int position, final ConversationInfo messageInfo, View view, float x, float y) {
        // With no actions there is nothing to show, so no view is inflated and no window is
        // opened.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPopView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        ListView popListView = itemPopView.findViewById(R.id.pop_menu_list);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                // The adapter is fed this same list, so the clicked row position "which" is also
                // the index of the matching action.
                PopMenuAction action = mConversationPopActions.get(which);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });

        // The pin entry's label is switched in place on the shared action object, so it carries
        // over to the next popup. For example, a pinned conversation turns a "chat_top" label into
        // "quit_chat_top". An unpinned one turns it back.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (messageInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        PopDialogAdapter adapter = new PopDialogAdapter();
        popListView.setAdapter(adapter);
        adapter.setDataSource(mConversationPopActions);
        // The touch coordinates are cut down to whole pixels before the window is placed under the
        // pressed item view.
        mConversationPopWindow = PopWindowUtil.popupWindowDown(getActivity(), itemPopView, view, (int) x, (int) y);
    }


    private void initTitleAction() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMsgEventThread(RefreshMsgNumEvent event) {
        Log.e("onUpdateMsgEventThread", "--");
        // Events can arrive before initView has set the layout or before the IM kit has a context.
        // Either case is ignored.
        if (mConversationLayout == null || TUIKit.getAppContext() == null) {
            return;
        }
        // Both event types lead to the same full reload of the conversation list on the main
        // thread.
        mConversationLayout.reloadConversations(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMsgEventThread(RefreshMsgChatBackEvent event) {
        Log.e("onUpdateMsgEventThread", "--");
        if (mConversationLayout == null || TUIKit.getAppContext() == null) {
            return;
        }
        mConversationLayout.reloadConversations(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    //刷新消息
    private void refreshData() {
        // isVisibleToUser is the inherited flag, not the hint parameter. A refresh happens only
        // when the init skip is spent, the page is visible, and the layout exists. It updates the
        // system unread count and then posts EImUpdateMessages.
        if (!justIsInit && isVisibleToUser && mConversationLayout != null) {
            mConversationLayout.refreshSystemUnReadMsgCount();
            EventBus.getDefault().post(new EImUpdateMessages());
        }
        // Cleared on every call, so only the first call after initView is ever skipped.
        justIsInit = false;
    }
}
