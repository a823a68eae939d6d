package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonHandUpCall extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The other party of the call, who is told by IM that it ended.
     */
    public static class DataBean {

        private String to_uid;

        public String getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(String to_uid) {
            this.to_uid = to_uid;
        }
    }
}
