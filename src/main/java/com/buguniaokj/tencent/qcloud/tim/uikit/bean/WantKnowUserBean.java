/*
 * Holds a server reply: a status code, a message and a list of user entries. Each entry has an id,
 * nickname, avatar, sex, age and a list of tag strings.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.bean;

import java.util.List;

/**
 * The "who wants to know me" list: users shown one card at a time.
 */
public class WantKnowUserBean {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int field that is never set reads 0, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String user_nickname;
        private String avatar;
        /**
         * Kept as an int; no meaning for its values is set in this class.
         */
        private int sex;
        private int age;
        /**
         * The user's tags as strings; null when never set, so callers check before iterating.
         */
        private List<String> label;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
