/*
 * Holds room search results; each SearchVoiceRoom carries a user_id, title, avatar, a luck number
 * and a sum for one result row.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：搜索房间结果
 */
public class SearchVoiceRoomListBean extends JsonRequestBase {
    private List<SearchVoiceRoom> list;

    public List<SearchVoiceRoom> getList() {
        return list;
    }

    public void setList(List<SearchVoiceRoom> list) {
        this.list = list;
    }

    public static class SearchVoiceRoom {
        /**
         * luck：靓号，0 表示没有，显示 user_id
         */
        private String user_id;
        private String title;
        private String avatar;
        /**
         * An int, unlike user_id: with luck 0 the row shows user_id, and with luck 8888 it shows
         * 8888, which must be turned into text first.
         */
        private int luck;
        /**
         * sum stays a String, so it is shown as sent and needs parsing before any numeric
         * comparison.
         */
        private String sum;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLuck() {
            return luck;
        }

        public void setLuck(int luck) {
            this.luck = luck;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
