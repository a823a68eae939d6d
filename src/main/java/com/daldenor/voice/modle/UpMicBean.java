/*
 * Holds the list of users who can be brought onto the mic; each ListBean has what one row needs:
 * id, nickname, avatar, sex and age.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：可抱上麦的用户列表
 */
public class UpMicBean extends JsonRequestBase {
    /**
     * list is null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * user_id is text, not a number.
         */
        private String user_id;
        private String user_nickname;
        private String avatar;
        /**
         * sex and age are Strings here, while UserInfoBean stores them as ints, so code moving
         * values between the two must convert.
         */
        private String sex;
        private String age;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
