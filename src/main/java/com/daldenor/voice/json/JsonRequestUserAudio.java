/*
 * Parses a response whose data is a list of LiveRecordAudioModel; getJsonObj does not catch parse
 * exceptions, so they propagate.
 */
package com.daldenor.voice.json;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.base.JsonRequestBase;
import com.daldenor.voice.ui.live.music.LiveRecordAudioModel;

import java.util.List;

public class JsonRequestUserAudio extends JsonRequestBase {
    /**
     * Null rather than empty until setData is called, so check it before iterating.
     */
    private List<LiveRecordAudioModel> data;

    public static JsonRequestUserAudio getJsonObj(String json) {
        return JSON.parseObject(json, JsonRequestUserAudio.class);
    }

    public List<LiveRecordAudioModel> getData() {
        return data;
    }

    public void setData(List<LiveRecordAudioModel> data) {
        this.data = data;
    }
}
