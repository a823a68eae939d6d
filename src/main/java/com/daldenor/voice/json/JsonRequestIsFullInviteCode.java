/*
 * Adds a string is_full to the inherited status fields; it stays null until set.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestIsFullInviteCode extends JsonRequestBase {
    private String is_full;

    public String getIs_full() {
        return is_full;
    }

    public void setIs_full(String is_full) {
        this.is_full = is_full;
    }
}
