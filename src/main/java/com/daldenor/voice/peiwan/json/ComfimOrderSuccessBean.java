/*
 * Wraps the order returned after placing one: data carries the partner's name and avatar, the
 * game, the coin amount, the pricing method, the quantity and the order time, all as strings.
 * DataBean is Serializable, and every field is a String, which is itself serializable, so the
 * whole object can be written with Java serialization.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.io.Serializable;

/**
 * 说明：下单成功返回的订单
 */
public class ComfimOrderSuccessBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * ordertime 为秒
     */
    public static class DataBean implements Serializable {
        private String user_nickname;
        private String avatar;
        private String game_name;
        /**
         * coin and num are text, so parse them before any arithmetic, because + on strings
         * concatenates.
         */
        private String coin;
        private String calc_method;
        private String num;
        /**
         * Converting this to milliseconds needs a long multiply: 2147484 seconds times 1000
         * exceeds Integer.MAX_VALUE, so int arithmetic would wrap to a negative value.
         */
        private String ordertime;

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

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getCalc_method() {
            return calc_method;
        }

        public void setCalc_method(String calc_method) {
            this.calc_method = calc_method;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }
    }
}
