/*
 * The post-list response: a JsonRequestBase whose DataBean holds the view flag is_look_info, a
 * friendship_level string and the list of DynamicListModel posts.
 */
package com.daldenor.voice.dynamic.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：动态列表（他人的动态可能只对好友等级可见）
 */
public class JsonRequestDoGetDynamicList extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The flag and the level are Strings, so they are compared as strings. Any of the three fields
     * may be null until set.
     */
    public static class DataBean {
        /**
         * "1" 可以查看
         */
        private String is_look_info;
        private String friendship_level;
        /**
         * May be null when the response carries no posts, so check it before iterating.
         */
        private List<DynamicListModel> list;

        public String getIs_look_info() {
            return is_look_info;
        }

        public void setIs_look_info(String is_look_info) {
            this.is_look_info = is_look_info;
        }

        public String getFriendship_level() {
            return friendship_level;
        }

        public void setFriendship_level(String friendship_level) {
            this.friendship_level = friendship_level;
        }

        public List<DynamicListModel> getList() {
            return list;
        }

        public void setList(List<DynamicListModel> list) {
            this.list = list;
        }
    }
}
