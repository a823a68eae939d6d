// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.transfer.TransferState): the stages of an
// upload.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
