// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.transfer.TransferStateListener): told each
// stage an upload reaches.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
