/*
 * Shows the user's IM conversations in a list, then filters it using the server. initView sets up
 * the top bar and the conversation list view, including swipe delete. initData attaches the
 * adapter, loads conversations through ConversationManagerKit and shows them all. It then sends
 * their ids to Api.getUserData and removes each conversation whose returned entry has is_talker
 * "0". The adapter, the delete handler and the click handler all share dataSource, so view
 * positions index straight into it.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.bean.AccompanyUserDataBean;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.AccompanyMsgAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.chat.ChatActivity;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更多 的联系人
 */
public class MoreContantsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Set by MoreContantsActivity_ViewBinding before initView adds the back button and title to
     * it.
     */
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    private ConversationListLayout mConversationList;
    /**
     * Backing list handed to AccompanyMsgAdapter. It is changed in place and each change is
     * followed by a notify call, so the adapter sees it.
     */
    private List<ConversationInfo> dataSource = new ArrayList<>();
    private AccompanyMsgAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_accompany_msg_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initData() {
        // mConversationList is assigned only in initView, so initView must have run before this
        // line.
        adapter = new AccompanyMsgAdapter(this, dataSource);
        mConversationList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // isPageEnd and totalUnreadCount are ignored, so only the batch returned by this single
        // call is listed.
        ConversationManagerKit.getInstance().loadConversation(0L, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider dataProvider, boolean isPageEnd, long totalUnreadCount) {
                // The whole batch is shown at once. Rows with is_talker "0" disappear only when
                // the second request returns.
                dataSource.addAll(dataProvider.getDataSource());
                adapter.notifyDataSetChanged();
                // Sends every loaded id joined by commas, e.g. conversations a, b and c give
                // "a,b,c".
                Api.getUserData(getIds().toString(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AccompanyUserDataBean bean = new Gson().fromJson(s, AccompanyUserDataBean.class);
                        // Code 1 means success. Any other code shows the server message and leaves
                        // the list unfiltered.
                        if (bean.getCode() == 1) {
                            List<AccompanyUserDataBean.ListBean> list = bean.getList();
                            for (int i = 0; i < list.size(); i++) {
                                // 去掉 is_talker 为 "0" 的会话
                                if ("0".equals(list.get(i).getIs_talker())) {
                                    // Each id returned with is_talker "0" removes at most one
                                    // conversation, the first with that id.
                                    toRemoveForId(list.get(i).getId());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(getString(R.string.load_message_error));
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);//设置状态栏透明
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getResources().getString(R.string.want_to_know_people));
        mConversationList = findViewById(R.id.conversation_list);
        // The swipe delete removes dataSource.get(position) through ConversationManagerKit, then
        // from the list, then notifies that same position so the view and the list stay aligned.
        mConversationList.setOnDeleteClickListener(new ConversationListLayout.OnDeleteClickListener() {
            @Override
            public void OnItemDeleteClick(int position, ConversationInfo data) {
                ConversationManagerKit.getInstance().deleteConversation(position, dataSource.get(position));
                dataSource.remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    /**
     * Joins ids with commas and no trailing separator: ids x and y give "x,y", and an empty list
     * gives an empty builder.
     */
    private StringBuilder getIds() {
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < dataSource.size(); i++) {
            if (i == dataSource.size() - 1)
                sBuilder.append(dataSource.get(i).getId());
            else {
                sBuilder.append(dataSource.get(i).getId());
                sBuilder.append(",");
            }
        }
        return sBuilder;
    }

    /**
     * Stops at the first match, so duplicate ids leave later copies in place; an id that is not
     * present changes nothing. Removing through the iterator avoids a
     * ConcurrentModificationException during the scan.
     */
    private void toRemoveForId(String id) {
        Iterator<ConversationInfo> iterator = dataSource.iterator();
        while (iterator.hasNext()) {
            ConversationInfo info = iterator.next();
            if (info.getId().equals(id)) {
                iterator.remove();
                break;
            }
        }
    }


    @Override
    protected void onUserLeaveChatRoom(String roomID) {

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class still handles the click; only the back button
        // is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter shares dataSource, so its position maps directly to the tapped conversation.
        startChatActivity(dataSource.get(position));
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        // Group chats open ChatActivity as a group chat. All other conversations go to the private
        // page by id.
        if (conversationInfo.isGroup()) {
            ChatInfo chatInfo = new ChatInfo();
            // The group type, id and title reach ChatActivity inside the "chatInfo" extra.
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            chatInfo.setId(conversationInfo.getId());
            chatInfo.setChatName(conversationInfo.getTitle());
            // The activity is started from the application context, not an Activity, so Android
            // requires FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(CuckooApplication.getInstances(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CuckooApplication.getInstances().startActivity(intent);
        } else {
            Common.startPrivatePage(this, conversationInfo.getId());
        }
    }
}
