/*
 * Read-only access to the current live room: its info, its creator and group ids, and whether the
 * user is the creator.
 */
package com.daldenor.voice.base;

import com.daldenor.voice.modle.LiveRoomInfoBean;

public interface ILiveInfo {
    LiveRoomInfoBean getRoomInfo();

    boolean isCreater();

    String getCreaterId();

    String getGroupId();
}
