/*
 * Holds a push_url string and builds itself from JSON text, turning any parse exception into an
 * instance with code 0 and the exception message as msg.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestCreateLive extends JsonRequestBase {

    private String push_url;

    public static JsonRequestCreateLive getJsonObj(String json) {
        JsonRequestCreateLive json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestCreateLive.class);
        } catch (Exception et) {
            json_obj = new JsonRequestCreateLive();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }


    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }
}
