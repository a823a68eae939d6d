/*
 * Holds a list of ListUserBean as data; it starts as an empty ArrayList, so getData is non-null
 * until setData replaces it.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

public class JsonTantanUerModel extends JsonRequestBase {

    private List<ListUserBean> data = new ArrayList<>();

    public List<ListUserBean> getData() {
        return data;
    }

    public void setData(List<ListUserBean> data) {
        this.data = data;
    }


}
