/*
 * Ends the user's previous voice room session using the snapshot kept by SaveOldRoomData, and
 * finds the current user among a room's mic seats. closeOldRoom leaves the RTC channel and then,
 * if a saved room exists, uses findMe and findMeWid to free the user's seat on the server and
 * announce it over IM. After that it quits the room, stops music and wipes the snapshot. isMe
 * compares a user id against the logged-in id from SaveData.
 */
package com.daldenor.voice.ui.common;

import android.text.TextUtils;

import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.manage.SaveOldRoomData;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.modle.RoomInfoBean;
import com.daldenor.voice.modle.WheatTypeBean;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;
import com.daldenor.voice.ui.live.service.MusicManager;
import com.daldenor.voice.ui.live.service.RTCManager;
import com.daldenor.voice.utils.im.IMHelp;

import okhttp3.Call;
import okhttp3.Response;

public class RoomUtils {
    public static void closeOldRoom(RTCManager manager) {
        if (manager != null) {
            manager.leaveChannel();
        }
        String room_id = SaveOldRoomData.getInstance().getRoom_id();
        if (!TextUtils.isEmpty(room_id) && SaveOldRoomData.getInstance().getRoomInfo() != null) {
            //关闭连麦
            if (findMe(SaveOldRoomData.getInstance().getRoomInfo()) != null) {
                Api.leaveMic(SaveOldRoomData.getInstance().getRoomInfo().getVoice().getUser_id(),
                        findMeWid(SaveOldRoomData.getInstance().getRoomInfo()),
                        findMe(SaveOldRoomData.getInstance().getRoomInfo()).getUser_id(), new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                            }
                        });
                IMHelp.sendIM(LiveRoomEvent.meUpMic(false, findMeWid(SaveOldRoomData.getInstance().getRoomInfo()), ""), SaveOldRoomData.getInstance().getRoomInfo().getVoice().getGroup_id());
            }
            // The leave and quit responses are ignored, so the teardown goes on whatever the
            // server replies.
            Api.quitRoom(room_id, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                }
            });
            MusicManager.getInstance().closeMusic();
            // This runs last because every step before it reads the saved room info.
            SaveOldRoomData.getInstance().clearData();
        }
    }

    public static MicWheatBean findMe(RoomInfoBean roomInfoBean) {
        // Null seats are skipped, and the first seat whose user id matches is returned. If the
        // user holds no seat, the result is null.
        for (MicWheatBean evenWheatBean : roomInfoBean.getEven_wheat()) {
            if (evenWheatBean != null) {
                // Appending "" turns the seat's user id into a string so it can be compared with
                // the stored id.
                if (isMe(evenWheatBean.getUser_id() + "")) {
                    return evenWheatBean;
                }
            }
        }

        return null;
    }

    public static String findMeWid(RoomInfoBean roomInfoBean) {
        MicWheatBean microBean = findMe(roomInfoBean);
        // Seat locations start at 1 while the wheat type list starts at 0, so location 3 reads
        // index 2. An empty string stands for "no seat found".
        if (microBean != null && roomInfoBean.getVoice().getWheat_type() != null && roomInfoBean.getVoice().getWheat_type().get(microBean.getLocation() - 1) != null) {
            WheatTypeBean typeBean = roomInfoBean.getVoice().getWheat_type().get(microBean.getLocation() - 1);
            return typeBean.getWheat_id();
        } else {
            return "";
        }

    }

    public static boolean isMe(String userId) {
        return SaveData.getInstance().getId().equals(userId);
    }
}
