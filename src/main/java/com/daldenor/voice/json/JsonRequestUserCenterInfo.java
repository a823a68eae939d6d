/*
 * Holds a UserCenterData object and builds itself from JSON text; when parsing fails, getJsonObj
 * returns an instance with code 0 and the exception message instead of throwing.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;
import com.daldenor.voice.json.jsonmodle.UserCenterData;

public class JsonRequestUserCenterInfo extends JsonRequestBase {

    private UserCenterData data;

    public static JsonRequestUserCenterInfo getJsonObj(String json) {
        JsonRequestUserCenterInfo json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestUserCenterInfo.class);
        } catch (Exception et) {
            json_obj = new JsonRequestUserCenterInfo();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }

    public UserCenterData getData() {
        return data;
    }

    public void setData(UserCenterData data) {
        this.data = data;
    }
}
