package com.buguniaokj.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.buguniaokj.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Entry of the chat UI kit: set it up once with the application, log the user in to IM.
 */
public class TUIKit {

    /**
     * Sets up IM for the application and starts routing incoming messages and conversation
     * changes to the kit's chats and lists.
     */
    public static void init(Context context, int sdkAppID) {
        TUIKitImpl.init(context, sdkAppID);
    }

    /** Stops IM (logs the user out); the context stays for the kit's views. */
    public static void unInit() {
        TUIKitImpl.unInit();
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TUIKitImpl.login(userid, usersig, callback);
    }

    /** The application context given to init, or null before it. */
    public static Context getAppContext() {
        return TUIKitImpl.getAppContext();
    }
}
