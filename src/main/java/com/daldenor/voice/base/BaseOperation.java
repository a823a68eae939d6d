/*
 * Holds one process-wide avatar string in a singleton that is created lazily.
 */
package com.daldenor.voice.base;

public class BaseOperation {
    private static BaseOperation baseOperation;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BaseOperation getInstance(){
        if (baseOperation == null) {
            baseOperation = new BaseOperation();
        }
        return baseOperation;
    }


    public String userAvatar;

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
