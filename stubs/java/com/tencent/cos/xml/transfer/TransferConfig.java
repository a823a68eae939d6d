// Stand-in for the Tencent COS SDK (com.tencent.cos.xml.transfer.TransferConfig): transfer settings
// (the defaults; a file is sent in one piece here).
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
