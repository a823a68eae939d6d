/*
 * Parses a banner answer into a list of ImageData. getJsonObj catches any parse exception and
 * returns an object with code 0 and the exception message as msg instead.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.daldenor.voice.json.jsonmodle.ImageData;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Banner images of a page.
 */
public class JsonRequestsImage extends JsonRequestBase {

    /**
     * This is null rather than empty when the answer has no data key, so check it before
     * iterating.
     */
    private List<ImageData> data;

    public static JsonRequestsImage getJsonObj(String json) {
        JsonRequestsImage json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestsImage.class);
        } catch (Exception et) {
            json_obj = new JsonRequestsImage();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }

    public List<ImageData> getData() {
        return data;
    }

    public void setData(List<ImageData> data) {
        this.data = data;
    }
}
