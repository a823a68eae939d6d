/*
 * Keeps a draft of the user's edited profile as JSON under a fixed key in the JsonDataManage
 * store, with a singleton that caches the last UserData and an isSaveed flag. init loads any
 * stored draft into the cache at startup. saveData chooses between a plain insert and a
 * delete-then-insert, depending on that flag. Both paths end in refreshNow, so the cache and the
 * flag always follow the last write. getUserInfo reads the store again on each call rather than
 * returning the cache.
 */
package com.daldenor.voice.manage;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.http.okhttp.greendao.JsonData;
import com.http.okhttp.greendao.JsonDataManage;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.json.jsonmodle.UserData;

public class SaveEditUserInfoData {
    /**
     * 保存用户操作
     */
    public final static String USER_SAVE_EDIT_USER_INFO = "USER_SAVE_EDIT_USER_INFO";

    public static SaveEditUserInfoData instance;


    /**
     * 用户信息
     */
    public UserData editUserData;

    /**
     * 记录是否已保存修改的用户资料
     */
    public boolean isSaveed = false;


    public static SaveEditUserInfoData getInstance() {
        if (instance == null) {
            instance = new SaveEditUserInfoData();
        }
        return instance;
    }

    public static void init(CuckooApplication context) {
        getInstance().initData(context);
    }


    private void initData(CuckooApplication context) {
        JsonData jsonData = JsonDataManage.getInstance().getData(USER_SAVE_EDIT_USER_INFO);
        if (jsonData != null) {
            // A stored draft sets both the cached user and isSaveed = true, so the first saveData
            // after a restart takes the replace path.
            refreshNow(JSON.parseObject(jsonData.getVal(), UserData.class));
        } else {
            isSaveed = false;
        }
    }

    public static void refreshUserConfig(UserData updateUserInfoModel) {
        getInstance().setUserConfig(updateUserInfoModel);
    }

    /**
     * Only place that sets isSaveed to true; every successful load or write passes through it.
     */
    private void refreshNow(UserData updateUserInfoModel) {
        this.editUserData = updateUserInfoModel;
        isSaveed = true;
    }

    public void saveData(UserData user) {
        // Example: with no draft stored, the first call inserts and sets the flag. The second call
        // sees the flag, and setUserConfig deletes the first record before inserting, so one
        // record stays under the key.
        if (isSaveed == true) {
            refreshUserConfig(user);
        } else {
            JsonData jsondata = new JsonData();
            jsondata.setId(null);
            jsondata.setKey(USER_SAVE_EDIT_USER_INFO);
            jsondata.setVal(JSON.toJSONString(user));
            JsonDataManage.getInstance().saveData(jsondata);
            refreshNow(user);
        }
    }

    private void setUserConfig(UserData updateUserInfoModel) {
        // Guarded by the flag so nothing is deleted when the store is known to be empty.
        if (isSaveed == true) {
            JsonDataManage.getInstance().delete(USER_SAVE_EDIT_USER_INFO);
        }
        JsonData jsondata = new JsonData();
        jsondata.setId(null);
        jsondata.setKey(USER_SAVE_EDIT_USER_INFO);
        jsondata.setVal(JSON.toJSONString(updateUserInfoModel));
        JsonDataManage.getInstance().saveData(jsondata);
        refreshNow(updateUserInfoModel);
    }

    /**
     * Clears the flag and the stored record but not editUserData, so the cached object lingers
     * while getUserInfo returns null.
     */
    public void clearData() {
        isSaveed = false;
        JsonDataManage.getInstance().delete(USER_SAVE_EDIT_USER_INFO);

        LogUtils.i("清除修改用户资料用户信息");
    }

    /**
     * Returns null when no draft is stored; otherwise parses the stored JSON and overwrites the
     * cached field with the result.
     */
    public UserData getUserInfo() {
        JsonData jsondata = JsonDataManage.getInstance().getData(USER_SAVE_EDIT_USER_INFO);
        if (jsondata == null) {
            return null;
        }
        editUserData = JSON.parseObject(jsondata.getVal(), UserData.class);
        return editUserData;
    }

    public boolean isSaveed() {
        return isSaveed;
    }

}
