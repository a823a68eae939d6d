/*
 * Models a list of id and name pairs: fastjson turns the data array into DataBean entries, and
 * both fields are strings, so ids keep whatever form the server sends.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class IncomeTypeBean extends JsonRequestBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Because the id is a string, compare it with equals rather than ==.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
