package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Daily sign-in state, and the answer of signing in.
 */
public class SignInfoBean extends JsonRequestBase {

    private dataBean data;

    public dataBean getData() {
        return data;
    }

    public void setData(dataBean data) {
        this.data = data;
    }

    /**
     * date_count is the run of days signed, is_sign 1 when today is done, number the
     * coins got by signing.
     */
    public static class dataBean {

        private int date_count;
        private int is_sign;
        private String number;
        private List<SignListBean> sign_list;

        public int getDate_count() {
            return date_count;
        }

        public void setDate_count(int date_count) {
            this.date_count = date_count;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public List<SignListBean> getSign_list() {
            return sign_list;
        }

        public void setSign_list(List<SignListBean> sign_list) {
            this.sign_list = sign_list;
        }

        /**
         * box_id 0 means no gift box on that day. open is set locally for the days
         * already signed.
         */
        public static class SignListBean {

            private int box_id;
            private boolean open;

            public int getBox_id() {
                return box_id;
            }

            public void setBox_id(int box_id) {
                this.box_id = box_id;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }
        }
    }
}
