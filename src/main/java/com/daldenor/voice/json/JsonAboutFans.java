/*
 * Turns a server answer into a list of AboutAndFans entries, parsed with fastjson.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.daldenor.voice.json.jsonmodle.AboutAndFans;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Follow, fans and friends lists share this answer.
 */
public class JsonAboutFans extends JsonRequestBase {

    private List<AboutAndFans> data;

    public static JsonAboutFans getJsonObj(String json) {
        JsonAboutFans json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonAboutFans.class);
        } catch (Exception et) {
            // A parse failure returns an answer with code 0 and the exception's message instead of
            // throwing; its data stays null, so check the code before reading the list.
            json_obj = new JsonAboutFans();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }

    public List<AboutAndFans> getData() {
        return data;
    }

    public void setData(List<AboutAndFans> data) {
        this.data = data;
    }
}
