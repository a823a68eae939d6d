/*
 * Remembers the last voice room the user entered. The RoomInfoBean is persisted as JSON under a
 * fixed key, while the VoiceRoomData and the room id are kept only in singleton fields. After a
 * process restart, getRoomInfo can still return the stored room, but getRoom_id and getRoomData
 * return null until saveData runs again. clearData resets the fields and removes the stored
 * record.
 */
package com.daldenor.voice.manage;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.http.okhttp.greendao.JsonData;
import com.http.okhttp.greendao.JsonDataManage;
import com.daldenor.voice.modle.RoomInfoBean;
import com.daldenor.voice.ui.live.service.VoiceRoomData;

public class SaveOldRoomData {
    public final static String SAVE_ROOM_INFO = "SAVE_ROOM_INFO";

    public static SaveOldRoomData instance;
    public String room_id;
    public RoomInfoBean roomInfoBean;
    public VoiceRoomData roomdata;

    public static SaveOldRoomData getInstance() {
        if (instance == null) {
            instance = new SaveOldRoomData();
        }
        return instance;
    }
    /**
     * 保存当前房间信息
     *
     * @param roomInfo 房间信息
     * @param roomdata 房间数据信息
     */
    public void saveData(RoomInfoBean roomInfo,
                         VoiceRoomData roomdata

    ) {

        //先查找房间
        JsonData jsonData = JsonDataManage.getInstance().getData(SAVE_ROOM_INFO);
        // Existence is checked in the store rather than with a flag, so an old record is deleted
        // before the new one is saved.
        if (jsonData != null) {
            LogUtils.d("房间信息不为空进行初始化状态" + jsonData.getVal());
            JsonDataManage.getInstance().delete(SAVE_ROOM_INFO);

        } else {
            LogUtils.d("房间信息为空");
        }

        JsonData jsondata = new JsonData();
        jsondata.setId(null);
        jsondata.setKey(SAVE_ROOM_INFO);
        jsondata.setVal(JSON.toJSONString(roomInfo));
        JsonDataManage.getInstance().saveData(jsondata);
        this.roomdata = roomdata;
        // The room id is read from the voice section's user_id, so roomInfo and its getVoice()
        // must be non-null.
        room_id = roomInfo.getVoice().getUser_id();
        roomInfoBean=roomInfo;
    }

    /**
     * 清除保存的房间信息
     */
    public void clearData() {
        // Reset to an empty string, not null, so callers see "" after a clear but null before the
        // first save.
        room_id = "";
        roomdata = null;
        JsonDataManage.getInstance().delete(SAVE_ROOM_INFO);
    }
    /**
     * 获取保存的房间信息
     */
    public RoomInfoBean getRoomInfo() {


        JsonData jsonData = JsonDataManage.getInstance().getData(SAVE_ROOM_INFO);
        if (jsonData != null) {
            // The parsed bean also replaces the cached roomInfoBean field, which clearData leaves
            // untouched.
            roomInfoBean = JSON.parseObject(jsonData.getVal(), RoomInfoBean.class);
            return roomInfoBean;
        }else {
            return  null;
        }


    }



    public String getRoom_id() {
        return room_id;
    }

    public VoiceRoomData getRoomData() {
        return roomdata;
    }
}
