// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMOfflinePushInfo): the offline push
// settings of a send. The app always passes null; there is no push service behind the stand-in.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
