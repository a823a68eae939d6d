/*
 * Payload for mentioning one user: it holds the target's uid and nickname plus the message text,
 * and the constructor tags every instance with the AT_USER_MSG type code.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;

public class CustomAtUserMsg extends CustomMsg {
    private String at_uid;
    private String at_user_nickname;
    private String msg_content;

    public CustomAtUserMsg() {
        setType(LiveRoomEvent.AT_USER_MSG);
    }

    public String getAt_uid() {
        return at_uid;
    }

    public void setAt_uid(String at_uid) {
        this.at_uid = at_uid;
    }

    public String getAt_user_nickname() {
        return at_user_nickname;
    }

    public void setAt_user_nickname(String at_user_nickname) {
        this.at_user_nickname = at_user_nickname;
    }

    /**
     * Both accessors are overridden, so code that calls getMsg_content through a CustomMsg
     * reference reads this class's own msg_content field.
     */
    @Override
    public String getMsg_content() {
        return msg_content;
    }

    @Override
    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
