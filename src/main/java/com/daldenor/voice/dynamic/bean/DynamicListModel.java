/*
 * A plain bean with getters and setters for one post in the post list. It holds the author's
 * profile data, the text with an optional mentioned user, the time and counters, the media (audio
 * flag, video URL and cover, image list), and the author's level, noble and name-colour data. Each
 * field is null, or 0 for the int fields, until it is set.
 */
package com.daldenor.voice.dynamic.bean;

import java.util.List;

/**
 * 说明：动态列表条目
 */
public class DynamicListModel {
    /**
     * Both ids are strings here, while DynamicSearchBean's user id is an int, so the two must be
     * converted before they are compared.
     */
    private String id;
    private String uid;
    private String user_nickname;
    private String avatar;
    private String avatar_frame;
    /**
     * sex is an int but age is a String, so any numeric use of age needs parsing.
     */
    private int sex;
    private String age;
    private String city;
    private String msg_content;
    /**
     * The mentioned user's id and nickname are separate fields, and both may be null when nobody
     * is mentioned.
     */
    private String at_uid;
    private String at_user_nickname;
    /**
     * Kept as the string it arrives as. It is not parsed here, so any formatting or sorting is
     * left to the caller.
     */
    private String publish_time;
    /**
     * comment_count is an int but like_count is a String. Changing a like count means parsing the
     * string and writing a string back.
     */
    private int comment_count;
    private String like_count;
    /**
     * The is_* flags are Strings, not booleans, so they are compared as strings.
     */
    private String is_like;
    private String is_audio;
    private String video_url;
    private String cover_url;
    /**
     * The same image beans feed the banner through ImageListBean.getXBannerUrl. The list is null
     * until set.
     */
    private List<ImageListBean> img_list;
    /**
     * Level data comes in pairs of an image and a name, one pair for player levels and one for
     * talker levels.
     */
    private String player_level_img;
    private String player_level_name;
    private String talker_level_img;
    private String talker_level_name;
    private String is_talker;
    private String is_player;
    private String noble_img;
    private String user_name_colors;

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

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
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

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getIs_audio() {
        return is_audio;
    }

    public void setIs_audio(String is_audio) {
        this.is_audio = is_audio;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    /**
     * Returns the stored list itself, not a copy, so changing it changes this model.
     */
    public List<ImageListBean> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImageListBean> img_list) {
        this.img_list = img_list;
    }

    public String getPlayer_level_img() {
        return player_level_img;
    }

    public void setPlayer_level_img(String player_level_img) {
        this.player_level_img = player_level_img;
    }

    public String getPlayer_level_name() {
        return player_level_name;
    }

    public void setPlayer_level_name(String player_level_name) {
        this.player_level_name = player_level_name;
    }

    public String getTalker_level_img() {
        return talker_level_img;
    }

    public void setTalker_level_img(String talker_level_img) {
        this.talker_level_img = talker_level_img;
    }

    public String getTalker_level_name() {
        return talker_level_name;
    }

    public void setTalker_level_name(String talker_level_name) {
        this.talker_level_name = talker_level_name;
    }

    public String getIs_talker() {
        return is_talker;
    }

    public void setIs_talker(String is_talker) {
        this.is_talker = is_talker;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    public String getNoble_img() {
        return noble_img;
    }

    public void setNoble_img(String noble_img) {
        this.noble_img = noble_img;
    }

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
    }
}
