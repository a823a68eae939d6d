/*
 * A response wrapper that adds, to the base fields, a list of users, each with an id, avatar,
 * nickname and seat number.
 */
package com.ixnenor.common.newgift.code.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the room's gift receivers: the users on the mic seats.
 */
public class JsonDoRequestGiftUserList extends JsonRequestBase {
    /**
     * Starts as an empty list, so an answer without this field reads as empty rather than null.
     * setList can still store null.
     */
    private List<GiftUserListBean> list = new ArrayList<>();

    public List<GiftUserListBean> getList() {
        return list;
    }

    public void setList(List<GiftUserListBean> list) {
        this.list = list;
    }

    /**
     * Static, so a JSON parser can create it without an outer instance.
     */
    public static class GiftUserListBean {
        /**
         * The snake_case names are kept as they are. Renaming a field or its accessors changes the
         * JSON key it maps to.
         */
        private String user_id;
        private String avatar;
        private String user_nickname;
        /**
         * The seat: 1 is the owner's (host's) seat.
         */
        private int location;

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

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }
    }
}
