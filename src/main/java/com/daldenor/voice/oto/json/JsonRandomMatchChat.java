/*
 * Response body whose data is a single OTOUserModel, added to the fields that JsonRequestBase
 * supplies.
 */
package com.daldenor.voice.oto.json;

import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.OTOUserModel;

public class JsonRandomMatchChat extends JsonRequestBase {


    public OTOUserModel getData() {
        return data;
    }

    public void setData(OTOUserModel data) {
        this.data = data;
    }

    /**
     * Null until setData runs, since no default is given.
     */
    private OTOUserModel data;


}
