/*
 * Models the list of users who liked something: fastjson turns the data array into
 * DynamicZanListModel rows, each holding a uid, avatar, nickname and time, all as strings.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Users who liked a post.
 */
public class JsonRequestDoGetDynamicZanList extends JsonRequestBase {

    /**
     * Null when data is missing and empty for an empty array, so an adapter has to handle both.
     */
    private List<DynamicZanListModel> data;

    public List<DynamicZanListModel> getData() {
        return data;
    }

    public void setData(List<DynamicZanListModel> data) {
        this.data = data;
    }

    public static class DynamicZanListModel {

        /**
         * A string here, while other models in this package use int ids, so mixing the two needs a
         * conversion.
         */
        private String uid;
        private String avatar;
        private String user_nickname;
        /**
         * A raw string shown as sent; nothing here parses it.
         */
        private String addtime;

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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
