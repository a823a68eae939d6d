/*
 * Turns a JSON string into a list of viewer rows through objectFromData, which uses Gson; Gson
 * binds JSON keys to these field names, so renaming data or any DataBean field changes which key
 * it reads.
 */
package com.daldenor.voice.json.live;

import com.google.gson.Gson;

import java.util.List;

/**
 * The viewers of a live room.
 */
public class LiveUserList {

    /**
     * Null when the JSON has no data key, so callers must check it before looping.
     */
    private List<DataBean> data;

    /**
     * Makes a new Gson on each call; null or empty input gives null, and malformed JSON throws
     * JsonSyntaxException instead of returning.
     */
    public static LiveUserList objectFromData(String str) {
        return new Gson().fromJson(str, LiveUserList.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String uid;
        private String avatar;
        private String user_nickname;
        private String ticket;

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

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }
}
