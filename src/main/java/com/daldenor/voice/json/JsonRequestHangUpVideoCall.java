/*
 * Adds no fields; getJsonObj parses the inherited status fields and, on any exception, returns a
 * new instance with code 0 and the exception message as msg.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestHangUpVideoCall extends JsonRequestBase {

    public static JsonRequestHangUpVideoCall getJsonObj(String json) {
        JsonRequestHangUpVideoCall json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestHangUpVideoCall.class);
        } catch (Exception et) {
            json_obj = new JsonRequestHangUpVideoCall();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }

}
