/*
 * Adds one int, is_voice_online, to the inherited code and msg; as a primitive it reads 0 whenever
 * it was never set.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonChangeIsOnline extends JsonRequestBase {

    /**
     * code : 1
     * msg : 成功
     * is_voice_online : 0
     */

    private int is_voice_online;

    public int getIs_voice_online() {
        return is_voice_online;
    }

    public void setIs_voice_online(int is_voice_online) {
        this.is_voice_online = is_voice_online;
    }
}
