/*
 * Shows a conversation list as a bottom dialog that spans the screen width and 60% of its height,
 * with a contacts button that opens the search screen. initView wires the list: tapping an item
 * opens the private chat for that conversation's id, and the delete action removes the item
 * through the layout. onStart sizes and styles the window each time the dialog starts and
 * registers with EventBus. onStop unregisters, so the subscription lasts only while the dialog is
 * started.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationForDialogLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.dialog.CuckooBaseDialogFragment;
import com.daldenor.voice.event.EImOnNewMessages;
import com.daldenor.voice.ui.CuckooSearchActivity;
import com.daldenor.voice.ui.common.Common;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateMsgDialogFragment extends CuckooBaseDialogFragment {
    private ImageView iv_contacts;
    private ConversationForDialogLayout mConversationLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialogPrivateMsg theme with no title. setStyle takes effect only before the
        // dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dialogPrivateMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_msg_dialog;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        iv_contacts = view.findViewById(R.id.iv_contacts);
        iv_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CuckooSearchActivity.class);
                startActivity(intent);
            }
        });
        mConversationLayout = (ConversationForDialogLayout) view.findViewById(R.id.conversation_layout);
        // Sets up the layout's default state before the list's avatar radius and listeners are
        // changed below.
        mConversationLayout.initDefault();
        // The avatar corner radius is 50 dp, converted to pixels for the current screen density.
        mConversationLayout.getConversationList().setItemAvatarRadius(ScreenUtil.getPxByDp(50));
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversation) {
                // Opens the private chat keyed by the tapped conversation's id.
                Common.startPrivatePage(getContext(), conversation.getId());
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
                // Hands removal to the layout, with the tapped row's position and conversation.
                mConversationLayout.deleteConversation(position, conversation);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 60% of the screen height, truncated to whole pixels. For example, a 2000
        // px screen gives 1200 px.
        wlp.height = (int) (ScreenUtils.getScreenHeight() * 0.6);
        // Zero dim amount, so the content behind the dialog is not darkened.
        wlp.dimAmount = 0.0f;
        wlp.gravity = Gravity.BOTTOM;
        // The changed attributes take effect on the window only once setAttributes is called.
        window.setAttributes(wlp);
        //设置动画
        window.setWindowAnimations(R.style.LiveGiftDialogAnimation);
        //设置背景色透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registered here and released in onStop, so main-thread events reach onNewMsgEventThread
        // only while the dialog is started. EventBus throws if a subscriber registers twice, and
        // this pairing avoids that. EventBus also needs at least one @Subscribe method on the
        // class, which onNewMsgEventThread provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread for each EImOnNewMessages event posted while this fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEventThread(EImOnNewMessages event) {

    }
}
