/*
 * Models a history list: fastjson turns the data array into DataBean rows. Each row holds coin and
 * money amounts as strings, an int status with its display name, a gathering number and two time
 * strings, and shared status fields come from JsonRequestBase.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Recharge or withdrawal history.
 */
public class HistoryRechangeBean extends JsonRequestBase {

    /**
     * Null when the array is missing, while an empty array gives an empty list, so handle both
     * cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * status 0 pending, 1 done, other values refused.
     */
    public static class DataBean {

        private String coin;
        private String money;
        /**
         * Reads 0 when the key is missing, which cannot be told apart from a status of 0 that was
         * sent.
         */
        private int status;
        /**
         * Kept as its own field and never derived from status here, so the two may disagree if the
         * server sends them that way.
         */
        private String status_name;
        private String gathering_number;
        /**
         * addtime and create_time are plain strings with no parsing here, so their format is
         * whatever the server sends.
         */
        private String addtime;
        private String create_time;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getGathering_number() {
            return gathering_number;
        }

        public void setGathering_number(String gathering_number) {
            this.gathering_number = gathering_number;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
