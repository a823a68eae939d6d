/*
 * Parsed answer of the task list: base code and msg plus data, a list of tasks, each with an int
 * id, a name, a coin string and an is_out flag.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class TaskDataBean extends JsonRequestBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * is_out 1 means the task is done.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * coin stays a string as sent, so showing it needs no conversion, but arithmetic on it
         * does.
         */
        private String coin;
        /**
         * is_out is an int, so an entry without the key reads as 0, the same as a task that is not
         * done.
         */
        private int is_out;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public int getIs_out() {
            return is_out;
        }

        public void setIs_out(int is_out) {
            this.is_out = is_out;
        }
    }
}
