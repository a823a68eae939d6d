/*
 * Pairs a UserModel with a channel name and a string so the three can be passed between Android
 * components as one Parcelable. The nested UserModel is written with writeParcelable and read back
 * with UserModel's class loader, and both strings follow it in a fixed order.
 */
package com.daldenor.voice.modle;

import android.os.Parcel;
import android.os.Parcelable;

import com.http.okhttp.base.UserModel;

public class UserChatData implements Parcelable {
    private UserModel userModel;
    private String channelName;
    private String str;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public UserChatData() {

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The UserModel goes first and the two strings after it; the Parcel constructor reads them
        // in this same order.
        dest.writeParcelable(this.userModel, flags);
        dest.writeString(this.channelName);
        dest.writeString(this.str);
    }

    protected UserChatData(Parcel in) {
        // UserModel's own class loader is passed so the nested Parcelable can be rebuilt; a null
        // userModel written above comes back as null.
        this.userModel = in.readParcelable(UserModel.class.getClassLoader());
        this.channelName = in.readString();
        this.str = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserChatData> CREATOR = new Creator<UserChatData>() {
        @Override
        public UserChatData createFromParcel(Parcel source) {
            return new UserChatData(source);
        }

        @Override
        public UserChatData[] newArray(int size) {
            return new UserChatData[size];
        }
    };
}
