package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of creating a recharge order: how the payment is to be made.
 */
public class JsonRequestRecharge extends JsonRequestBase {

    private PayBean pay;

    public PayBean getPay() {
        return pay;
    }

    public void setPay(PayBean pay) {
        this.pay = pay;
    }

    /**
     * is_wap 1 opens post_url in a browser; otherwise type picks the pay SDK and
     * pay_info is its order string (a JSON object for WeChat).
     */
    public static class PayBean {

        private String is_wap;
        private String post_url;
        private String type;
        private String pay_info;

        public String getIs_wap() {
            return is_wap;
        }

        public void setIs_wap(String is_wap) {
            this.is_wap = is_wap;
        }

        public String getPost_url() {
            return post_url;
        }

        public void setPost_url(String post_url) {
            this.post_url = post_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }
    }
}
