package com.buguniaokj.tencent.qcloud.tim.uikit.base;

/**
 * Result of a chat UI kit call (login, logout, load, send). Called on the main thread.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    /**
     * @param module  the kit part that failed
     * @param errCode the IM error code
     * @param errMsg  its description
     */
    void onError(String module, int errCode, String errMsg);
}
