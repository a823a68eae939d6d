/*
 * Parses a server answer into a JsonRequestBase whose data is the app's ConfigModel, so a caller
 * learns the outcome from code and msg rather than from a throw.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestConfig extends JsonRequestBase {

    private ConfigModel data;

    public static JsonRequestConfig getJsonObj(String json) {
        JsonRequestConfig json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestConfig.class);
        } catch (Exception et) {
            json_obj = new JsonRequestConfig();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }

    public ConfigModel getData() {
        return data;
    }

    public void setData(ConfigModel data) {
        this.data = data;
    }
}
