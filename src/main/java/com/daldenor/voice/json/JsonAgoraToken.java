package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * RTC channel token for joining a voice channel.
 */
public class JsonAgoraToken extends JsonRequestBase {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
