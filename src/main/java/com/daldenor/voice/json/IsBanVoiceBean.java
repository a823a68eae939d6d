/*
 * Wraps a single string flag under data, with status fields inherited from JsonRequestBase.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class IsBanVoiceBean extends JsonRequestBase {

    private IsBanVoiceDataBean data;

    public IsBanVoiceDataBean getData() {
        return data;
    }

    public void setData(IsBanVoiceDataBean data) {
        this.data = data;
    }

    /**
     * "1" when the user may not speak.
     */
    public static class IsBanVoiceDataBean {

        /**
         * A string, so test it with equals on the text; a missing key leaves it null, and an
         * equals test against a literal then gives false.
         */
        private String is_ban_voice;

        public String getIs_ban_voice() {
            return is_ban_voice;
        }

        public void setIs_ban_voice(String is_ban_voice) {
            this.is_ban_voice = is_ban_voice;
        }
    }
}
