/*
 * Wraps the review statistics for a skill under data: the order count and the recommend and
 * not-recommend counts as strings, plus a list of label name and count pairs.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：技能的评价统计和评价标签
 */
public class CommentSignBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String skills_order_num;
        /**
         * Both recommend counters are strings, and summing them with + gives "12" + "3" = "123",
         * so parse them to numbers first.
         */
        private String recommend_count;
        private String recommend_not_count;
        /**
         * Null when never set, so loops over the labels need a null check.
         */
        private List<CommentLabelBean> comment_label;

        public String getSkills_order_num() {
            return skills_order_num;
        }

        public void setSkills_order_num(String skills_order_num) {
            this.skills_order_num = skills_order_num;
        }

        public String getRecommend_count() {
            return recommend_count;
        }

        public void setRecommend_count(String recommend_count) {
            this.recommend_count = recommend_count;
        }

        public String getRecommend_not_count() {
            return recommend_not_count;
        }

        public void setRecommend_not_count(String recommend_not_count) {
            this.recommend_not_count = recommend_not_count;
        }

        public List<CommentLabelBean> getComment_label() {
            return comment_label;
        }

        public void setComment_label(List<CommentLabelBean> comment_label) {
            this.comment_label = comment_label;
        }

        /**
         * One label tally. num is text like the other counters, so sorting by it as a string puts
         * "10" before "9".
         */
        public static class CommentLabelBean {
            private String name;
            private String num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
