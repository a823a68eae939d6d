/*
 * Describes one sound effect and can travel through a Parcel: writeToParcel writes the five
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.daldenor.voice.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：房间音效（assets/effect 中的文件），id 为 RTC 音效编号，filePath 为复制到本地后的路径
 */
public class EffectItemBean implements Parcelable {
    private int id;
    private String name;
    private String img;
    private String fileName;
    private String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public EffectItemBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, an int then four strings; changing either
     * order without the other shifts every later field.
     */
    protected EffectItemBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        img = in.readString();
        fileName = in.readString();
        filePath = in.readString();
    }

    /**
     * Null strings are carried through, since writeString and readString both handle null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(fileName);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android looks up this public static final CREATOR field to rebuild the object; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<EffectItemBean> CREATOR = new Creator<EffectItemBean>() {
        @Override
        public EffectItemBean createFromParcel(Parcel in) {
            return new EffectItemBean(in);
        }

        @Override
        public EffectItemBean[] newArray(int size) {
            return new EffectItemBean[size];
        }
    };
}
