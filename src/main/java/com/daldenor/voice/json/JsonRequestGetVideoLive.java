/*
 * Parses a room list into TabLiveListModel items; getJsonObj turns any parse exception into an
 * instance with code 0, the exception message as msg and list left null.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;
import com.daldenor.voice.modle.TabLiveListModel;

import java.util.List;

public class JsonRequestGetVideoLive extends JsonRequestBase {
    /**
     * code : 1
     * msg : 房间列表
     * list : [{}]//房间信息
     */
    private List<TabLiveListModel> list;

    public static JsonRequestGetVideoLive getJsonObj(String json) {
        JsonRequestGetVideoLive json_obj;
        try {
            json_obj = JSON.parseObject(json, JsonRequestGetVideoLive.class);
        } catch (Exception et) {
            json_obj = new JsonRequestGetVideoLive();
            json_obj.setCode(0);
            json_obj.setMsg(et.getMessage());
        }
        return json_obj;
    }

    public List<TabLiveListModel> getList() {
        return list;
    }

    public void setList(List<TabLiveListModel> list) {
        this.list = list;
    }
}
