/*
 * Wraps a JsonRequestBase reply that carries a list of entries, each holding a voice id, image,
 * name, sex, a price range, a remark and a status. Every value is kept as a String, including the
 * prices and the status, so readers compare or convert them themselves. The list getter returns
 * null when no list was set.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class DispatchCenterBean extends JsonRequestBase {

    /**
     * Null until set, so callers check it before iterating.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * status "2" means cancelled.
     */
    public static class ListDTO {

        /**
         * Kept as a String like every other field in this entry.
         */
        private String voice_id;
        private String img;
        private String name;
        private String sex;
        /**
         * min_price and max_price stay Strings; turning them into numbers, or checking that min is
         * not above max, is left to whoever reads them.
         */
        private String min_price;
        private String max_price;
        private String remark;
        /**
         * Compared as a String value, not as a number.
         */
        private String status;

        public String getVoice_id() {
            return voice_id;
        }

        public void setVoice_id(String voice_id) {
            this.voice_id = voice_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
