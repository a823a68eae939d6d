/*
 * Carries the users in the room's ban list. The list stays null until setData runs.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间禁言（闭麦）用户列表
 */
public class JinYanUserList extends JsonRequestBase {
    /**
     * The field is named data although its elements are ListBean, so getData and setData are its
     * only accessors.
     */
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public static class ListBean {
        /**
         * A string id, so matching a user against this list uses equals.
         */
        private String id;
        private String user_nickname;
        private String avatar;
        /**
         * Reads 0 when the key is missing.
         */
        private int is_vip;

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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
