package com.http.okhttp.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Small helpers around the server's answers.
 */
public class ApiUtils {

    /** Whether the server gave an image/file address at all (not empty and not the text "null"). */
    public static boolean isTrueUrl(String url) {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim()) && !"null".equalsIgnoreCase(url.trim());
    }

    /** The answer as a JSON object, to read single fields such as "code" and "msg". */
    public static JSONObject getJsonObj2(String json) {
        return JSON.parseObject(json);
    }
}
