// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMFaceElem): a face (sticker)
// message: the face's index and its app-defined data (the app's face name).
package com.tencent.imsdk.v2;

public class V2TIMFaceElem extends V2TIMElem {
    private int index;
    private byte[] data;

    V2TIMFaceElem(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
