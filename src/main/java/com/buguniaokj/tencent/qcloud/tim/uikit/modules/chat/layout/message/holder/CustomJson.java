package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

/**
 * The routing part of a custom message's JSON: its {@code type}.
 */
public class CustomJson {

    private int type;

    public int getType() {
        return type;
    }
}
