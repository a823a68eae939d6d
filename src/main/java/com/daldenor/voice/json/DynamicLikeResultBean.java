package com.daldenor.voice.json;

import com.daldenor.voice.dynamic.bean.DynamicListModel;
import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of liking a post: the whole updated post, which replaces the shown one.
 */
public class DynamicLikeResultBean extends JsonRequestBase {

    private DynamicListModel data;

    public DynamicListModel getData() {
        return data;
    }

    public void setData(DynamicListModel data) {
        this.data = data;
    }
}
