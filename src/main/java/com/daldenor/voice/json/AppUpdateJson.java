/*
 * Holds a parsed app-update response: a status code, a message and a DataBean with download link,
 * update text, version and upgrade flags for each platform. Unlike the other response classes, it
 * declares code and msg itself instead of inheriting them from JsonRequestBase. A caller reads
 * getData() and then uses the android_ or ios_ fields for its platform.
 */
package com.daldenor.voice.json;

public class AppUpdateJson {

    /**
     * Boxed Integer, so a response without a code leaves it null, and unboxing it to int would
     * then throw NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Stays null until setData is called, so any reader of the update fields must handle a missing
     * data object.
     */
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an AppUpdateJson instance; getters and
     * setters keep the underscores, so each bean property name equals its field name.
     */
    public static class DataBean {
        /**
         * android_download_url
         * // 安卓下载连接
         * android_app_update_des
         * // 安卓更新描述
         * android_version
         * // 安卓版本
         * android_is_force_upgrade
         * // （ 0     不强制升级      1强制升级 ）
         * ios_download_url
         * // ios下载连接
         * ios_app_update_des
         * // ios更新描述
         * ios_version
         * // ios版本
         * ios_is_force_upgrade
         * // （ 0     不强制升级      1强制升级 ）
         * is_force_upgrade
         * // 是否设置强制升级 （ 0不设置      1设置 ）
         */

        private String android_download_url;
        private String android_app_update_des;
        private String android_version;
        /**
         * Every flag is a String, not a number, so checks against the values listed above must be
         * string comparisons such as "1".equals(...), and null means no value was set.
         */
        private String android_is_force_upgrade;
        private String ios_download_url;
        private String ios_app_update_des;
        private String ios_version;
        private String ios_is_force_upgrade;
        /**
         * A key separate from the two per-platform flags; nothing in this class combines it with
         * them.
         */
        private String is_force_upgrade;

        public String getAndroid_download_url() {
            return android_download_url;
        }

        public void setAndroid_download_url(String android_download_url) {
            this.android_download_url = android_download_url;
        }

        public String getAndroid_app_update_des() {
            return android_app_update_des;
        }

        public void setAndroid_app_update_des(String android_app_update_des) {
            this.android_app_update_des = android_app_update_des;
        }

        public String getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public String getAndroid_is_force_upgrade() {
            return android_is_force_upgrade;
        }

        public void setAndroid_is_force_upgrade(String android_is_force_upgrade) {
            this.android_is_force_upgrade = android_is_force_upgrade;
        }

        public String getIos_download_url() {
            return ios_download_url;
        }

        public void setIos_download_url(String ios_download_url) {
            this.ios_download_url = ios_download_url;
        }

        public String getIos_app_update_des() {
            return ios_app_update_des;
        }

        public void setIos_app_update_des(String ios_app_update_des) {
            this.ios_app_update_des = ios_app_update_des;
        }

        public String getIos_version() {
            return ios_version;
        }

        public void setIos_version(String ios_version) {
            this.ios_version = ios_version;
        }

        public String getIos_is_force_upgrade() {
            return ios_is_force_upgrade;
        }

        public void setIos_is_force_upgrade(String ios_is_force_upgrade) {
            this.ios_is_force_upgrade = ios_is_force_upgrade;
        }

        public String getIs_force_upgrade() {
            return is_force_upgrade;
        }

        public void setIs_force_upgrade(String is_force_upgrade) {
            this.is_force_upgrade = is_force_upgrade;
        }
    }
}
