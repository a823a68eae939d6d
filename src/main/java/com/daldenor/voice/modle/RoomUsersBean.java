/*
 * Wraps one response's room user list as LiveRoomUserBean items; userlist is null until
 * setUserlist runs.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间在线用户列表
 */
public class RoomUsersBean extends JsonRequestBase {
    private List<LiveRoomUserBean> userlist;

    public List<LiveRoomUserBean> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<LiveRoomUserBean> userlist) {
        this.userlist = userlist;
    }
}
