/*
 * Carries a contribution ranking. One DataBean holds the ranked list and user_ranking, the current
 * user's own entry. The layout mirrors LiveAllRankBean with amounts named gift_coin, but the types
 * are separate.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间（用户）贡献榜，带当前用户的名次
 */
public class LiveFansRankBean extends JsonRequestBase {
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
         * Stays null until set, so check it before reading the current user's rank.
         */
        private UserRankingBean user_ranking;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public UserRankingBean getUser_ranking() {
            return user_ranking;
        }

        public void setUser_ranking(UserRankingBean user_ranking) {
            this.user_ranking = user_ranking;
        }
    }

    public static class ListBean {
        private String user_nickname;
        private String avatar;
        /**
         * Reads 0 when the key is missing.
         */
        private int is_vip;
        /**
         * A coin amount kept as text; parse it before any arithmetic or numeric sorting.
         */
        private String gift_coin;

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

        public String getGift_coin() {
            return gift_coin;
        }

        public void setGift_coin(String gift_coin) {
            this.gift_coin = gift_coin;
        }
    }

    public static class UserRankingBean {
        /**
         * "0" 或空表示未上榜
         */
        private String ranking;
        /**
         * 贡献的金币
         */
        private String gift_coin;

        /**
         * A text rank; check for null and "0" before parsing it.
         */
        public String getRanking() {
            return ranking;
        }

        /**
         * As in LiveAllRankBean.UserBean, gift_coin has a getter but no setter in this class.
         */
        public String getGift_coin() {
            return gift_coin;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }
}
