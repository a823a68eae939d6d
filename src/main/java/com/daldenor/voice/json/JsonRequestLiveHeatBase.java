/*
 * Wraps a LiveHeatInfo data object of two string counters around the inherited code and msg.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestLiveHeatBase extends JsonRequestBase {
    /**
     * code : 1
     * msg : 成功
     * data : {"online_count":"1","heat":"100"}
     */

    private LiveHeatInfo data;

    /**
     * No try/catch here, unlike the sibling parsers, so malformed JSON throws to the caller.
     */
    public static JsonRequestLiveHeatBase getJsonObj(String json) {
        return JSON.parseObject(json, JsonRequestLiveHeatBase.class);
    }

    public LiveHeatInfo getData() {
        return data;
    }

    public void setData(LiveHeatInfo data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so an instance exists only through an enclosing
     * JsonRequestLiveHeatBase; both values are strings such as "100" and need parsing before
     * arithmetic.
     */
    public class LiveHeatInfo {

        /**
         * online_count : 1
         * heat : 100
         */

        private String online_count;
        private String heat;

        public String getOnline_count() {
            return online_count;
        }

        public void setOnline_count(String online_count) {
            this.online_count = online_count;
        }

        public String getHeat() {
            return heat;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }
    }

}
