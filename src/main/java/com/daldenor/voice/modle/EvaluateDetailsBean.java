/*
 * Wraps one review in a nested DataBean that is null until setData runs. Its fields match
 * EvaluateListBean.DataBean plus id and uid, but the two DataBean classes are separate types, so
 * one cannot be passed where the other is expected.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：一条评价的详情
 */
public class EvaluateDetailsBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id and uid are strings, so compare them with equals rather than ==.
         */
        private String id;
        private String uid;
        private String user_nickname;
        private String avatar;
        private String addtime;
        private String content;
        /**
         * A number kept as text. Parse it before comparing or adding, because as strings "10"
         * sorts before "9".
         */
        private String num;
        /**
         * Reads 0 when the key is missing.
         */
        private int is_recommend;
        /**
         * A list of tag strings that stays null when absent rather than becoming empty, so check
         * it before looping.
         */
        private List<String> label;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
