// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMSendCallback): the result of a
// send, with progress for uploads (the stand-in has none to report: nothing is uploaded).
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
