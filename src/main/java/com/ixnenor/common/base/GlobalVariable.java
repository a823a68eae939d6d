package com.ixnenor.common.base;

/**
 * Values kept in memory for the whole process: the logged-in user's player/talker flags (set by
 * the "mine" page) and whether the private chat screen should refresh.
 */
public class GlobalVariable {
    private static GlobalVariable instance;

    /**
     * "1" when the logged-in user is a play-with player.
     */
    public String isPlayer;
    /**
     * "1" when the logged-in user is a voice talker.
     */
    public String isTalker;
    public boolean isRefreshChatActivity;

    private GlobalVariable() {
    }

    public static synchronized GlobalVariable getInstance() {
        if (instance == null) {
            instance = new GlobalVariable();
        }
        return instance;
    }

    public void setRefreshChatActivity(boolean refreshChatActivity) {
        isRefreshChatActivity = refreshChatActivity;
    }

    /**
     * Forgets the values of the user who logged out.
     */
    public void loginOut() {
        isPlayer = null;
        isTalker = null;
        isRefreshChatActivity = false;
    }
}
