/*
 * Carries gift totals, one ListBean per gift type, each with a name, an image string and a count
 * kept as text.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间收到的礼物统计
 */
public class LiveIncomeBean extends JsonRequestBase {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public static class ListBean {
        private String name;
        private String img;
        /**
         * To total all gifts, parse each entry and treat null as zero, because Integer.parseInt
         * throws on null.
         */
        private String gift_sum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGift_sum() {
            return gift_sum;
        }

        public void setGift_sum(String gift_sum) {
            this.gift_sum = gift_sum;
        }
    }
}
