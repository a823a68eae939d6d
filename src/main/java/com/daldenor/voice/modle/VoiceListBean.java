/*
 * Models a list response whose DataBean entries describe rooms or users, so one type carries both
 * sets of fields and any entry may leave many unset. getJsonObj parses raw JSON straight into this
 * bean with fastjson, which fills each field through the setter matching its key name. Role badges
 * come in two parallel groups, talker and player, each a flag plus a level name and image.
 */
package com.daldenor.voice.modle;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间（或用户）列表
 */
public class VoiceListBean extends JsonRequestBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Malformed text makes fastjson throw a JSONException rather than return a partial bean; keys
     * with no matching property are ignored.
     */
    public static VoiceListBean getJsonObj(String json) {
        return JSON.parseObject(json, VoiceListBean.class);
    }

    public static class DataBean {
        /**
         * id and user_id are separate fields, and neither is derived from the other here.
         */
        private String id;
        private String user_id;
        private String user_nickname;
        private String avatar;
        /**
         * user_name_colors is one String; nothing here parses it into a colour.
         */
        private String user_name_colors;
        /**
         * sex is an int while age is a String, so a missing sex reads as 0 and a missing age as
         * null.
         */
        private int sex;
        private String age;
        private String city;
        /**
         * is_online is an int flag, unlike RankModel where the same name is a String, so code
         * shared between the two must convert.
         */
        private int is_online;
        /**
         * title, release_title and name are three independent text fields; none falls back to
         * another here.
         */
        private String title;
        private String release_title;
        private String name;
        private String img;
        /**
         * luck is an int and defaults to 0 when the key is absent.
         */
        private int luck;
        /**
         * sum and watch_number are text, so sorting by them needs parsing first; compared as text,
         * "9" sorts after "10".
         */
        private String sum;
        private String watch_number;
        /**
         * label may be null when absent, which differs from an empty list, so check both before
         * showing tags.
         */
        private List<String> label;
        private String user_medal;
        /**
         * is_talker is a String flag; its level name and image in the next two fields are stored
         * whether or not the flag is set.
         */
        private String is_talker;
        private String talker_level_name;
        private String talker_level_img;
        /**
         * The player group mirrors the talker group field for field, with the same String flag
         * type.
         */
        private String is_player;
        private String player_level_name;
        private String player_level_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRelease_title() {
            return release_title;
        }

        public void setRelease_title(String release_title) {
            this.release_title = release_title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getLuck() {
            return luck;
        }

        public void setLuck(int luck) {
            this.luck = luck;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getWatch_number() {
            return watch_number;
        }

        public void setWatch_number(String watch_number) {
            this.watch_number = watch_number;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public String getUser_medal() {
            return user_medal;
        }

        public void setUser_medal(String user_medal) {
            this.user_medal = user_medal;
        }

        public String getIs_talker() {
            return is_talker;
        }

        public void setIs_talker(String is_talker) {
            this.is_talker = is_talker;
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

        public String getIs_player() {
            return is_player;
        }

        public void setIs_player(String is_player) {
            this.is_player = is_player;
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
    }
}
