/*
 * Models the answer that starts the blind-box game: the boxes to choose from, the rule text and
 * the user's payment setting. Each box also carries a client-side select flag that the box list
 * adapter reads to frame the chosen box.
 */
package com.ixnenor.common.game.box.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the blind-box game's start: the boxes, the rules and the user's payment setting.
 */
public class BoxListInfoBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts as an empty list rather than null; a setter or parser can still replace it with
         * null.
         */
        private List<ListBean> list = new ArrayList<>();//宝箱
        private String rule;//规则说明
        /**
         * Uses the same DataBean type as BoxGameSettBean, so this answer and the switch answer
         * carry the setting in one shape.
         */
        private BoxGameSettBean.DataBean user_info;//用户的开箱设置

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public BoxGameSettBean.DataBean getUser_info() {
            return user_info;
        }

        public void setUser_info(BoxGameSettBean.DataBean user_info) {
            this.user_info = user_info;
        }

        /**
         * One box: its picture closed and opened; select is only kept on the client.
         */
        public static class ListBean {
            /**
             * An Integer, so an id missing from the answer stays null instead of becoming 0.
             */
            private Integer id;
            private String name;
            private String img;
            /**
             * The picture of the box once opened; img is the closed one.
             */
            private String open_img;
            /**
             * transient keeps the flag out of Java serialization and out of any serializer that
             * honours that modifier, so it only ever holds client state.
             */
            private transient boolean select;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getOpen_img() {
                return open_img;
            }

            public void setOpen_img(String open_img) {
                this.open_img = open_img;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
