/*
 * Wraps a list of CommentBean reviews under data. The list is null until set.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：技能的评价列表
 */
public class CommentsBean extends JsonRequestBase {
    private List<CommentBean> data;

    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }
}
