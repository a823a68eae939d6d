/*
 * Holds one short video and its owner, filled through setters and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle all twelve
 * fields in the same order and with matching types, because a Parcel stores values by position,
 * not by name. CREATOR is the static entry the platform uses to rebuild single instances and
 * arrays from a Parcel.
 */
package com.daldenor.voice.json;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One short video with its owner. Handed to the player fragment as a Parcelable.
 * is_follow is the like of the video, is_attention the follow of its owner (1 = yes).
 */
public class VideoModelBean implements Parcelable {

    private int id;
    private int uid;
    private String avatar;
    private String user_nickname;
    private String title;
    private String img;
    private String video_url;
    private int follow_num;
    private int is_follow;
    private int is_attention;
    /**
     * Unlike the int flags is_follow and is_attention, is_player and is_talker are strings, so
     * tests on them compare text; a null survives parcelling, since writeString and readString
     * carry null.
     */
    private String is_player;
    private String is_talker;

    /**
     * The no-argument constructor lets code create an empty bean and fill it through the setters;
     * the Parcel constructor alone would not allow that.
     */
    public VideoModelBean() {
    }

    /**
     * Reads in a fixed order: two ints, five strings, three ints, then two strings. If the order
     * differed from writeToParcel, every later value would shift; reading follow_num before
     * video_url, for example, would take a string slot as an int.
     */
    protected VideoModelBean(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        avatar = in.readString();
        user_nickname = in.readString();
        title = in.readString();
        img = in.readString();
        video_url = in.readString();
        follow_num = in.readInt();
        is_follow = in.readInt();
        is_attention = in.readInt();
        is_player = in.readString();
        is_talker = in.readString();
    }

    /**
     * The platform looks up this field by the exact name CREATOR. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<VideoModelBean> CREATOR = new Creator<VideoModelBean>() {
        @Override
        public VideoModelBean createFromParcel(Parcel in) {
            return new VideoModelBean(in);
        }

        @Override
        public VideoModelBean[] newArray(int size) {
            return new VideoModelBean[size];
        }
    };

    /**
     * 0 declares that the parcelled content holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in the Parcel constructor at the
        // same position; otherwise every later field comes back shifted.
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeString(avatar);
        dest.writeString(user_nickname);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(video_url);
        dest.writeInt(follow_num);
        dest.writeInt(is_follow);
        dest.writeInt(is_attention);
        dest.writeString(is_player);
        dest.writeString(is_talker);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    public String getIs_talker() {
        return is_talker;
    }

    public void setIs_talker(String is_talker) {
        this.is_talker = is_talker;
    }
}
