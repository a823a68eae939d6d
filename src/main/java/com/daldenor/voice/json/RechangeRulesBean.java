/*
 * The outer class has no fields; it only groups the nested DataBean for one top-up option with its
 * price, coins and bonus.
 */
package com.daldenor.voice.json;

public class RechangeRulesBean {

    /**
     * give is the bonus coins; "0" hides the badge.
     */
    public static class DataBean {

        private String id;
        /**
         * money, coin and give are all strings, so the "0" test on give is a text comparison, and
         * any arithmetic on them needs parsing first.
         */
        private String money;
        private String coin;
        private String give;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getGive() {
            return give;
        }

        public void setGive(String give) {
            this.give = give;
        }
    }
}
