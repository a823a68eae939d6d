/*
 * Carries a site-wide ranking. One DataBean holds the ranked list and the current user's own
 * entry. ListBean, RankingThreeBean and UserBean sit directly inside LiveAllRankBean, not inside
 * DataBean, so they are referred to as LiveAllRankBean.ListBean and so on. Each ranked entry can
 * carry its own short list of avatars.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：全站房间榜，带当前用户的名次
 */
public class LiveAllRankBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Stays null until set, so show the own-rank area only after checking it.
         */
        private UserBean user;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    public static class ListBean {
        /**
         * ranking_three：该用户榜单的前三名
         */
        private String id;
        private String user_nickname;
        private String avatar;
        private int is_vip;
        /**
         * A number kept as text. Parse it before comparing, because as strings "900" sorts after
         * "1000".
         */
        private String total_ticket;
        /**
         * Null when absent. This class does not cap the list's length, so code that shows three
         * avatars should bound its loop by the list size.
         */
        private List<RankingThreeBean> ranking_three;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getTotal_ticket() {
            return total_ticket;
        }

        public void setTotal_ticket(String total_ticket) {
            this.total_ticket = total_ticket;
        }

        public List<RankingThreeBean> getRanking_three() {
            return ranking_three;
        }

        public void setRanking_three(List<RankingThreeBean> ranking_three) {
            this.ranking_three = ranking_three;
        }
    }

    /**
     * Holds just one avatar string per entry.
     */
    public static class RankingThreeBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class UserBean {
        /**
         * "0" 或空表示未上榜
         */
        private String ranking;
        /**
         * 贡献的金币
         */
        private String total_ticket;

        /**
         * The rank is text, so an unranked check should handle null and "0" before calling
         * parseInt.
         */
        public String getRanking() {
            return ranking;
        }

        /**
         * Only ranking has a setter in this class; total_ticket can be read, but no method here
         * sets it.
         */
        public String getTotal_ticket() {
            return total_ticket;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }
}
