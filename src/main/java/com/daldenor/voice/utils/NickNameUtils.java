/*
 * Colours a nickname TextView from a colour string and falls back to "#323232" when the string is
 * null or empty.
 */
package com.daldenor.voice.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

public class NickNameUtils {
    /**
     * 设置昵称的颜色值
     * @param tvNickName 昵称的tv
     * @param nickNameColor 昵称的色值
     */
    public static void setNickNameColor(TextView tvNickName, String nickNameColor) {
        if (nickNameColor != null && !TextUtils.isEmpty(nickNameColor)) {
            // A non-empty string that Color.parseColor cannot read throws IllegalArgumentException
            // instead of falling back.
            tvNickName.setTextColor(Color.parseColor(nickNameColor));
        } else {
            tvNickName.setTextColor(Color.parseColor("#323232"));
        }
    }
}
