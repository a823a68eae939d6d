/*
 * Shows one conversation inside ChatLayout and, for one-to-one chats, adds a title-bar menu to
 * open the other user's page, block or unblock them, or report them. The ChatInfo comes from the
 * fragment arguments under "chatInfo". Each onResume fetches the other user's profile into
 * targetUserData; the menu, blocking and reporting all read that field, so the menu stays closed
 * until the first fetch succeeds. Blocking calls the app server first, and only on success flips
 * the local is_black flag and mirrors the change in the IM blacklist.
 */
package com.daldenor.voice.chat;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestTarget;
import com.ixnenor.common.voice.AudioPlayer;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.chat.helper.ChatLayoutHelper;
import com.daldenor.voice.im.IMHelp;
import com.daldenor.voice.ui.ReportUserActivity;
import com.daldenor.voice.ui.common.Common;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChatFragment extends BaseFragment {

    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    private PopMenu popMenu;
    /**
     * Profile of the other user from the last successful fetch; it is null until then and stays
     * unchanged when a fetch returns a code other than 1.
     */
    private TargetUserData targetUserData;
    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.chat_fragment, group, false);
    }

    @Override
    protected void initView(final View view) {
        // With no ChatInfo, the layout is never set up and no listeners are attached.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        mChatLayout = view.findViewById(R.id.chat_layout);
        // The layout is set up and customised before the conversation is bound to it.
        mChatLayout.initDefault();
        ChatLayoutHelper.customizeChatLayout(getContext(), getChildFragmentManager(),mChatLayout);
        mChatLayout.setChatInfo(mChatInfo);
        //单聊界面标题栏
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        //单聊时添加更多按钮
        if(mChatInfo.getType()==V2TIMConversation.V2TIM_C2C){
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopMenu(v);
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
                // Messages without an underlying IM message are skipped, so the user page opens
                // only for the sender of a real message.
                if (null == messageInfo || null == messageInfo.getTIMMessage()) {
                    return;
                }
                Common.jumpUserPage(getActivity(), messageInfo.getFromUser());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on each resume, so a block state changed while this screen was hidden is
        // picked up when it returns.
        if(mChatInfo.getType()==V2TIMConversation.V2TIM_C2C){
            /**
             * 请求当前对象的信息，用于判断是否是黑名单
             */
            requestTargetUserData();
        }
    }



    /**
     * 请求当前的目标人信息
     */
    private void requestTargetUserData() {
        // uId and uToken come from BaseFragment; only onSuccess is handled, so a failed request
        // leaves targetUserData as it was.
        Api.getUserHomePageInfo(mChatInfo.getId(), uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestTarget jData = JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                // A code of 1 marks success in the JSON reply; any other code only logs the server
                // message.
                if (jData.getCode() == 1) {
                    targetUserData = jData.getData();

                } else {
                    LogUtils.d(jData.getMsg());
                }
            }
        });
    }

    /**
     * 点击举报
     */
    private void clickReport() {
        Intent intent = new Intent(getContext(), ReportUserActivity.class);
        // Reached only from the menu, which is shown only when targetUserData is non-null.
        intent.putExtra("REPORT_USER_ID", targetUserData.getId());
        getContext().startActivity(intent);
    }

    /**
     * 点击拉黑
     */
    private void clickBlack() {
        showLoadingDialog(getResources().getString(R.string.loading_action));
        // The same server call serves both block and unblock; which one happened is taken from the
        // is_black value held before the call.
        Api.doRequestBlackUser(targetUserData.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The loading dialog is closed first on both success and error.
                hideLoadingDialog();
                JsonRequestBase jData = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (jData.getCode() == 1) {
                    ToastUtils.showShort(getResources().getString(R.string.action_success));

                    //已经是黑名单了
                    if (targetUserData.getIs_black() == 1 ) {
                        targetUserData.setIs_black(0);
                        /**
                         * 使用IM的解除拉黑接口
                         */
                        IMHelp.deleteBlackUser(targetUserData.getId(), new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                            }

                            @Override
                            public void onError(int i, String s) {
                                ToastUtils.showShort(s);
                            }
                        });
                    } else {
                        targetUserData.setIs_black(1);
                        IMHelp.addBlackUser(targetUserData.getId(), new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                            }

                            @Override
                            public void onError(int i, String s) {
                                ToastUtils.showShort(s);
                            }
                        });

                    }
                } else {
                    ToastUtils.showShort(jData.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 显示标题栏右侧的更多菜单
     *
     * @param view 菜单依附的View
     */
    private void showPopMenu(View view) {
        // No menu is shown until the profile has loaded, since every action reads targetUserData.
        if (targetUserData == null) {
            return;
        }
        List<PopMenuAction> actionList = new ArrayList<>();
        // A menu that is already open is closed, and a fresh PopMenu is built, so its labels
        // reflect the current block state.
        if (popMenu != null && popMenu.isShowing()) {
            popMenu.hide();
        }
        PopMenuAction homePageAction = new PopMenuAction();
        //个人主页
        homePageAction.setActionName(getString(R.string.your_home_page));
        homePageAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                Common.jumpUserPage(getContext(), targetUserData.getId());
                popMenu.hide();
            }
        });
        actionList.add(homePageAction);
        //拉黑
        PopMenuAction blackAction = new PopMenuAction();
        // The label follows the cached flag: an is_black of 1 offers unblocking, and any other
        // value offers blocking.
        blackAction.setActionName(targetUserData.getIs_black()==1?getResources().getString(R.string.relieve_black):getString(R.string.to_black));
        blackAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                clickBlack();
                popMenu.hide();
            }
        });
        actionList.add(blackAction);
        //举报
        PopMenuAction reportAction = new PopMenuAction();
        reportAction.setActionName(getString(R.string.report));
        reportAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                clickReport();
                popMenu.hide();
            }
        });
        actionList.add(reportAction);

        popMenu = new PopMenu(getActivity(), view, actionList);
        // The new PopMenu has no window yet, so isShowing returns false here and the menu is
        // always shown, 150 dp wide.
        if (popMenu.isShowing()) {

            popMenu.hide();
        } else {
            popMenu.show(ScreenUtil.getPxByDp(150), R.mipmap.bg_select_start_room_type);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing when the screen is left.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the chat session held by ChatLayout when the fragment is destroyed.
        mChatLayout.exitChat();
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }
}
