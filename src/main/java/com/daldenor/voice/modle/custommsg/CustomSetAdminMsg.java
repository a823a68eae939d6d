/*
 * Carries two int flags, purview_msg_type and is_admin, and both read 0 until set. No constructor
 * stamps a type code, so the caller must assign it.
 */
package com.daldenor.voice.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

/**
 * 说明：设置/删除房管
 */
public class CustomSetAdminMsg extends CustomMsg {
    private int purview_msg_type;
    private int is_admin;

    public int getPurview_msg_type() {
        return purview_msg_type;
    }

    public void setPurview_msg_type(int purview_msg_type) {
        this.purview_msg_type = purview_msg_type;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }
}
