/*
 * Holds a server reply: a status code, a message and a list of entries, each a user id with a
 * talker flag kept as a string.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.bean;

import java.util.List;

/**
 * Users of a set of conversations, with whether each is a talker (accompany player).
 */
public class AccompanyUserDataBean {

    /**
     * Status code of the reply; this class never checks its value.
     */
    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        /** "1" for a talker, "0" otherwise. */
        private String is_talker;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The flag is a String, so callers compare it with "1" and not with a number; it is null
         * if never set.
         */
        public String getIs_talker() {
            return is_talker;
        }

        public void setIs_talker(String is_talker) {
            this.is_talker = is_talker;
        }
    }
}
