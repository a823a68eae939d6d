/*
 * Holds the mic queue answer of a voice room: the waiting users in list and the current user's own
 * state in voice_status. Because voice_status is kept as a string, it must be matched against the
 * quoted values of the class comment as text, not as numbers.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：排麦列表；voice_status："0" 未申请，"1" 排队中，"2" 已在麦上
 */
public class WaitMicBean extends JsonRequestBase {
    /**
     * This is null when the answer has no list key. Each ListBean is filled from the matching
     * snake_case keys through its setters.
     */
    private List<ListBean> list;
    private String voice_status;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(String voice_status) {
        this.voice_status = voice_status;
    }

    public static class ListBean {
        private String user_id;
        private String user_nickname;
        private String avatar;
        /**
         * This is an int, so a missing is_vip key reads as 0, the same as an explicit 0.
         */
        private int is_vip;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
