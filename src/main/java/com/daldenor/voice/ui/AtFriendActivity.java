/*
 * Shows the current conversation list as candidates for an @-mention and returns the chosen person
 * to the caller. initData loads conversations, copies each one into userList as an AtFriendBean
 * and hands that list to an AtFriendsAdapter, whose item clicks come back to onItemClick. A pick
 * made here, or one made in AtAllFriendActivity and relayed through onActivityResult, ends the
 * screen with RESULT_OK and an AtUserBean under the extra key "atUserBean".
 */
package com.daldenor.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.AtFriendsAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.AtFriendBean;
import com.daldenor.voice.json.AtUserBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class AtFriendActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Request code for AtAllFriendActivity; onActivityResult relays a result only when it carries
     * this code.
     */
    public static final int AT_FRIEND_SECOND = 3022;

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    private ConversationListLayout mConversationList;
    /**
     * Holds one entry per loaded conversation, in the same order the adapter shows them, so
     * onItemClick can read the tapped entry by adapter position.
     */
    protected List<AtFriendBean> userList = new ArrayList<>();

    private AtFriendsAdapter adapter;


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_at_friends;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The back button's clicks go to this activity's onClick, which matches the id all_backbtn
        // and finishes.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.select_at_people));

        mConversationList = findViewById(R.id.conversation_list);
    }

    @Override
    protected void initData() {
        // Loads conversations starting from sequence 0; isFinished and nextSeq are not read, so no
        // further pages are requested here.
        ConversationManagerKit.getInstance().loadConversation(0L, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider provider, boolean isFinished, long nextSeq) {
                // Cleared first so that a repeated callback rebuilds the list instead of appending
                // duplicates.
                userList.clear();
                List<ConversationInfo> dataSource = provider.getDataSource();
                for (int i = 0; i < dataSource.size(); i++) {
                    int size = ( dataSource.get(i)).getIconUrlList().size();
                    // Conversations without icons get an empty URL rather than null.
                    String url = "";
                    if (size > 0) {
                        try {
                            url = dataSource.get(i).getIconUrlList().get(0);
                        } catch (Exception e) {
                        }
                    }
                    // Each bean takes the conversation's first icon URL, its title and its id.
                    userList.add(new AtFriendBean(url,
                            dataSource.get(i).getTitle(),
                            dataSource.get(i).getId()));
                }

                // A new adapter is built on every success and bound to userList itself, which
                // keeps adapter positions aligned with the indexes onItemClick reads.
                adapter = new AtFriendsAdapter(AtFriendActivity.this, userList);
                mConversationList.setAdapter(adapter);
                adapter.setOnItemClickListener(AtFriendActivity.this);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @OnClick(R.id.click_other_for_friend)
    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first; this screen then reacts only to the two ids it
        // knows.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;

            case R.id.click_other_for_friend:
                // The pick made on that screen comes back through onActivityResult under
                // AT_FRIEND_SECOND.
                startActivityForResult(new Intent(AtFriendActivity.this, AtAllFriendActivity.class), AT_FRIEND_SECOND);
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds the result from the userList entry at the tapped position: its nickname, and its
        // id turned into a string uid.
        AtUserBean atUserBean = new AtUserBean();
        atUserBean.setNickName(userList.get(position).getUser_nickname());
        atUserBean.setUid(userList.get(position).getId() + "");
        Intent i = new Intent();
        i.putExtra("atUserBean", atUserBean);
        // The caller reads the chosen person from the "atUserBean" extra after RESULT_OK.
        AtFriendActivity.this.setResult(Activity.RESULT_OK, i);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and leave this screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AT_FRIEND_SECOND) {
                Intent i = new Intent();
                // Passes on the other screen's "atAllUserBean" extra under the key "atUserBean",
                // so the caller reads one key whichever screen the choice came from.
                i.putExtra("atUserBean", data.getSerializableExtra("atAllUserBean"));
                AtFriendActivity.this.setResult(Activity.RESULT_OK, i);
                finish();
            }
        }
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

}
