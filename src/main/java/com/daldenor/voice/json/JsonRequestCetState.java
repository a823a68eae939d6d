/*
 * Response whose data object is a CertificationBean of four string status fields; code and msg
 * come from JsonRequestBase.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestCetState extends JsonRequestBase {


    /**
     * data : {"auth_platform":"0","auth_status":"1","auth_player":"1","auth_skills":"1"}
     */

    private CertificationBean data;

    public CertificationBean getData() {
        return data;
    }

    public void setData(CertificationBean data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing JsonRequestCetState;
     * outside code creates one as outer.new CertificationBean().
     */
    public class CertificationBean {
        /**
         * auth_platform : 0
         * auth_status : 1
         * auth_player : 1
         * auth_skills : 1
         */
        private String auth_platform;
        private String auth_status;
        private String auth_player;
        private String auth_skills;

        public String getAuth_platform() {
            return auth_platform;
        }

        public void setAuth_platform(String auth_platform) {
            this.auth_platform = auth_platform;
        }

        public String getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(String auth_status) {
            this.auth_status = auth_status;
        }

        public String getAuth_skills() {
            return auth_skills;
        }

        public void setAuth_skills(String auth_skills) {
            this.auth_skills = auth_skills;
        }

        public String getAuth_player() {
            return auth_player;
        }

        public void setAuth_player(String auth_player) {
            this.auth_player = auth_player;
        }
    }
}
