package com.ixnenor.common.bean;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

/**
 * An answer whose data is read later by the caller: data stays the parsed JSON value (object or
 * array), and its toString() gives the JSON text again.
 */
public class JsonRequest extends JsonRequestBase {
    private Object data;

    /**
     * A body that can't be parsed gives code 0 with the exception text as msg.
     */
    public static JsonRequest getJsonObj(String json) {
        JsonRequest json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequest.class);
        } catch (Exception et) {
            json_obj = new JsonRequest();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        if (json_obj == null) {
            json_obj = new JsonRequest();
            json_obj.setCode(0);
        }
        return json_obj;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
