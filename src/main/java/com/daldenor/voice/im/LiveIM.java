/*
 * Base for a live room's IM channel that holds the room's group id and whether joining that group
 * succeeded. Group sends are refused until the joined flag is set, while one-to-one sends go out
 * regardless. Both kinds of send go through IMHelp and pass the SDK result on to an optional
 * listener.
 */
package com.daldenor.voice.im;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

public class LiveIM {

    private String mGroupId = "";
    private boolean mIsJoinGroupSuccess = false;

    protected final String getGroupId() {
        return mGroupId;
    }

    protected final boolean isJoinGroupSuccess() {
        return mIsJoinGroupSuccess;
    }

    /**
     * Only this setter changes the flag, so sendGroupMsg stays blocked until something calls it
     * with true.
     */
    protected final void setJoinGroupSuccess(boolean isJoinGroupSuccess) {
        this.mIsJoinGroupSuccess = isJoinGroupSuccess;
    }

    public void destroyIM() {

    }

    /**
     * If the group was not joined, this reports error code -1 to the listener at once, before any
     * SDK call, and returns.
     */
    public void sendGroupMsg(CustomMsg msg, final V2TIMSendCallback<V2TIMMessage> listener) {
        if (!isJoinGroupSuccess()) {
            if (listener != null) {
                listener.onError(-1, "cant send msg because has not join group");
            }
            return;
        }
        // Wraps the listener so a null one is tolerated, and drops progress updates.
        IMHelp.sendIMForGroup(msg, getGroupId(), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (listener != null) {
                    listener.onSuccess(v2TIMMessage);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onProgress(int i) {

            }
        });
    }

    /**
     * There is no join check here, so direct messages can be sent whether or not the group was
     * joined.
     */
    public void sendC2CMsg(CustomMsg msg, String toUserId, final V2TIMSendCallback<V2TIMMessage> listener) {
        IMHelp.sendIMForC2C(msg, toUserId, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (listener != null) {
                    listener.onSuccess(v2TIMMessage);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (listener != null) {
                    listener.onError(code, desc);
                }
            }

            @Override
            public void onProgress(int i) {

            }
        });
    }
}
