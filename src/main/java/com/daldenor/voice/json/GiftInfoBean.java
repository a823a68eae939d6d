/*
 * Bean holding a single giftInfo string, null until set.
 */
package com.daldenor.voice.json;

public class GiftInfoBean {
    private String giftInfo;

    public String getGiftInfo() {
        return giftInfo;
    }
    public void setGiftInfo(String giftInfo) {
        this.giftInfo = giftInfo;
    }
}
