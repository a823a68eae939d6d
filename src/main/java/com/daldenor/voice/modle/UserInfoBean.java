/*
 * Models the profile card response shown in a room: one UserBean under the key list, holding
 * profile fields, room-role flags and album images. Role flags come in two types, Strings for the
 * viewed user and ints for the viewer's own role, so each group needs its own comparison. ImgBean
 * wraps one album image string.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间里查看的用户资料卡（list 为该用户的资料）
 */
public class UserInfoBean extends JsonRequestBase {
    /**
     * Despite its name, this holds a single UserBean, not a collection.
     */
    private UserBean list;

    public UserBean getList() {
        return list;
    }

    public void setList(UserBean list) {
        this.list = list;
    }

    public static class UserBean {
        /**
         * is_admin / is_host / is_kick_out："1" 为是；is_admin_own / is_host_own：当前用户是否房间管理员/主持（1 是）；
         * is_black：1 已拉黑；focus：1 已关注
         */
        private String id;
        /**
         * showId is stored beside id, and neither is derived from the other here.
         */
        private String showId;
        private String user_nickname;
        private String avatar;
        private String headwear_url;
        /**
         * sex and age are ints, so a missing key leaves them at 0, which cannot be told apart from
         * a sent 0.
         */
        private int sex;
        private int age;
        /**
         * is_vip is an int flag as well, also 0 when absent.
         */
        private int is_vip;
        /**
         * level and income_level are text, so compare or rank them only after parsing.
         */
        private String level;
        private String income_level;
        /**
         * city, signature and constellation are free text shown as given.
         */
        private String city;
        private String signature;
        private String constellation;
        /**
         * An int: compare with focus == 1; the class note gives no other value.
         */
        private int focus;
        /**
         * attention_fans is one String; nothing here splits or parses it.
         */
        private String attention_fans;
        /**
         * These three are Strings, so test them with "1".equals(...); a null value then simply
         * reads as false, whereas == "1" would compare references.
         */
        private String is_admin;
        private String is_host;
        private String is_kick_out;
        /**
         * These three are ints, so test them with == 1; when the key is missing they default to 0
         * and read as false.
         */
        private int is_admin_own;
        private int is_host_own;
        private int is_black;
        /**
         * user_img may be null or empty; each entry is an ImgBean with one img string.
         */
        private List<ImgBean> user_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShowId() {
            return showId;
        }

        public void setShowId(String showId) {
            this.showId = showId;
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

        public String getHeadwear_url() {
            return headwear_url;
        }

        public void setHeadwear_url(String headwear_url) {
            this.headwear_url = headwear_url;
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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getIncome_level() {
            return income_level;
        }

        public void setIncome_level(String income_level) {
            this.income_level = income_level;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public int getFocus() {
            return focus;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }

        public String getAttention_fans() {
            return attention_fans;
        }

        public void setAttention_fans(String attention_fans) {
            this.attention_fans = attention_fans;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }

        public String getIs_host() {
            return is_host;
        }

        public void setIs_host(String is_host) {
            this.is_host = is_host;
        }

        public String getIs_kick_out() {
            return is_kick_out;
        }

        public void setIs_kick_out(String is_kick_out) {
            this.is_kick_out = is_kick_out;
        }

        public int getIs_admin_own() {
            return is_admin_own;
        }

        public void setIs_admin_own(int is_admin_own) {
            this.is_admin_own = is_admin_own;
        }

        public int getIs_host_own() {
            return is_host_own;
        }

        public void setIs_host_own(int is_host_own) {
            this.is_host_own = is_host_own;
        }

        public int getIs_black() {
            return is_black;
        }

        public void setIs_black(int is_black) {
            this.is_black = is_black;
        }

        public List<ImgBean> getUser_img() {
            return user_img;
        }

        public void setUser_img(List<ImgBean> user_img) {
            this.user_img = user_img;
        }

        /**
         * A wrapper holding one album image string, so callers map user_img through getImg() to
         * get plain strings.
         */
        public static class ImgBean {
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
