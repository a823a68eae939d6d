/*
 * Stores the live-room settings model as a JSON string under one fixed key in the JsonDataManage
 * store, through a lazily created singleton. init reads the store once so the in-memory flag
 * reflects whether a record exists. Each later write goes through refreshUserConfig, which deletes
 * the old record when the flag is set and then saves the new one. Reads never use the flag:
 * getLiveSettingData parses the stored JSON again on each call and caches the result in the public
 * field.
 */
package com.daldenor.voice.manage;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.http.okhttp.greendao.JsonData;
import com.http.okhttp.greendao.JsonDataManage;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.modle.LiveSettingModel;

public class LiveSettingData {
    public static final String LIVE_SETTING_DATA = "LIVE_SETTING_DATA";
    public static LiveSettingData instance;


    /**
     * 用户特殊设置
     */
    public LiveSettingModel liveSettingModel;

    /**
     * True when a record is believed to exist under LIVE_SETTING_DATA; it decides whether
     * setUserConfig deletes before saving.
     */
    private boolean isHasData = false;

    public static LiveSettingData getInstance() {
        if (instance == null) {
            instance = new LiveSettingData();
        }
        return instance;
    }

    public static void init(CuckooApplication context) {
        getInstance().initData(context);
    }


    private void initData(CuckooApplication context) {
        JsonData jsonData = JsonDataManage.getInstance().getData(LIVE_SETTING_DATA);
        if (jsonData != null) {
            LogUtils.d("信息不为空进行初始化状态" + jsonData.getVal());
            // The parsed model is only used to set the flag here; the field is filled later by
            // getLiveSettingData.
            refreshNow(JSON.parseObject(jsonData.getVal(), LiveSettingModel.class));
        } else {
            isHasData = false;
        }
    }

    public static void refreshUserConfig(LiveSettingModel updateUserInfoModel) {
        // The log line calls getEffectList().size(), so both the model and its effect list must be
        // non-null or this throws before anything is saved.
        Log.e("yuliao", "刷新用户操作 " + updateUserInfoModel.getEffectList().size());
        getInstance().setUserConfig(updateUserInfoModel);
    }

    private void refreshNow(LiveSettingModel updateUserInfoModel) {
        isHasData = true;
    }

    private void setUserConfig(LiveSettingModel updateUserInfoModel) {
        // The delete runs before the insert, so after any call through here the key holds the new
        // JSON and the flag is true.
        if (isHasData) {
            JsonDataManage.getInstance().delete(LIVE_SETTING_DATA);
        }
        JsonData jsondata = new JsonData();
        jsondata.setId(null);
        jsondata.setKey(LIVE_SETTING_DATA);
        jsondata.setVal(JSON.toJSONString(updateUserInfoModel));
        JsonDataManage.getInstance().saveData(jsondata);
        refreshNow(updateUserInfoModel);
    }

    /**
     * Resets the flag so the next save skips the delete; the cached liveSettingModel field keeps
     * its old value.
     */
    public void clearData() {
        JsonDataManage.getInstance().delete(LIVE_SETTING_DATA);
        isHasData = false;
    }


    /**
     * 获取保存的直播设置
     */
    public LiveSettingModel getLiveSettingData() {
        // Reading the store on each call means a clearData is seen right away: the method then
        // returns null.
        JsonData jsondata = JsonDataManage.getInstance().getData(LIVE_SETTING_DATA);
        if (jsondata == null) {
            return null;
        }
        liveSettingModel = JSON.parseObject(jsondata.getVal(), LiveSettingModel.class);
        return liveSettingModel;
    }


}
