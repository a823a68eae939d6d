/*
 * Adds an int is_auth flag to the inherited status fields; it defaults to 0 when never set.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonDoRequestGetUserAuthStatus extends JsonRequestBase {

    /**
     * code : 200
     * msg : success
     * is_auth : 1
     */

    private int is_auth;

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }
}
