/*
 * Fieldless message; the constructor only stamps the literal type code 104.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：管理员打开公屏留言
 */
public class CustomToushiMsg extends CustomMsg {
    public CustomToushiMsg() {
        setType(104);
    }
}
