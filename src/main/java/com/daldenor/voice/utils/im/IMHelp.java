/*
 * Wraps the Tencent IM v2 message manager to send app-defined messages. Each method serializes a
 * bean to JSON with Gson and turns the JSON bytes into a custom message. It then either sends that
 * message or, for local posts, hands it to EventBus with no network send. Call and hang-up
 * messages go to one user by peer ID, while sendIM goes to a group ID. Send results reach the
 * caller only through the passed callback, except in sendIM, which only logs them.
 */
package com.daldenor.voice.utils.im;

import android.util.Log;

import com.ixnenor.common.bean.RequestCallVideoData;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.google.gson.Gson;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.event.EImOnNewMessages;
import com.daldenor.voice.modle.custommsg.CustomMsgVideoCall;
import com.daldenor.voice.modle.custommsg.CustomMsgVideoCallEnd;
import com.daldenor.voice.modle.custommsg.MsgModel;
import com.daldenor.voice.modle.custommsg.TIMMsgModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.greenrobot.eventbus.EventBus;

public class IMHelp {

    /**
     * Builds a call invitation carrying callData and callType, plus text from string resources,
     * then sends it as a one-to-one message.
     */
    public static void sendVideoCallMsg(RequestCallVideoData callData, String peerUserId, int callType, V2TIMSendCallback<V2TIMMessage> callBack) {

        CustomMsgVideoCall videoCall = new CustomMsgVideoCall();
        videoCall.setCallInfo(callData);
        videoCall.setCall_type(callType);
        videoCall.setMsg(CuckooApplication.getStringStr(R.string.send_videoline_msg));
        videoCall.setExtra(CuckooApplication.getStringStr(R.string.im_message_videoline));

        String json = new Gson().toJson(videoCall);

        // getBytes with no argument encodes the JSON in the platform default charset, which is
        // UTF-8 on Android.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes());
        // The arguments in order are the receiver user ID, no group ID, priority 0, onlineUserOnly
        // false, no offline push info, and the caller's callback.
        V2TIMManager.getMessageManager().sendMessage(msg, peerUserId, null, 0, false, null, callBack);
    }

    //发送结束视频消息
    public static void sendEndVideoCallMsg(  String peerUserId, V2TIMSendCallback<V2TIMMessage> callBack) {

        Log.e("IMHelp","sendEndVideoCallMsg");

        CustomMsgVideoCallEnd videoCallEnd = new CustomMsgVideoCallEnd();
        videoCallEnd.setMsg(CuckooApplication.getStringStr(R.string.hangup_videoline_msg));
        videoCallEnd.setExtra(CuckooApplication.getStringStr(R.string.im_message_videoline));

        String json = new Gson().toJson(videoCallEnd);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes());
        V2TIMManager.getMessageManager().sendMessage(msg, peerUserId, null, 0, false, null, callBack);
    }

    //发送本地消息
    public static void postMsgLocal(CustomMsg customMsg, String conversationPeer) {
        String json = new Gson().toJson(customMsg);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes());
        // The created message is never sent; it is wrapped in a TIMMsgModel only so the private
        // overload can post it locally.
        TIMMsgModel msgModel = new TIMMsgModel(msg, true);
        postMsgLocal(msgModel, conversationPeer);
    }


    /**
     * Marks the model as a local, self-sent message for conversationPeer and posts it as an
     * EImOnNewMessages event with isReadLocal set. Subscribers therefore get it through the same
     * event type as new messages, and a null model is ignored.
     */
    private static void postMsgLocal(MsgModel msgModel, String conversationPeer) {
        if (msgModel == null) {
            return;
        }
        msgModel.setLocalPost(true);
        msgModel.setSelf(true);
        msgModel.setConversationPeer(conversationPeer);
        EImOnNewMessages messages = new EImOnNewMessages();
        messages.msg = msgModel;
        messages.isReadLocal = true;
        EventBus.getDefault().post(messages);
    }


    /**
     * @param object 自定义消息实体类
     * @param peerId 接收消息的群组 id
     */
    public static void sendIM(Object object, String peerId) {

        final String data = new Gson().toJson(object);
        Log.i("聊天发送sendIM", "" + data);
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        // The receiver user ID is null and peerId fills the group ID slot, so this sends to a
        // group; the outcome is only logged and never returned to the caller.
        V2TIMManager.getMessageManager().sendMessage(msg, null, peerId, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int p) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

                Log.i("聊天发送", data + "  peer:" );
            }

            @Override
            public void onError(int code, String desc) {
                // Failures are logged with their description only; the error code is dropped and
                // nothing is retried.
                Log.i("聊天发送", "onError: " + desc);

            }
        });
    }
}
