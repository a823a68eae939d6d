/*
 * Event carrying an optional platform_name. The no-argument constructor leaves it null, and the
 * other constructor sets it directly.
 */
package com.daldenor.voice.event;

public class OfficialCertificationEvent {
    /*
    * 微信 公众号
    * */
    private String platform_name;

    public OfficialCertificationEvent() {}

    public OfficialCertificationEvent(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }
}
