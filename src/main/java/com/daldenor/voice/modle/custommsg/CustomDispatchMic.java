/*
 * Wraps a single nested DurationDTO record that describes a dispatch. Ids, prices, time and status
 * travel as strings, and only duration_time is numeric. Unlike most sibling messages, it sets no
 * type code in a constructor, so the caller that builds or fills it must assign the type.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomDispatchMic extends CustomMsg {
    public DurationDTO getDuration() {
        return duration;
    }

    public void setDuration(DurationDTO duration) {
        this.duration = duration;
    }

    /**
     * Null until setDuration is called or a parser fills it, so callers of getDuration must handle
     * null.
     */
    private DurationDTO duration;

    /**
     * Static nested class, so it can be created without an enclosing CustomDispatchMic instance.
     */
    public static class DurationDTO {
        private String id;
        private String voice_id;
        private String game_id;
        private String sex;
        /**
         * Prices are kept as strings: callers must parse them before comparing, and nothing here
         * checks that min_price stays at or below max_price.
         */
        private String min_price;
        private String max_price;
        private String remark;
        private String dispatch_id;
        private String create_time;
        private String game_name;
        /**
         * The only numeric field; as a primitive long it reads 0, not null, when never set.
         */
        private long duration_time;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVoice_id() {
            return voice_id;
        }

        public void setVoice_id(String voice_id) {
            this.voice_id = voice_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDispatch_id() {
            return dispatch_id;
        }

        public void setDispatch_id(String dispatch_id) {
            this.dispatch_id = dispatch_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public long getDuration_time() {
            return duration_time;
        }

        public void setDuration_time(long duration_time) {
            this.duration_time = duration_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
