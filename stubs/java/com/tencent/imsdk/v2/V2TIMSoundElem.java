// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMSoundElem): a voice message: the
// recorded file (the sender's; no upload service stands behind the stand-in) and its length in
// seconds.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    private String path;
    private int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
