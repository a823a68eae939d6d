/*
 * Keeps a response array under either data or list and turns it into typed objects with fastjson
 * by re-serialising the array to text and parsing it again.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class JsonListDataReturn extends JsonRequestBase {
    private JSONArray list;
    private JSONArray data;

    public JSONArray getList() {
        return list;
    }

    public void setList(JSONArray list) {
        this.list = list;
    }

    public JSONArray getData() {
        return data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }

    /**
     * Reads data only and ignores list, so data must be non-null here.
     */
    public <T> T getFormatData(Class<T> clazz) {
        return JSONArray.parseObject(data.toJSONString(), clazz);
    }

    public <T> List<T> getListFormatData(Class<T> clazz) {
        // Falls back to list only when data is null, so data wins when both are present; with both
        // null, the call fails.
        if (data == null)
            return JSONObject.parseArray(list.toJSONString(), clazz);
        return JSONObject.parseArray(data.toJSONString(), clazz);
    }


}
