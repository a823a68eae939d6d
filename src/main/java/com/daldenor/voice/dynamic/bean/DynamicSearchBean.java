/*
 * The user-search result. It extends JsonRequestBase and nests a DataBean with a list of ListBean
 * users. Each user has an int id, a nickname, an avatar, sex, age, a name-colour string and an int
 * is_attention value. Reading down the chain needs null checks at data and at list, because both
 * stay null until set.
 */
package com.daldenor.voice.dynamic.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：搜索用户结果
 */
public class DynamicSearchBean extends JsonRequestBase {
    /**
     * Null until set, so callers check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * An int id, unlike the String uid in DynamicListModel. Matching a search hit against
             * a post author needs a conversion.
             */
            private int id;
            private String user_nickname;
            private String avatar;
            private int sex;
            private String age;
            private String user_name_colors;
            /**
             * An int, unlike the String is_* flags of the post models.
             */
            private int is_attention;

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

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getUser_name_colors() {
                return user_name_colors;
            }

            public void setUser_name_colors(String user_name_colors) {
                this.user_name_colors = user_name_colors;
            }

            public int getIs_attention() {
                return is_attention;
            }

            public void setIs_attention(int is_attention) {
                this.is_attention = is_attention;
            }
        }
    }
}
