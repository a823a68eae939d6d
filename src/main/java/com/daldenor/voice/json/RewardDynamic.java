/*
 * Holds one post and its author for the detail page. It groups the author's identity and level
 * fields, the text with its mentions, the media, the publish time and city, and the rewarding
 * users. It does not extend JsonRequestBase, so it carries no code or msg of its own. All fields
 * are filled through setters, and a list stays null when its key is absent.
 */
package com.daldenor.voice.json;

import com.daldenor.voice.dynamic.bean.ImageListBean;

import java.util.List;

/**
 * A post shown on its detail page, with the users who rewarded it.
 * at_uid and at_user_nickname hold the mentioned users, comma separated, in the same order.
 */
public class RewardDynamic {

    /**
     * id is the post's own id, while uid identifies its author; both are strings as sent.
     */
    private String id;
    private String uid;
    private String avatar;
    private String user_nickname;
    private String user_name_colors;
    /**
     * sex and is_black are ints, so a missing key leaves 0, and a sent 0 cannot be told apart from
     * an absent one.
     */
    private int sex;
    private String age;
    private int is_black;
    private String noble_img;
    /**
     * Player and talker levels each arrive as a name and an image string held in separate fields.
     */
    private String player_level_name;
    private String player_level_img;
    private String talker_level_name;
    private String talker_level_img;
    private String msg_content;
    /**
     * The two mention strings pair by position: with at_uid "5,9" and at_user_nickname "Ann,Bo", 5
     * goes with Ann and 9 goes with Bo. The pairing holds only while no nickname itself contains a
     * comma.
     */
    private String at_uid;
    private String at_user_nickname;
    /**
     * img_list reuses ImageListBean from the dynamic package, so each image entry has the shape
     * defined by that class.
     */
    private List<ImageListBean> img_list;
    private String cover_url;
    private String video_url;
    /**
     * publish_time and city are kept exactly as sent, with no parsing or formatting done here.
     */
    private String publish_time;
    private String city;
    /**
     * is_like is a string, unlike the int flags above, so tests on it compare text and a missing
     * value is null rather than 0.
     */
    private String is_like;
    /**
     * gift_user_list is null when the answer has no such key, so it needs checking before anyone
     * iterates over it.
     */
    private List<GiftUserListBean> gift_user_list;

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

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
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

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getAt_uid() {
        return at_uid;
    }

    public void setAt_uid(String at_uid) {
        this.at_uid = at_uid;
    }

    public String getAt_user_nickname() {
        return at_user_nickname;
    }

    public void setAt_user_nickname(String at_user_nickname) {
        this.at_user_nickname = at_user_nickname;
    }

    public List<ImageListBean> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImageListBean> img_list) {
        this.img_list = img_list;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public List<GiftUserListBean> getGift_user_list() {
        return gift_user_list;
    }

    public void setGift_user_list(List<GiftUserListBean> gift_user_list) {
        this.gift_user_list = gift_user_list;
    }

    /**
     * Each rewarding user keeps only the avatar; the parser ignores any other keys of the entry.
     */
    public static class GiftUserListBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
