/*
 * Wraps a list of recommended players under data. Each DataBean is one row with the player's name,
 * avatar, name color, city, game, price, pricing unit and a label's name and image, all as
 * strings. The list itself is null until set, so callers check it before iterating.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：推荐的陪玩
 */
public class RecommendData extends JsonRequestBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a string that stays null when never set, so an adapter binding these should
     * guard each one.
     */
    public static class DataBean {
        private String id;
        private String user_nickname;
        private String avatar;
        /**
         * Kept as text. Turning it into a color is left to the caller, and parsing malformed text
         * into a color would throw.
         */
        private String user_name_colors;
        private String city;
        private String game_name;
        /**
         * price is text, so sorting rows by it as strings places "100" before "20"; parse first
         * for numeric order.
         */
        private String price;
        private String order_type;
        /**
         * label_name and label_img are independent fields, so either may be null while the other
         * is set.
         */
        private String label_name;
        private String label_img;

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

        public String getUser_name_colors() {
            return user_name_colors;
        }

        public void setUser_name_colors(String user_name_colors) {
            this.user_name_colors = user_name_colors;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getLabel_img() {
            return label_img;
        }

        public void setLabel_img(String label_img) {
            this.label_img = label_img;
        }
    }
}
