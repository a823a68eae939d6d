// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMFileElem): the app only declares fields of
// this elem type; the stand-in never makes one.
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {
}
