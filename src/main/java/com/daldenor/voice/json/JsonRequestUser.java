/*
 * Parses a user answer into a JsonRequestBase whose data is a UserData. getJsonObj catches any
 * parse exception and returns a new object with code 0, the exception message as msg and data left
 * null.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.daldenor.voice.json.jsonmodle.UserData;
import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestUser extends JsonRequestBase {

    private UserData data;

    public static JsonRequestUser getJsonObj(String json) {
        JsonRequestUser json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestUser.class);
        } catch (Exception et) {
            json_obj = new JsonRequestUser();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }
}
