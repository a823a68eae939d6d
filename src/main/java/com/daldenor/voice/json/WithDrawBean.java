/*
 * Wraps a withdrawal response whose data object holds four strings; the fields only store and
 * return what was set, and data stays null until set.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class WithDrawBean extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * name and pay are the bound withdrawal account; income is what can be withdrawn.
     */
    public static class DataBean {

        private String name;
        private String pay;
        /**
         * Text, so the withdrawable amount is never parsed or checked here; a caller comparing it
         * with a requested amount must convert it first.
         */
        private String income;
        /**
         * Null when never set, so showing it needs a null check.
         */
        private String notice_text;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getNotice_text() {
            return notice_text;
        }

        public void setNotice_text(String notice_text) {
            this.notice_text = notice_text;
        }
    }
}
