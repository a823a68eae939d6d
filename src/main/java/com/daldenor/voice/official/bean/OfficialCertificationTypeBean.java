/*
 * Holds the list of official certification categories parsed from an answer. Each entry has an id,
 * a name, a sort value and a select flag.
 */
package com.daldenor.voice.official.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：官方认证的类别列表
 */
public class OfficialCertificationTypeBean extends JsonRequestBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * select：本地选中状态
         */
        private int id;
        private String type_name;
        /**
         * This is kept as sent. Nothing here orders data by it, so a caller that wants that order
         * sorts the list itself.
         */
        private int sort;
        /**
         * A missing key leaves this false, so a freshly parsed list starts with nothing selected.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public DataBean() {
        }

        /**
         * Builds an entry in code without parsing, with select left false.
         */
        public DataBean(int id, String type_name, int sort) {
            this.id = id;
            this.type_name = type_name;
            this.sort = sort;
        }
    }
}
