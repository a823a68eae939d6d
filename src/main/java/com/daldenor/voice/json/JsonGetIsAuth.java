/*
 * Adds an int is_auth to the inherited status fields; it stays 0 when never set.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonGetIsAuth extends JsonRequestBase {

    private int is_auth;

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }
}
