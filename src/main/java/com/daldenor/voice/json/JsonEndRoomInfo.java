/*
 * Wraps the inherited code and msg around a data object that holds three counters as strings.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonEndRoomInfo extends JsonRequestBase {

    /**
     * code : 1
     * msg : ok
     * data : {"online_count":"0","single_sum":"0","more_sum":"0"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing JsonEndRoomInfo, and
     * outside code must create it through one, as outer.new DataBean().
     */
    public class DataBean {
        /**
         * online_count : 0
         * single_sum : 0
         * more_sum : 0
         */

        private String online_count;
        private String single_sum;
        private String more_sum;

        public String getOnline_count() {
            return online_count;
        }

        public void setOnline_count(String online_count) {
            this.online_count = online_count;
        }

        public String getSingle_sum() {
            return single_sum;
        }

        public void setSingle_sum(String single_sum) {
            this.single_sum = single_sum;
        }

        public String getMore_sum() {
            return more_sum;
        }

        public void setMore_sum(String more_sum) {
            this.more_sum = more_sum;
        }
    }
}
