package com.ixnenor.common.bean;

import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;

/**
 * Answer of a user's home page: the user's profile in data.
 */
public class JsonRequestTarget extends JsonRequestBase {
    private TargetUserData data;

    public TargetUserData getData() {
        return data;
    }

    public void setData(TargetUserData data) {
        this.data = data;
    }
}
