package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer whose data is an object that the caller converts itself.
 */
public class JsonObjDataReturn extends JsonRequestBase {

    private JSONObject data;

    /**
     * Converts the whole data object. Expects data to be set.
     */
    public <T> T getFormatData(Class<T> clazz) {
        return JSON.parseObject(data.toJSONString(), clazz);
    }

    /**
     * Converts the array under key in data. A missing key gives an empty list.
     */
    public <T> List<T> getFromList(String key, Class<T> clazz) {
        JSONArray array = data == null ? null : data.getJSONArray(key);
        if (array == null)
            return new ArrayList<>();
        return JSON.parseArray(array.toJSONString(), clazz);
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
