/*
 * Parsed answer listing the current user's visitors. The base class carries code and msg, and data
 * holds one DataBean per visitor with identity, profile and visit fields. Entries keep the order
 * they were sent in.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Visitors of the current user.
 */
public class UserLookHistoryBean extends JsonRequestBase {

    /**
     * data is null when the answer has no data key, so iterating needs a null check first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * luck is the pretty id; 0 means none and id is shown.
     */
    public static class DataBean {

        /**
         * Because luck is an int, a missing key reads as 0 and so falls back to id, the same as a
         * user with no pretty id.
         */
        private String id;
        private int luck;
        private String avatar;
        private String user_nickname;
        /**
         * is_vip and sex are ints that read as 0 when absent, while age, num and addtime are
         * strings that read as null.
         */
        private int is_vip;
        private int sex;
        private String age;
        /**
         * num and addtime are kept as the strings sent; this class does not parse or format them
         * as counts or times.
         */
        private String num;
        private String addtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLuck() {
            return luck;
        }

        public void setLuck(int luck) {
            this.luck = luck;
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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
