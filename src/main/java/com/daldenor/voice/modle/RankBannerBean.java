/*
 * Plain holder for one ranking entry: its name plus a list of user image strings.
 */
package com.daldenor.voice.modle;

import java.util.List;

/**
 * 说明：首页榜单入口（榜单名和前三名头像）
 */
public class RankBannerBean {
    private String name;
    /**
     * Kept in list order; nothing here caps it at three.
     */
    private List<String> rank_users;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getRank_users() {
        return rank_users;
    }

    public void setRank_users(List<String> rank_users) {
        this.rank_users = rank_users;
    }
}
