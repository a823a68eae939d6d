/*
 * Models a certification info answer: data is a CertificationBean with nickname, phone, id number
 * and status, all strings, which fastjson fills from the matching keys.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestRealNameCerInfo extends JsonRequestBase {

    /**
     * Null when data is absent, so a form that fills itself from it must check first.
     */
    private CertificationBean data;

    public CertificationBean getData() {
        return data;
    }

    public void setData(CertificationBean data) {
        this.data = data;
    }

    public static class CertificationBean {

        private String user_nickname;
        private String phone;
        private String id_number;
        /**
         * status is a string, unlike the int is_auth in JsonRequestIsBindMobile, so compare it as
         * text.
         */
        private String status;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
