/*
 * Response body whose data is a list of OTOUserModel entries, added to the fields that
 * JsonRequestBase supplies.
 */
package com.daldenor.voice.oto.json;

import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.OTOUserModel;

import java.util.ArrayList;
import java.util.List;

public class JsonGet1v1UserList extends JsonRequestBase {

    /**
     * Starts as an empty list, so getData is non-null unless setData is given null.
     */
    private List<OTOUserModel> data = new ArrayList<>();

    public List<OTOUserModel> getData() {
        return data;
    }

    public void setData(List<OTOUserModel> data) {
        this.data = data;
    }
}
