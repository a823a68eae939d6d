/*
 * Keeps the chat kit's static state and joins the IM SDK to the kit's managers. init stores the
 * application context, starts the SDK and registers the listeners; login also registers them, so a
 * skipped init still gets them. Each new message goes to both the one-to-one and the group chat
 * kit, and each new or changed conversation list goes to the conversation kit. login and logout
 * turn the SDK callback into an IUIKitCallBack, and logout and unInit clear the conversation kit
 * before calling the SDK.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.buguniaokj.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * The kit's state: the application context, the IM login, and the IM listeners that feed the open
 * chat and the conversation list.
 */
public class TUIKitImpl {

    /**
     * Passed as the module argument of onError when login or logout fails.
     */
    private static final String MODULE = "TUIKit";
    /**
     * Set from getApplicationContext in init and ensureContext, so this static field holds the
     * application's context and not a screen's.
     */
    private static Context sAppContext;
    /**
     * Guard for ensureListeners; nothing in this class resets it, so unInit followed by init does
     * not add the listeners a second time.
     */
    private static boolean sListening;

    /**
     * Every new message goes to both chat kits, the one-to-one kit first; this listener does no
     * filtering of its own.
     */
    private static final V2TIMAdvancedMsgListener MSG_LISTENER = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            C2CChatManagerKit.getInstance().onReceiveMessage(msg);
            GroupChatManagerKit.getInstance().onReceiveMessage(msg);
        }
    };

    /**
     * New and changed conversations take the same call, so the conversation kit handles a first
     * appearance like an update.
     */
    private static final V2TIMConversationListener CONVERSATION_LISTENER = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            ConversationManagerKit.getInstance().onConversationsChanged(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            ConversationManagerKit.getInstance().onConversationsChanged(conversationList);
        }
    };

    public static void init(Context context, int sdkAppID) {
        // A null context throws a NullPointerException here, before the SDK is touched.
        sAppContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppID);
        // If login or a view has already registered the listeners, this call does nothing.
        ensureListeners();
    }

    /** Registers the kit's IM listeners (once); also done by the kit's views if init was not run. */
    public static void ensureListeners() {
        // Later calls from init, login or a view return here, so this method adds each listener at
        // most once.
        if (sListening) {
            return;
        }
        sListening = true;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(MSG_LISTENER);
        V2TIMManager.getConversationManager().addConversationListener(CONVERSATION_LISTENER);
    }

    /** Sets the context from a view when init was not run. */
    public static void ensureContext(Context context) {
        // The first context wins: a later view's context never replaces one from init, and a null
        // context is ignored.
        if (sAppContext == null && context != null) {
            sAppContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void unInit() {
        // Runs before the SDK is stopped, while sAppContext is left as it is.
        ConversationManagerKit.getInstance().destroyConversation();
        V2TIMManager.getInstance().unInitSDK();
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        // Registers the listeners before the login request, even when init was not called.
        ensureListeners();
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    // A successful login or logout always reports null data.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    // The SDK's code and description are passed on unchanged under the module
                    // name; with a null callback the result is dropped.
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        // Runs before the logout request is sent, so the conversations are cleared whether or not
        // the logout then succeeds.
        ConversationManagerKit.getInstance().destroyConversation();
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }
}
