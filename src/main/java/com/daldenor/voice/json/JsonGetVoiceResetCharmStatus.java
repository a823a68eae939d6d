/*
 * Wraps a single int under data; because charm_status is an int, an absent key reads as 0, and a
 * caller cannot tell a missing value from a zero that was sent.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonGetVoiceResetCharmStatus extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int charm_status;

        public int getCharm_status() {
            return charm_status;
        }

        public void setCharm_status(int charm_status) {
            this.charm_status = charm_status;
        }
    }
}
