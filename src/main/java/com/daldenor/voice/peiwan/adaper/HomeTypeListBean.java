/*
 * Holds a play companion list answer: data is a list of DataBean, one per listed companion, filled
 * by the JSON parser through the setters from snake_case keys. Prices, age, level and counts
 * arrive as strings and are kept as sent, so any arithmetic or comparison needs a parse first.
 * sex, is_online and audio_time are ints and read 0 when absent. user_tag reuses UserModel's tag
 * type.
 */
package com.daldenor.voice.peiwan.adaper;

import com.http.okhttp.base.UserModel;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：陪玩列表
 */
public class HomeTypeListBean extends JsonRequestBase {
    /**
     * This is null, not empty, when the answer has no data key, so check it before binding it to a
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * discount_price：折后价，price：原价，order_type：计价单位
         */
        private String id;
        /**
         * Kept exactly as sent, like every String field here, and null when its key is absent.
         */
        private String user_nickname;
        private String avatar;
        private String user_name_colors;
        /**
         * This is an int, so a missing sex key reads as 0, the same as an explicit 0.
         */
        private int sex;
        /**
         * Age is a string, so comparing ages needs a parse, and a null or non-numeric value has to
         * be handled first.
         */
        private String age;
        private String city;
        /**
         * This is an int flag that reads 0 when absent, so a missing key and an explicit 0 cannot
         * be told apart.
         */
        private int is_online;
        private String user_medal;
        /**
         * This shares its element type with UserModel's tag list, and it is null when the key is
         * absent.
         */
        private List<UserModel.UserTagModel> user_tag;
        /**
         * The level is a string kept as sent, so this class fixes no format for it.
         */
        private String game_level;
        /**
         * The order count is a string, so parse it before comparing: as text, "9" sorts after
         * "10".
         */
        private String skills_order_num;
        /**
         * The rate is kept in whatever format the server sends, so show it as is or parse it with
         * care.
         */
        private String praise_rate;
        /**
         * price and discount_price are both strings, so a saving needs both parsed: for example,
         * price "30" and discount_price "24" give 6 off.
         */
        private String price;
        /**
         * This may be null when the key is absent, so a parse needs a null check first.
         */
        private String discount_price;
        private String order_type;
        /**
         * A string reference to an audio clip, kept as sent and null when absent.
         */
        private String audio_file;
        /**
         * This is an int, so a missing key reads as 0, and a caller cannot tell a missing length
         * from a zero one.
         */
        private int audio_time;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public String getUser_medal() {
            return user_medal;
        }

        public void setUser_medal(String user_medal) {
            this.user_medal = user_medal;
        }

        public List<UserModel.UserTagModel> getUser_tag() {
            return user_tag;
        }

        public void setUser_tag(List<UserModel.UserTagModel> user_tag) {
            this.user_tag = user_tag;
        }

        public String getGame_level() {
            return game_level;
        }

        public void setGame_level(String game_level) {
            this.game_level = game_level;
        }

        public String getSkills_order_num() {
            return skills_order_num;
        }

        public void setSkills_order_num(String skills_order_num) {
            this.skills_order_num = skills_order_num;
        }

        public String getPraise_rate() {
            return praise_rate;
        }

        public void setPraise_rate(String praise_rate) {
            this.praise_rate = praise_rate;
        }

        /**
         * This returns the raw string, which is null when absent, so parse it only after a null
         * check.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getAudio_file() {
            return audio_file;
        }

        public void setAudio_file(String audio_file) {
            this.audio_file = audio_file;
        }

        /**
         * Returns 0 when the key was absent, as with every int field here.
         */
        public int getAudio_time() {
            return audio_time;
        }

        public void setAudio_time(int audio_time) {
            this.audio_time = audio_time;
        }
    }
}
