/*
 * Wraps a user's skill list returned under data. Each DataBean is one skill with its game,
 * picture, price and counts, all held as strings exactly as received.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：用户的陪玩技能列表
 */
public class AccompanyUserInfoBean extends JsonRequestBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One skill row. Its getters return the raw fields with no defaults, so any field never set
     * reads as null.
     */
    public static class DataBean {
        private String id;
        private String uid;
        private String game_name;
        private String img;
        /**
         * price, skills_order_num and recommend_count are strings, so arithmetic needs parsing
         * first: adding "12" and "3" with + yields "123", not 15.
         */
        private String price;
        private String order_type;
        /**
         * The same two counters appear, also as strings, in CommentSignBean.DataBean, so code
         * reading both should parse them the same way.
         */
        private String skills_order_num;
        private String recommend_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getSkills_order_num() {
            return skills_order_num;
        }

        public void setSkills_order_num(String skills_order_num) {
            this.skills_order_num = skills_order_num;
        }

        public String getRecommend_count() {
            return recommend_count;
        }

        public void setRecommend_count(String recommend_count) {
            this.recommend_count = recommend_count;
        }
    }
}
