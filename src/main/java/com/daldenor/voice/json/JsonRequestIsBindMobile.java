/*
 * Models an account state answer and parses it itself: getJsonObj runs fastjson on the raw text
 * and, on any exception, returns a fresh instance whose code is 0 and whose msg is the exception
 * message. DataBean carries a mobile binding flag, the mobile, an int auth state, and name and id
 * number strings.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

/**
 * Account security state: bound mobile and real-name check.
 */
public class JsonRequestIsBindMobile extends JsonRequestBase {

    /**
     * Also null after a failed parse, since the fallback instance never sets data, so check code
     * before reading it.
     */
    private DataBean data;

    /**
     * Any parse exception is turned into an instance with code 0 and the exception message as msg.
     * Callers check code, not for exceptions.
     */
    public static JsonRequestIsBindMobile getJsonObj(String json) {
        JsonRequestIsBindMobile json_obj;
        try {
            // fastjson returns null rather than throwing for null or empty text, so the result can
            // still be null and needs a null check too.
            json_obj = JSON.parseObject(json, JsonRequestIsBindMobile.class);
        } catch (Exception et) {
            json_obj = new JsonRequestIsBindMobile();
            json_obj.setCode(0);
            // getMessage can return null for some exceptions, so msg may be null even on this
            // failure path.
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * is_auth 0 not sent, 1 passed, 2 under review.
     */
    public static class DataBean {

        /**
         * is_binding_mobile and is_auth are ints, so a missing key reads as 0 for either.
         */
        private int is_binding_mobile;
        private String mobile;
        private int is_auth;
        private String user_name;
        private String id_number;

        public int getIs_binding_mobile() {
            return is_binding_mobile;
        }

        public void setIs_binding_mobile(int is_binding_mobile) {
            this.is_binding_mobile = is_binding_mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }
    }
}
