/*
 * Models a single video detail answer: data is a VideoData object with ids, the uploader's avatar
 * and nickname, the title, the video URL, counters and a follow flag. The ids are ints while the
 * counts and the flag are strings, so readers must parse those before any arithmetic or
 * comparison.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestDoGetVideo extends JsonRequestBase {

    /**
     * Null when data is absent, so check it before reading video_url.
     */
    private VideoData data;

    public VideoData getData() {
        return data;
    }

    public void setData(VideoData data) {
        this.data = data;
    }

    public static class VideoData {

        /**
         * id and uid are ints, so both read 0 when missing; a uid of 0 cannot be told apart from
         * an absent one.
         */
        private int id;
        private int uid;
        private String avatar;
        private String user_nickname;
        private String title;
        private String video_url;
        private String coin;
        /**
         * follow_num and share are counts kept as strings; changing one locally means parsing it,
         * adjusting it and formatting it back.
         */
        private String follow_num;
        private String share;
        /**
         * A string flag, unlike the int is_focus in JsonGetAudioInfo, so compare it with equals.
         */
        private String is_follow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
}
