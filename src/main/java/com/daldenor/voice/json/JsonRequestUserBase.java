/*
 * Parses a response whose data is a UserModel; getJsonObj has no exception handling, so malformed
 * input throws to the caller, and data stays null until set.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;
import com.http.okhttp.base.UserModel;

public class JsonRequestUserBase extends JsonRequestBase {
    private UserModel data;

    public static JsonRequestUserBase getJsonObj(String json) {
        return JSON.parseObject(json, JsonRequestUserBase.class);
    }


    public void setData(UserModel data) {
        this.data = data;
    }

    public UserModel getData() {
        return data;
    }

}
