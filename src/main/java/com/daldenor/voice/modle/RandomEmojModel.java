/*
 * Wraps the result image of a random emoji round in data.url; read it as getData().getUrl() after
 * checking that data is not null.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：随机表情（猜拳、骰子）的结果图片
 */
public class RandomEmojModel extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
