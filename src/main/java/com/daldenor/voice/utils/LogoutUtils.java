package com.daldenor.voice.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.daldenor.voice.ui.common.LoginUtils;

public class LogoutUtils {

    /**
     * 被另一台设备，一处登录
     * @param context context
     * @param code String
     * @param msg String
     */
    public static void doAgainLogin(Context context, String code, String msg) {
        // Shows the server message as a toast, then logs out through LoginUtils.
        ToastUtils.showShort(msg);
        LoginUtils.doLoginOut(context);
    }
}
