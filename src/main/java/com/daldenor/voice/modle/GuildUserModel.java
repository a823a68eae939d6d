/*
 * Holds one guild member for display, with every value kept as a string, including the level and
 * the income total.
 */
package com.daldenor.voice.modle;

/**
 * 说明：公会成员
 */
public class GuildUserModel {
    private String user_nickname;
    private String avatar;
    /**
     * Level and income are numbers stored as text, so sorting members by them needs parsing first;
     * as strings, "100" sorts before "20".
     */
    private String level;
    private String income_total;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIncome_total() {
        return income_total;
    }

    public void setIncome_total(String income_total) {
        this.income_total = income_total;
    }
}
