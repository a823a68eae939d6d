package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of the video list request. Only code and msg are read from it; the list
 * itself is parsed again as a VideoNetBean.
 */
public class JsonRequestsVideo extends JsonRequestBase {

    /**
     * Any parse exception is turned into an instance with code 0 and the exception message as msg.
     * Callers check code, not for exceptions.
     */
    public static JsonRequestsVideo getJsonObj(String json) {
        JsonRequestsVideo json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestsVideo.class);
        } catch (Exception et) {
            json_obj = new JsonRequestsVideo();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }
}
