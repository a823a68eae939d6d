/*
 * Wraps the verification guide payload: data carries a single demo_img string, which is null when
 * never set.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：游戏认证说明（示例图）
 */
public class GameInfoBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String demo_img;

        public String getDemo_img() {
            return demo_img;
        }

        public void setDemo_img(String demo_img) {
            this.demo_img = demo_img;
        }
    }
}
