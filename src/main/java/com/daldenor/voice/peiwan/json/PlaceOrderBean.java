/*
 * Wraps what the order screen needs under data: list describes the skill being booked and user
 * carries the coin balance. Despite its name, list is a single ListBean object, not a collection.
 * Every value, including prices, dates and times, arrives as a string, so any total or balance
 * check must parse first.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：下单页的数据（技能 list、当前用户 user）
 */
public class PlaceOrderBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data is null until set, so callers reach list and user only after checking each level:
     * getData(), then getList() or getUser().
     */
    public static class DataBean {
        private ListBean list;
        private UserBean user;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * special_price：特价（0 为没有）
         */
        public static class ListBean {
            /**
             * All nine ListBean fields are strings and stay null when never set, so display code
             * should guard each one.
             */
            private String user_nickname;
            private String avatar;
            private String game_name;
            /**
             * price and special_price are both text, so parse them before choosing one, because a
             * text check treats "0" and "0.0" as different.
             */
            private String price;
            private String special_price;
            private String order_type;
            /**
             * order_date, order_time_start and order_time_end are stored exactly as received, with
             * no parsing, so their format is whatever the response supplies.
             */
            private String order_date;
            private String order_time_start;
            private String order_time_end;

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

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSpecial_price() {
                return special_price;
            }

            public void setSpecial_price(String special_price) {
                this.special_price = special_price;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getOrder_date() {
                return order_date;
            }

            public void setOrder_date(String order_date) {
                this.order_date = order_date;
            }

            public String getOrder_time_start() {
                return order_time_start;
            }

            public void setOrder_time_start(String order_time_start) {
                this.order_time_start = order_time_start;
            }

            public String getOrder_time_end() {
                return order_time_end;
            }

            public void setOrder_time_end(String order_time_end) {
                this.order_time_end = order_time_end;
            }
        }

        /**
         * coin：余额
         */
        public static class UserBean {
            /**
             * The balance is text, so comparing it with a price needs both parsed: "9" against
             * "10" is greater as strings but less as numbers.
             */
            private String coin;

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }
        }
    }
}
