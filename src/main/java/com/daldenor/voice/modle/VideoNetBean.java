/*
 * Wraps a short-video list response as VideoModelBean items in data, which is null until setData
 * runs.
 */
package com.daldenor.voice.modle;

import com.daldenor.voice.json.VideoModelBean;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：小视频列表
 */
public class VideoNetBean extends JsonRequestBase {
    private List<VideoModelBean> data;

    public List<VideoModelBean> getData() {
        return data;
    }

    public void setData(List<VideoModelBean> data) {
        this.data = data;
    }
}
