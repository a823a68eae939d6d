/*
 * Adds one is_auth string to JsonRequestBase and keeps it raw, with no conversion to a boolean.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

public class AuthBean extends JsonRequestBase {

    private String is_auth;

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }
}
