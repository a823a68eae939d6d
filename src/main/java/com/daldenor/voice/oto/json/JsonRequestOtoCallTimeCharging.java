/*
 * Turns a call time charging response string into this type with fastjson. Any parse exception
 * becomes an instance with code 0 and the exception text as msg, so callers always get an object
 * back. The nested DataBean holds the remaining time and the coin, channel and charging coin
 * values as received.
 */
package com.daldenor.voice.oto.json;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestOtoCallTimeCharging extends JsonRequestBase {




    /**
     * Never throws for bad input. Callers must check the code, because a parse failure looks like
     * a response whose code is 0.
     */
    public static JsonRequestOtoCallTimeCharging getJsonObj(String result) {
        JsonRequestOtoCallTimeCharging zstBaseEntity = null;
        try {
            zstBaseEntity = JSON.parseObject(result, JsonRequestOtoCallTimeCharging.class);
        } catch (Exception e) {      // 解析失败时返回 code 为 0 的对象，msg 为异常信息
            zstBaseEntity = new JsonRequestOtoCallTimeCharging();
            zstBaseEntity.setCode(0);
            zstBaseEntity.setMsg(e.getMessage());
            LogUtils.i(">>>>>>>>>>>>>>>数据解析异常" + e.getMessage());
        }
        return zstBaseEntity;
    }



    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response. Accessor names such as getRemaining_time give property names
     * identical to the snake_case JSON keys, which is how fastjson matches them.
     */
    public static class DataBean {

        /**
         * Stays 0 when the response has no remaining_time key.
         */
        private int remaining_time = 0;
        /**
         * The coin, channel and charging coin values are kept as the strings sent, so no numeric
         * parsing happens here.
         */
        private String coin;
        private String channel;
        private String charging_coin;

        public String getCharging_coin() {
            return charging_coin;
        }

        public void setCharging_coin(String charging_coin) {
            this.charging_coin = charging_coin;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public int getRemaining_time() {
            return remaining_time;
        }

        public void setRemaining_time(int remaining_time) {
            this.remaining_time = remaining_time;
        }
    }
}
