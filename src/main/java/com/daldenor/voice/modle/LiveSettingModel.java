package com.daldenor.voice.modle;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldenor.voice.live.bean.EffectItemBean;
import com.daldenor.voice.ui.live.music.LiveRecordAudioModel;
import com.daldenor.voice.ui.live.music.LiveSongModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bundles the live-room settings (effects, music play list, recordings and an OtoFilterModel) into
 * one Parcelable so they can travel through a Parcel. writeToParcel and the Parcel constructor
 * must handle the four fields in the same order, because Parcel reads values by position, not by
 * name.
 */
public class LiveSettingModel implements Parcelable {

    /**
     * Starts as an empty list so a newly built instance never returns null from its list getters;
     * the Parcel constructor replaces this list.
     */
    private List<EffectItemBean> effectList = new ArrayList<>();
    //音乐 背景音乐等操作
    private List<LiveSongModel> musicPlayList = new ArrayList<>();
    //录音机工具
    private List<LiveRecordAudioModel> recordAudioModelList = new ArrayList<>();
    //音效
    private OtoFilterModel otoFilterModel;


    public LiveSettingModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes. createTypedArrayList returns null when a null
     * list was written, so the lists can be null after a round trip.
     */
    protected LiveSettingModel(Parcel in) {
        effectList = in.createTypedArrayList(EffectItemBean.CREATOR);
        musicPlayList = in.createTypedArrayList(LiveSongModel.CREATOR);
        recordAudioModelList = in.createTypedArrayList(LiveRecordAudioModel.CREATOR);
        // Passes OtoFilterModel's class loader so readParcelable can find that class when it
        // rebuilds the object.
        otoFilterModel = in.readParcelable(OtoFilterModel.class.getClassLoader());
    }

    public List<EffectItemBean> getEffectList() {
        return effectList;
    }

    public void setEffectList(List<EffectItemBean> effectList) {
        this.effectList = effectList;
    }

    public List<LiveSongModel> getMusicPlayList() {
        return musicPlayList;
    }

    public void setMusicPlayList(List<LiveSongModel> musicPlayList) {
        this.musicPlayList = musicPlayList;
    }

    public List<LiveRecordAudioModel> getRecordAudioModelList() {
        return recordAudioModelList;
    }

    public void setRecordAudioModelList(List<LiveRecordAudioModel> recordAudioModelList) {
        this.recordAudioModelList = recordAudioModelList;
    }

    public OtoFilterModel getOtoFilterModel() {
        return otoFilterModel;
    }

    public void setOtoFilterModel(OtoFilterModel otoFilterModel) {
        this.otoFilterModel = otoFilterModel;
    }

    /**
     * The write order must stay in step with the Parcel constructor; reordering or adding a field
     * on only one side shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(effectList);
        dest.writeTypedList(musicPlayList);
        dest.writeTypedList(recordAudioModelList);
        dest.writeParcelable(otoFilterModel, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel code looks up this static CREATOR to rebuild instances and arrays of them.
     */
    public static final Creator<LiveSettingModel> CREATOR = new Creator<LiveSettingModel>() {
        @Override
        public LiveSettingModel createFromParcel(Parcel in) {
            return new LiveSettingModel(in);
        }

        @Override
        public LiveSettingModel[] newArray(int size) {
            return new LiveSettingModel[size];
        }
    };
}
