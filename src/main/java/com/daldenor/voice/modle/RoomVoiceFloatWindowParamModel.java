/*
 * Bundles values for a voice room (password, room id, image, title, user id, luck and others) and
 * can be sent between Android components as a Parcelable. getRoomId and getUserId fall back to
 * voice_id and voice_uid when the primary fields are null, so either naming can fill the object.
 * Only five of the nine fields go through the Parcel, so luck, voice_id, voice_uid and live_in
 * come back at their defaults after a parcel round trip.
 */
package com.daldenor.voice.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomVoiceFloatWindowParamModel implements Parcelable {
    private String luck;
    private String voice_id;
    private String voice_uid;
    private int live_in;//	是否观看直播

    private String voicePwd;
    private String roomId;
    private String voiceImg;
    private String title;
    private String userId;

    /**
     * Sets six fields; voice_id, voice_uid and live_in stay null or 0, so the getRoomId and
     * getUserId fallbacks then return null if roomId or userId is passed as null.
     */
    public RoomVoiceFloatWindowParamModel(String voicePwd, String roomId, String voiceImg, String title, String userId, String luck) {
        this.voicePwd = voicePwd;
        this.roomId = roomId;
        this.voiceImg = voiceImg;
        this.title = title;
        this.userId = userId;
        this.luck = luck;
    }

    public RoomVoiceFloatWindowParamModel() {

    }

    public String getLuck() {
        return luck;
    }

    public void setLuck(String luck) {
        this.luck = luck;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }

    public String getVoice_uid() {
        return voice_uid;
    }

    public void setVoice_uid(String voice_uid) {
        this.voice_uid = voice_uid;
    }

    public int getLive_in() {
        return live_in;
    }

    public void setLive_in(int live_in) {
        this.live_in = live_in;
    }

    public String getVoicePwd() {
        return voicePwd;
    }

    public void setVoicePwd(String voicePwd) {
        this.voicePwd = voicePwd;
    }

    public String getRoomId() {
        if (roomId == null)
            return voice_id;
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVoiceImg() {
        return voiceImg;
    }

    public void setVoiceImg(String voiceImg) {
        this.voiceImg = voiceImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        if (userId == null)
            return voice_uid;
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes voicePwd, roomId, voiceImg, title and userId in this order; the Parcel
        // constructor and readFromParcel read them back in exactly the same order, so all three
        // must change together.
        dest.writeString(this.voicePwd);
        dest.writeString(this.roomId);
        dest.writeString(this.voiceImg);
        dest.writeString(this.title);
        dest.writeString(this.userId);
    }

    /**
     * Overwrites the five parceled fields of an existing instance and leaves the other four
     * untouched.
     */
    public void readFromParcel(Parcel source) {
        this.voicePwd = source.readString();
        this.roomId = source.readString();
        this.voiceImg = source.readString();
        this.title = source.readString();
        this.userId = source.readString();
    }

    protected RoomVoiceFloatWindowParamModel(Parcel in) {
        this.voicePwd = in.readString();
        this.roomId = in.readString();
        this.voiceImg = in.readString();
        this.title = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<RoomVoiceFloatWindowParamModel> CREATOR = new Creator<RoomVoiceFloatWindowParamModel>() {
        @Override
        public RoomVoiceFloatWindowParamModel createFromParcel(Parcel source) {
            return new RoomVoiceFloatWindowParamModel(source);
        }

        @Override
        public RoomVoiceFloatWindowParamModel[] newArray(int size) {
            return new RoomVoiceFloatWindowParamModel[size];
        }
    };
}
