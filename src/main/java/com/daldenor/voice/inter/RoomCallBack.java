/*
 * Collects the actions a voice room UI raises toward its implementer: taking and leaving mic
 * seats, managing other users' seats, muting, kicking, admin and host changes, sending text,
 * at-mentions, emoji and gifs, and audio settings such as volume, effects, voice changing and
 * in-ear monitoring.
 */
package com.daldenor.voice.inter;

import com.http.okhttp.base.UserModel;
import com.daldenor.voice.modle.AddVoiceWheatBean;
import com.daldenor.voice.modle.MicManBean;

public interface RoomCallBack {


    void onRoomCallbackUpMic(boolean isUpMic, int micPosition, boolean isLockMic);

    void onRoomCallbackLeaveMic(int position);

    /**
     * The three overloads share the up/down flag but identify the target differently: as a mic
     * bean with id, name and head strings, as a mic bean with a seat request bean, or as a
     * UserModel with content and room id.
     */
    void onRoomCallbackManagerOtherMic(boolean upMic, MicManBean.ListBean micManBean, String toUserId, String toUserName, String toUserHeard);
    void onRoomCallbackManagerOtherMic(boolean upMic, MicManBean.ListBean micManBean, AddVoiceWheatBean addVoiceWheatBean);
    void onRoomCallbackManagerOtherMic(boolean upMic, String content, UserModel toUserModel, String roomId);

    void onRoomCallbackMuteMe(boolean mute);


    void onRoomCallbackKickOut(String userId);

    void onRoomCallbackClearTicket(String userId);

    void onRoomCallbackOpenRankList(String userId,String nickname);

    void onRoomCallbackSendEmoji(String emojiId,String emojUrl);


    void onRoomCallbackSendGif(String gifUrl);

    void onRoomCallbackSendMsg(String text);

    void onRoomCallbackSendAtMsg(String content,String userId,String userNamekname);

    void onRoomCallbackSetAdmin(boolean setAdmin,String head,String nickname);

    void onRoomCallbackChangeEffectList();

    void onRoomCallbackSetVolume(int volume);

    void onRoomCallbackSetHost(boolean isHostChange,String head,String nickname);

    void onRoomCallbackEnableInEarMonitoring(boolean enable);

    void onRoomCallbackApplyMic(String micPosition);

    void onRoomCallbackCancelApply();

    void onRoomCallbackCanSendMessage(boolean isClick,String text,String roomModel);

    void onRoomCallbackPlayEffect(int volume,String path);
    void onRoomCallbackSetVoiceRever(int changerType);

    void onRoomCallbackSetWheatStatus(int status,String deviceId);


}
