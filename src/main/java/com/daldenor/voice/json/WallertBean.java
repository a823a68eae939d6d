/*
 * Wraps a response whose payload nests as data, then user_info, then three string amounts; each
 * level is a separate object that stays null until set, so readers walk getData().getUser_info()
 * and must check both steps.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class WallertBean extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing WallertBean, as can UserInfoBean inside
     * it.
     */
    public static class DataBean {

        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class UserInfoBean {

            /**
             * coin, friend_coin and income are strings, so no parsing or rounding happens here;
             * any arithmetic on them needs the caller to parse first.
             */
            private String coin;
            private String friend_coin;
            private String income;

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getFriend_coin() {
                return friend_coin;
            }

            public void setFriend_coin(String friend_coin) {
                this.friend_coin = friend_coin;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }
        }
    }
}
