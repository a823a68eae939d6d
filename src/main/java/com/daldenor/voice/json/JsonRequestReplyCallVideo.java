package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer to accepting or refusing a video call: code 1 accepted, 10002 not enough
 * coins, anything else shows msg.
 */
public class JsonRequestReplyCallVideo extends JsonRequestBase {

    /**
     * Any parse exception is turned into an instance with code 0 and the exception message as msg.
     * Callers check code, not for exceptions.
     */
    public static JsonRequestReplyCallVideo getJsonObj(String json) {
        JsonRequestReplyCallVideo json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestReplyCallVideo.class);
        } catch (Exception et) {
            json_obj = new JsonRequestReplyCallVideo();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }
}
