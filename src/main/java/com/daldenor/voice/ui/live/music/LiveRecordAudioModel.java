/*
 * A room recording held as a plain bean that Android can pass between components as a Parcelable;
 * writeToParcel and the Parcel constructor copy its eight fields in one fixed order.
 */
package com.daldenor.voice.ui.live.music;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：房间录音。本地保存的录音 id 为 "-1"、status 为 -1（未上传）；
 * 上传后 status 0 审核通过，1 已上架。addtime 为秒。
 */
public class LiveRecordAudioModel implements Parcelable {
    private String id;
    private String uid;
    private String title;
    private String img;
    private String label;
    private int status;
    private long addtime;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public LiveRecordAudioModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (id, uid, title, img, label,
     * status, addtime, path); adding or moving a field in one method but not the other shifts
     * every later value.
     */
    protected LiveRecordAudioModel(Parcel in) {
        id = in.readString();
        uid = in.readString();
        title = in.readString();
        img = in.readString();
        label = in.readString();
        status = in.readInt();
        addtime = in.readLong();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(label);
        // status goes out as an int and addtime as a long, matching readInt and readLong in the
        // constructor; a type mismatch here would misread every field after it.
        dest.writeInt(status);
        dest.writeLong(addtime);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild a recording from a Parcel and to make typed arrays when a
     * list of recordings is passed.
     */
    public static final Creator<LiveRecordAudioModel> CREATOR = new Creator<LiveRecordAudioModel>() {
        @Override
        public LiveRecordAudioModel createFromParcel(Parcel in) {
            return new LiveRecordAudioModel(in);
        }

        @Override
        public LiveRecordAudioModel[] newArray(int size) {
            return new LiveRecordAudioModel[size];
        }
    };
}
