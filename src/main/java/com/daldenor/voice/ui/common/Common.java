/*
 * Static helpers that open screens (video call, user page, VIP web page, play order, private or
 * group chat) and wrap server requests whose callbacks either open a screen or show the server's
 * message. Server calls are asynchronous, so every screen opened from a callback starts only after
 * the response arrives, using the context captured at call time. The self checks compare the
 * stored login id with the target id before any request is made. IS_END_JOIN_VOICE_ROOM_ACTION is
 * shared static state that gates enterLiveRoomNew so only one room check runs at a time.
 */
package com.daldenor.voice.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestDoPrivateChat;
import com.ixnenor.common.bean.PrivateChatUserInfo;
import com.ixnenor.common.utils.StringUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.chat.ChatActivity;
import com.daldenor.voice.inter.MenuDialogClick;
import com.daldenor.voice.modle.IsRoomPasswordBean;
import com.daldenor.voice.modle.UserChatData;
import com.daldenor.voice.peiwan.activity.AccompanyPlayWithActivity;
import com.daldenor.voice.ui.RechargeActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.dialog.BottomMenuDialog;
import com.daldenor.voice.ui.live.UnFollowUserChatActivity;
import com.daldenor.voice.ui.live.UserHomePagerActivity;
import com.daldenor.voice.utils.ClipboardUtils;
import com.daldenor.voice.utils.DialogHelp;
import com.daldenor.voice.utils.UIHelp;
import com.daldenor.voice.videoline.VideoLineActivity;
import com.daldenor.voice.window.LiveTopWindowUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.v2.V2TIMConversation;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no instance state; every member is static, and the only mutable member is the voice room
 * gate flag.
 */
public class Common {
    // 防止重复请求 申请进入语音房间请求 true:可以请求 false:不可以请求
    public static boolean IS_END_JOIN_VOICE_ROOM_ACTION = true;

    /**
     * Closes the floating live window before the call screen opens, then finishes the calling
     * activity so the user cannot go back to it.
     */
    public static void startVideoLineActivity(Activity activity, int type, int isNeedCharge, String roomId, UserChatData callData) {
        // isNeedCharge == 1 时需要收费
        LiveTopWindowUtils.getInstance().destoryWindow();
        Intent intent = new Intent(activity, VideoLineActivity.class);
        intent.putExtra("CALL_DATA", callData.getUserModel());
        // The charge flag is passed as a boolean: 1 gives true and any other value, such as 0 or
        // 2, gives false.
        intent.putExtra("IS_NEED_CHARGE", isNeedCharge == 1);
        // The answered call's channel (set by the ringing screens) was not passed on; the call screen joins it.
        intent.putExtra("CHANNEL_ID", callData.getChannelName());
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 充值提示框
     */
    public static void showRechargeDialog(Context context, String msg) {
        // A message dialog with one action; choosing it opens the recharge screen.
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(CuckooApplication.getStringStr(R.string.tip))
                .setMessage(msg)
                .addAction(0, context.getResources().getString(R.string.determine), 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The listener does not call dismiss; it only starts the recharge screen.
                        Intent intent = new Intent(context, RechargeActivity.class);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 跳转用户主页
     *
     * @param context 当前运行环境
     * @param uid     要跳转的用户id
     */
    public static void jumpUserPage(Context context, String uid) {
        Intent intent = new Intent(context, UserHomePagerActivity.class);
        // The user id goes under the key "str", which the user page has to read with that same
        // key.
        intent.putExtra("str", uid);
        context.startActivity(intent);
    }

    public static void jumpVip(Context context) {
        // Opens the VIP page in the web view, with the URL taken from the init config held by
        // ConfigModel.
        WebViewActivity.openH5Activity(context, true, CuckooApplication.getStringStr(R.string.vip_center), ConfigModel.getInitData().getApp_h5().getVip_url());
    }

    /**
     * 下单陪玩订单
     *
     * @param context 当前运行环境
     * @param toUid   被陪玩的用户id
     */
    public static void toBuyAccompanyOrder(Context context, String toUid) {
        String userId = SaveData.getInstance().getId();
        String token = SaveData.getInstance().getToken();

        // Ordering from yourself is blocked here: a toast is shown and no screen opens.
        if (userId.equals(toUid)) {
            ToastUtils.showLong(CuckooApplication.getStringStr(R.string.cant_play_with_self) + "!");
            return;
        }

        // The order screen gets only the target id under "toUid".
        Intent intent = new Intent(context, AccompanyPlayWithActivity.class);
        intent.putExtra("toUid", toUid);
        context.startActivity(intent);
    }

    /**
     * 打开私聊页面 默认关闭礼物弹窗
     *
     * @param context 当前运行环境
     * @param userID  要私聊的用户id
     */
    public static void startPrivatePage(Context context, String userID) {
        String id = SaveData.getInstance().getId();
        // Same self check as the order flow: chatting with your own id shows a toast and stops
        // before any request.
        if (id.equals(userID)) {
            ToastUtils.showLong(CuckooApplication.getStringStr(R.string.cant_send_msg_to_self) + "!");
            return;
        }
        // This overload always turns the gift dialog off.
        toChatActivity(context, userID, false);
    }

    /**
     * 打开私聊页面 传入参数的页面
     *
     * @param context         当前运行环境
     * @param userID          要私聊的用户id
     * @param isShowGiftDialog 是否显示礼物框
     */
    public static void startPrivatePage(Context context, String userID, boolean isShowGiftDialog) {
        String id = SaveData.getInstance().getId();
        if (id.equals(userID)) {
            ToastUtils.showLong(CuckooApplication.getStringStr(R.string.cant_send_msg_to_self) + "!");
            return;
        }
        // Same as the overload above, except the caller chooses whether the gift dialog shows.
        toChatActivity(context, userID, isShowGiftDialog);
    }

    /**
     * 跳转到聊天页面
     *
     * @param context 当前运行环境
     * @param toUid   跳转到的用户id
     * @param isShowGiftDialog 是否显示礼物框
     */
    private static void toChatActivity(Context context, String toUid, boolean isShowGiftDialog) {
        // The chat screen opens only when code is 1 and data is not null. A null data result is
        // dropped without any message to the user.
        Api.doPrivateChat(toUid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response string is parsed into the private chat result before its code is
                // checked.
                JsonRequestDoPrivateChat jsonRequestDoPrivateChat = JsonRequestDoPrivateChat.getJsonObj(s, JsonRequestDoPrivateChat.class);
                if (jsonRequestDoPrivateChat.getCode() == 1) {
                    PrivateChatUserInfo data = jsonRequestDoPrivateChat.getData();
                    if (data == null) {
                        return;
                    }
                    // The chat screen receives the server's user info under "chatInfo" and the
                    // gift flag under "isShowDialog".
                    Intent intent = new Intent(context, UnFollowUserChatActivity.class);
                    intent.putExtra("chatInfo", data);
                    intent.putExtra("isShowDialog", isShowGiftDialog);
                    context.startActivity(intent);
                } else {
                    // Any code other than 1 shows the server's own message.
                    ToastUtils.showLong(jsonRequestDoPrivateChat.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network and parse failures show the exception message as a short toast.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 打开客服QQ
     *
     * @param context 当前运行环境
     */
    public static void openCustomServiceQQ(Context context) {
        // With no customer service number in the config, nothing is shown.
        if (ConfigModel.getInitData().getCustom_service_qq() == null)
            return;
        // The confirm dialog shows the label, the number and the copy hint; confirming copies the
        // number to the clipboard and toasts success.
        DialogHelp.getConfirmDialog(context,
                CuckooApplication.getStringStr(R.string.service_qq) + "："
                        + ConfigModel.getInitData().getCustom_service_qq() + context.getString(R.string.click_copy), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ClipboardUtils.copyText(ConfigModel.getInitData().getCustom_service_qq());
                        ToastUtils.showLong(R.string.copy_success);

                    }
                }).show();
    }

    public static void subscribeVideoCall(Context context, String toUid) {
        // The loading tip is created and shown before the request, so each callback path has to
        // dismiss it.
        QMUITipDialog loadingDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(CuckooApplication.getStringStr(R.string.reservation) + "...")
                .create();
        loadingDialog.show();

        Api.doSubscribe(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), toUid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The tip is dismissed first on success, before parsing, so it closes even if the
                // result reports a failure.
                loadingDialog.dismiss();
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // The code is converted with StringUtils.toInt before the comparison; only 1
                // counts as a successful reservation.
                if (StringUtils.toInt(jsonRequestBase.getCode()) == 1) {
                    ToastUtils.showLong(CuckooApplication.getStringStr(R.string.reservation_success) + "！");
                } else {
                    ToastUtils.showLong(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The error path dismisses the tip as well, so the loading dialog never stays on
                // screen after a failed request.
                loadingDialog.dismiss();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 进入直播间
     *
     * @param activity
     * @param joinVoiceRoomId 要加入的语音房间ID
     */
    public static void enterLiveRoom(Activity activity, String joinVoiceRoomId) {
        // Asks the server whether the room has a password before opening it; this variant has no
        // gate, so repeated taps send repeated checks.
        Api.checkVoiceIsPwd(joinVoiceRoomId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                IsRoomPasswordBean jsonObj = IsRoomPasswordBean.getJsonObj(s, IsRoomPasswordBean.class);
                if (jsonObj.getCode() == 1) {
                    // Type 1 means the room needs a password, and the server's voice_psd is passed
                    // along; for any other type an empty password is passed, e.g. type 0 opens
                    // with "".
                    if (jsonObj.getType() == 1) {
                        UIHelp.startVoiceLiveRoomActivity(activity, joinVoiceRoomId, jsonObj.getVoice_psd());
                    } else {
                        UIHelp.startVoiceLiveRoomActivity(activity, joinVoiceRoomId, "");
                    }
                } else {
                    // A code other than 1 shows the server's message, and the room does not open.
                    Toast.makeText(activity, jsonObj.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 进入直播间
     *
     * @param context
     * @param joinVoiceRoomId 要加入的语音房间ID
     */
    public static void enterLiveRoomNew(Context context, String joinVoiceRoomId) {
        // Gate: while IS_END_JOIN_VOICE_ROOM_ACTION is false, every call returns here without a
        // request, so a double tap sends only one check.
        if (!IS_END_JOIN_VOICE_ROOM_ACTION) {
            return;
        }
        // The gate closes before the request goes out; only the failure code path and the error
        // path below open it again.
        IS_END_JOIN_VOICE_ROOM_ACTION = false;
        LogUtils.iTag("TAG_JOIN_VOICE_ROOM_TAG", "点击加入房间");
        Api.checkVoiceIsPwd(joinVoiceRoomId, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                IsRoomPasswordBean jsonObj = IsRoomPasswordBean.getJsonObj(s, IsRoomPasswordBean.class);
                // Same password rule as enterLiveRoom: type 1 passes voice_psd, other types pass
                // "". On this success path the gate stays closed, so later calls return early
                // until the flag is set true again.
                if (jsonObj.getCode() == 1) {
                    if (jsonObj.getType() == 1) {
                        UIHelp.startVoiceLiveRoomActivity(context, joinVoiceRoomId, jsonObj.getVoice_psd());
                    } else {
                        UIHelp.startVoiceLiveRoomActivity(context, joinVoiceRoomId, "");
                    }
                } else {
                    Toast.makeText(context, jsonObj.getMsg(), Toast.LENGTH_SHORT).show();
                    // Reopens the gate after a refused entry so the user can try again.
                    IS_END_JOIN_VOICE_ROOM_ACTION = true;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                // Reopens the gate after a network failure as well.
                IS_END_JOIN_VOICE_ROOM_ACTION = true;
            }
        });
    }

    /**
     * Opens the room directly with an empty password and skips both the password check and the
     * gate.
     */
    public static void enterLiveRoomMaster(Activity context, String joinVoiceRoomId) {
        UIHelp.startVoiceLiveRoomActivity(context, joinVoiceRoomId, "");
    }

    /**
     * 底部列表Dialog
     *
     * @param context         当前运行环境
     * @param items           列表数据
     * @param isNeedCheckBox  是否需要选中框
     * @param checkboxIndex   需要选中框，默认选择第几个
     * @param menuDialogClick 列表item的点击事件
     */
    public static BottomMenuDialog.BottomListSheetBuilder showBottomMenuListDialog(Context context, String[] items, boolean isNeedCheckBox, int checkboxIndex, MenuDialogClick menuDialogClick) {
        // Items are added in array order, so the position passed to the click callback equals the
        // item's index in items.
        BottomMenuDialog.BottomListSheetBuilder builder = new BottomMenuDialog.BottomListSheetBuilder(context, isNeedCheckBox);
        for (String item : items) {
            builder.addItem(item);
        }
        // The checked index is applied only when check boxes are on; otherwise checkboxIndex is
        // ignored.
        if (isNeedCheckBox) {
            builder.setCheckedIndex(checkboxIndex);
        }
        builder.setOnSheetItemClickListener(new BottomMenuDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(BottomMenuDialog dialog, View itemView, int position, String tag) {
                // The caller's callback runs first and gets the dialog and position; the dialog is
                // dismissed right after.
                menuDialogClick.OnMenuItemClick(dialog, position);
                dialog.dismiss();
            }
        });
        // Nothing is shown here; the returned builder still has to be used to create and show the
        // sheet.
        return builder;
    }

    public static void startChatActivity(Context context, ConversationInfo info) {
        // Group conversations open the chat screen directly; one-to-one conversations go through
        // the private page flow, with its self check and server request.
        if (info.isGroup()) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            chatInfo.setId(info.getId());
            chatInfo.setChatName(info.getTitle());
            // Uses the application context, which is why FLAG_ACTIVITY_NEW_TASK is added below;
            // Android requires it when starting an activity from a non-activity context.
            Intent chatIntent = new Intent(CuckooApplication.getInstances(), ChatActivity.class);
            chatIntent.putExtra("chatInfo", chatInfo);
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CuckooApplication.getInstances().startActivity(chatIntent);
        } else {
            // The conversation id is used as the other user's id.
            Common.startPrivatePage(context, info.getId());
        }
    }

    /**
     * Same as startPrivatePage with the gift dialog off.
     */
    public static void start1v1ChatActivity(Context mContext, String id) {
        Common.startPrivatePage(mContext, id);
    }
}
