/*
 * Keeps the state of the room the user is currently in as a singleton: room info, room type,
 * creator id and group id. The creator and group ids are write-once, so exitRoom must clear them
 * before a new room's ids can be stored. Their getters turn null into an empty string. isCreater
 * compares the stored creator id with the user id held by SaveData.
 */
package com.daldenor.voice.base;

import android.text.TextUtils;

import com.http.okhttp.base.SaveData;
import com.daldenor.voice.modle.LiveRoomInfoBean;

import org.xutils.common.util.LogUtil;

public class LiveInformation {

    private static LiveInformation sInstance;
    private LiveRoomInfoBean roomInfo;

    private String mCreaterId;
    private String mGroupId;
    private String room_type;

    /**
     * Double-checked creation: the class lock is taken only while no instance exists yet.
     */
    public static LiveInformation getInstance() {
        if (sInstance == null) {
            synchronized (LiveInformation.class) {
                if (sInstance == null) {
                    sInstance = new LiveInformation();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only the type string "2" counts as a dispatch room, as the setter's note describes.
     */
    public boolean isDispatchRoom() {
        return "2".equals(room_type);
    }

    public void setRoomInfo(LiveRoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public LiveRoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setCreaterId(String createrId) {
        // Ignored once an id is set. For example, setCreaterId("a") followed by setCreaterId("b")
        // keeps "a" until exitRoom.
        if (TextUtils.isEmpty(mCreaterId) && createrId != null) {
            mCreaterId = createrId;
            LogUtil.i("setCreaterId:" + createrId);
        }

    }

    public String getCreaterId() {
        // Stores an empty string in place of null, so callers never receive null.
        if (mCreaterId == null) {
            mCreaterId = "";
        }
        return mCreaterId;
    }

    public boolean isCreater() {
        // An empty creator id never matches, even when the saved user id is also empty.
        if (TextUtils.isEmpty(getCreaterId())) {
            return false;
        }
        return getCreaterId().equals(SaveData.getInstance().getId());

    }

    public String getGroupId() {
        if (mGroupId == null) {
            mGroupId = "";
        }
        return mGroupId;
    }

    public void setGroupId(String mGroupId) {
        // Same write-once rule as setCreaterId: a null or second value is dropped until exitRoom.
        if (TextUtils.isEmpty(this.mGroupId) && mGroupId != null) {
            this.mGroupId = mGroupId;
            LogUtil.i("setGroupId:" + mGroupId);
        }
    }

    public String getRoom_type() {
        return room_type;
    }

    /**
     * 设置房间类型
     *
     * @param room_type 2：派单
     */
    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    /**
     * 退出房间,清空房间信息
     */
    public void exitRoom() {
        // Setting the ids to null lets the write-once setters accept the next room's values.
        mGroupId = null;
        mCreaterId = null;
        roomInfo = null;
        room_type = null;
    }


}
