/*
 * Carries a plain contribution list with no entry for the current user, unlike LiveFansRankBean.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间贡献榜
 */
public class LiveRankBean extends JsonRequestBase {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public static class ListBean {
        private String user_nickname;
        private String avatar;
        /**
         * A coin amount kept as text. Nothing here sorts or numbers the entries, so the list order
         * as delivered is the only ranking.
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

        public String getGift_coin() {
            return gift_coin;
        }

        public void setGift_coin(String gift_coin) {
            this.gift_coin = gift_coin;
        }
    }
}
