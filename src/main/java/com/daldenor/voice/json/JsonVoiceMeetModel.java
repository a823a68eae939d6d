/*
 * Holds a list of VoiceMeetUserInfo as data; it starts as an empty ArrayList, so getData is
 * non-null unless setData passes null.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

public class JsonVoiceMeetModel extends JsonRequestBase{
    private List<VoiceMeetUserInfo> data = new ArrayList<>();

    public List<VoiceMeetUserInfo> getData() {
        return data;
    }

    public void setData(List<VoiceMeetUserInfo> data) {
        this.data = data;
    }

}
