/*
 * The comment list of a post: a JsonRequestBase with a list of DynamicCommonListModel items.
 */
package com.daldenor.voice.dynamic.bean;

import com.daldenor.voice.modle.DynamicCommonListModel;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：动态评论列表
 */
public class JsonRequestDoGetDynamicCommonList extends JsonRequestBase {
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<DynamicCommonListModel> list;

    public List<DynamicCommonListModel> getList() {
        return list;
    }

    public void setList(List<DynamicCommonListModel> list) {
        this.list = list;
    }
}
