/*
 * Holds a push_url string and builds itself from JSON text; getJsonObj swaps any parse exception
 * for an instance with code 0 and the exception text as msg.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestUpdateLiveHeart extends JsonRequestBase {
    private String push_url;

    public static JsonRequestUpdateLiveHeart getJsonObj(String json) {
        JsonRequestUpdateLiveHeart json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestUpdateLiveHeart.class);
        } catch (Exception et) {
            json_obj = new JsonRequestUpdateLiveHeart();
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
