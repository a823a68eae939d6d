/*
 * Adds one int, notice_fans_time, to the inherited code and msg; it stays 0 when never set.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonNoticeFans extends JsonRequestBase {


    /**
     * code : 1
     * msg : 开启后xxxxx
     * notice_fans_time : 0
     */

    private int notice_fans_time;

    public int getNotice_fans_time() {
        return notice_fans_time;
    }

    public void setNotice_fans_time(int notice_fans_time) {
        this.notice_fans_time = notice_fans_time;
    }
}
