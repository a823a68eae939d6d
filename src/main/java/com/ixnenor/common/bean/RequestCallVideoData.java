package com.ixnenor.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The call a one-to-one call invitation is about: the RTC channel both sides join. It travels in
 * the call IM message and in the call screens' intents.
 */
public class RequestCallVideoData implements Parcelable {
    private String channel_id;

    public RequestCallVideoData() {
    }

    protected RequestCallVideoData(Parcel in) {
        channel_id = in.readString();
    }

    public static final Creator<RequestCallVideoData> CREATOR = new Creator<RequestCallVideoData>() {
        @Override
        public RequestCallVideoData createFromParcel(Parcel in) {
            return new RequestCallVideoData(in);
        }

        @Override
        public RequestCallVideoData[] newArray(int size) {
            return new RequestCallVideoData[size];
        }
    };

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel_id);
    }
}
