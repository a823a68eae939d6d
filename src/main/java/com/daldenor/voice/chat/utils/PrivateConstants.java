package com.daldenor.voice.chat.utils;

/**
 * 此类描述的是：各种信息的配置
 */

public class PrivateConstants {
    /**
     * bugly
     */
    public static final String BUGLY_APPID = "";

    /**
     * 华为推送 app id
     */
    public static final String HW_PUSH_APPID = "";
    /**
     * 华为推送 buzId
     */
    public static final long HW_PUSH_BUZID = 0L;

    /**
     * 小米推送 app id
     */
    public static final String XM_PUSH_APPID = "";
    /**
     * 小米推送 app key
     */
    public static final String XM_PUSH_APPKEY = "";
    /**
     * 小米推送 buzId
     */
    public static final long XM_PUSH_BUZID = 0L;

    /**
     * 魅族推送 app id
     */
    public static final String MZ_PUSH_APPID = "";
    /**
     * 魅族推送 app key
     */
    public static final String MZ_PUSH_APPKEY = "";
    /**
     * 魅族推送 buzId
     */
    public static final long MZ_PUSH_BUZID = 0L;

    /**
     * VIVO推送 app id
     */
    public static final String VIVO_PUSH_APPID = "";
    /**
     * VIVO推送 app key
     */
    public static final String VIVO_PUSH_APPKEY = "";
    /**
     * VIVO推送 buzId
     */
    public static final long VIVO_PUSH_BUZID = 0L;

    /**
     * google push buzId
     */
    public static final long GOOGLE_FCM_PUSH_BUZID = 0L;
}
