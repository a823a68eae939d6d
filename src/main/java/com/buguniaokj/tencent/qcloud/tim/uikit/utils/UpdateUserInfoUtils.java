/*
 * Sends the logged-in user's nickname and avatar URL to the IM service in one profile update.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * Sets the logged-in user's IM profile, which names and pictures the user in the others'
 * conversation lists.
 */
public class UpdateUserInfoUtils {

    private static final String TAG = "UpdateUserInfoUtils";

    /**
     * Both values are set on the profile as given.
     */
    public static void upDataUserInfo(String nickname, String avatar) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickname);
        info.setFaceUrl(avatar);
        // The call returns at once; the outcome only reaches the log, so the caller is never told
        // whether the update failed.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "profile updated: " + nickname);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "profile update failed: " + code + " " + desc);
            }
        });
    }
}
