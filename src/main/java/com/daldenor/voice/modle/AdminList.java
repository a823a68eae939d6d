/*
 * Holds the admin list as LiveRoomUserBean entries; the list stays null until setList is called,
 * so check it before iterating.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间管理员（主持）列表
 */
public class AdminList extends JsonRequestBase {
    private List<LiveRoomUserBean> list;

    public List<LiveRoomUserBean> getList() {
        return list;
    }

    public void setList(List<LiveRoomUserBean> list) {
        this.list = list;
    }
}
