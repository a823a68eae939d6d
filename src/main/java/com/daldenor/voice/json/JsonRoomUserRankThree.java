/*
 * Wraps a room's top contributors: data holds a list whose length is whatever the answer sends,
 * because the type itself holds no count.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * The first three of a room's contribution list.
 */
public class JsonRoomUserRankThree extends JsonRequestBase {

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

        /**
         * Each contributor keeps only the avatar; the parser drops any other keys of an entry that
         * have no setter here.
         */
        public static class ListBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
