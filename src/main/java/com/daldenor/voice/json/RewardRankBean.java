/*
 * Parsed answer of a reward rank list. The base class supplies code and msg, and data is a list of
 * users with a total and level details. Entries keep the order they were sent in, because nothing
 * here sorts them.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class RewardRankBean extends JsonRequestBase {

    /**
     * data is null when the answer has no data key, so reading entries needs a null check first.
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
         * Field names match JSON keys such as user_id and user_nickname through their setters, so
         * renaming a setter stops the parser from filling that field.
         */
        private String user_id;
        private String avatar;
        private String user_nickname;
        /**
         * sex is an int and age a string, so a missing sex reads as 0 while a missing age reads as
         * null.
         */
        private int sex;
        private String age;
        /**
         * total is kept as a string, so ordering or summing by it needs parsing first; as text,
         * "10" sorts before "9".
         */
        private String total;
        private String noble_img;
        /**
         * The player and talker levels each come as a name and an image string in separate fields,
         * both null when absent.
         */
        private String player_level_name;
        private String player_level_img;
        private String talker_level_name;
        private String talker_level_img;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getNoble_img() {
            return noble_img;
        }

        public void setNoble_img(String noble_img) {
            this.noble_img = noble_img;
        }

        public String getPlayer_level_name() {
            return player_level_name;
        }

        public void setPlayer_level_name(String player_level_name) {
            this.player_level_name = player_level_name;
        }

        public String getPlayer_level_img() {
            return player_level_img;
        }

        public void setPlayer_level_img(String player_level_img) {
            this.player_level_img = player_level_img;
        }

        public String getTalker_level_name() {
            return talker_level_name;
        }

        public void setTalker_level_name(String talker_level_name) {
            this.talker_level_name = talker_level_name;
        }

        public String getTalker_level_img() {
            return talker_level_img;
        }

        public void setTalker_level_img(String talker_level_img) {
            this.talker_level_img = talker_level_img;
        }
    }
}
