/*
 * Holds two flags under data with different types: is_vip is an int that reads 0 when absent,
 * while is_collect is a string that stays null when absent.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of the vip check and of collecting a room.
 */
public class JsonIsVip extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int is_vip;
        /**
         * Compare it as text with equals, since it is not numeric here.
         */
        private String is_collect;

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }
    }
}
