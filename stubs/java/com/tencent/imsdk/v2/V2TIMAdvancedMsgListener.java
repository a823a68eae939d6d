// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMAdvancedMsgListener): told of each
// message that reaches the logged-in user (one-to-one or in a joined group), on the main thread.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
