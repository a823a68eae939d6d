// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMElem): the base of a message's
// content elements.
package com.tencent.imsdk.v2;

public class V2TIMElem {
}
