/*
 * Holds a list of recorded audio items with a selected position and a playing flag, and carries
 * them between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR uses that constructor to rebuild
 * instances.
 */
package com.daldenor.voice.ui.live.music;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MusicListBean implements Parcelable {
    /**
     * Starts at -1 until a caller sets a position through the constructor or setSelectPos.
     */
    private int selectPos = -1;

    private boolean isPlaying=false;
    private ArrayList<LiveRecordAudioModel> recordAudioModelList = new ArrayList<>();


    public MusicListBean() {
    }

    public MusicListBean(ArrayList<LiveRecordAudioModel> recordAudioModelList, int selectPos) {
        // Stores the given list itself, not a copy, so the caller's later changes show through;
        // isPlaying keeps its false default.
        this.recordAudioModelList = recordAudioModelList;
        this.selectPos = selectPos;
    }

    protected MusicListBean(Parcel in) {
        selectPos = in.readInt();
        isPlaying = in.readByte() != 0;
        recordAudioModelList = in.createTypedArrayList(LiveRecordAudioModel.CREATOR);
    }

    public static final Creator<MusicListBean> CREATOR = new Creator<MusicListBean>() {
        @Override
        public MusicListBean createFromParcel(Parcel in) {
            return new MusicListBean(in);
        }

        @Override
        public MusicListBean[] newArray(int size) {
            return new MusicListBean[size];
        }
    };

    public ArrayList<LiveRecordAudioModel> getRecordAudioModelList() {
        return recordAudioModelList;
    }

    public void setRecordAudioModelList(ArrayList<LiveRecordAudioModel> recordAudioModelList) {
        this.recordAudioModelList = recordAudioModelList;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order int, byte, typed list must stay in step with the Parcel constructor, or
        // reading misaligns.
        parcel.writeInt(selectPos);
        parcel.writeByte((byte) (isPlaying ? 1 : 0));
        parcel.writeTypedList(recordAudioModelList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
