/*
 * Holds a dispatch demand: the data object carries the game, a price range, sex, remark and
 * duration. fastjson fills each field by matching its snake_case setter to the JSON key of the
 * same name, and code and msg come from JsonRequestBase.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * A dispatch demand (the order a room host sends out).
 */
public class DispatchDemandJson extends JsonRequestBase {

    /**
     * Stays null when the JSON has no data key, so check it before reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * sex "1" is male. duration_time is in seconds.
     */
    public static class DataBean {

        private String game_id;
        private String game_name;
        /**
         * Prices stay strings exactly as sent; nothing here parses them or checks that min_price
         * is not above max_price, so anything that compares them must convert them first.
         */
        private String min_price;
        private String max_price;
        private String sex;
        private String remark;
        /**
         * Being an int, duration_time reads 0 when the key is absent, which cannot be told apart
         * from a zero that was sent.
         */
        private int duration_time;

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getDuration_time() {
            return duration_time;
        }

        public void setDuration_time(int duration_time) {
            this.duration_time = duration_time;
        }
    }
}
