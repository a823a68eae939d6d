// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.listener.CosXmlProgressListener): told the
// bytes sent so far of the bytes to send.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
