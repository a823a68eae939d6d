/*
 * Models an audio detail answer: data pairs a record (title, image, like state and count) with the
 * user who owns it, filled from the record and user keys. AudioInfo and UserData sit directly in
 * the outer class rather than inside DataBean, but all three are static so fastjson can build them
 * on its own.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * A recorded audio with its owner.
 */
public class JsonGetAudioInfo extends JsonRequestBase {

    /**
     * Null when data is absent, and record and user inside may each be null too, so every level
     * needs a check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AudioInfo record;
        private UserData user;

        public AudioInfo getRecord() {
            return record;
        }

        public void setRecord(AudioInfo record) {
            this.record = record;
        }

        public UserData getUser() {
            return user;
        }

        public void setUser(UserData user) {
            this.user = user;
        }
    }

    public static class AudioInfo {

        private String title;
        private String img;
        /**
         * is_like is an int while like_sum is a string, so updating the count after a like means
         * parsing like_sum, changing it and formatting it back.
         */
        private int is_like;
        private String like_sum;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getLike_sum() {
            return like_sum;
        }

        public void setLike_sum(String like_sum) {
            this.like_sum = like_sum;
        }
    }

    public static class UserData {

        /**
         * The owner id is a string here, unlike the int ids in DispatchRoomHallBean and
         * JsonRequestDoGetVideo, so compare it with equals.
         */
        private String id;
        private String avatar;
        private String user_nickname;
        /**
         * An int flag, so a missing key reads as 0.
         */
        private int is_focus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }
    }
}
