/*
 * Plain holder for one online user's nickname, avatar and follow state.
 */
package com.daldenor.voice.modle;

/**
 * 说明：在线用户；is_follow "1" 已关注
 */
public class OnlineUserModel {
    private String user_nickname;
    private String avatar;
    /**
     * A String, not a boolean: test it with "1".equals(is_follow), which is also false when the
     * value is null.
     */
    private String is_follow;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
}
