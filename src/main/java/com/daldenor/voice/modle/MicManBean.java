/*
 * Carries two lists of the same ListBean type. Both stay null until their setters run. Each
 * entry's status and seat are strings, which tell apart the states an entry can be in.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：麦位管理列表（申请上麦的用户和麦上的用户）
 */
public class MicManBean extends JsonRequestBase {
    private List<ListBean> list;
    /**
     * Uses the same entry type as list, so an entry does not record which list it came from; code
     * that merges the two must track that itself.
     */
    private List<ListBean> wheat_list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getWheat_list() {
        return wheat_list;
    }

    public void setWheat_list(List<ListBean> wheat_list) {
        this.wheat_list = wheat_list;
    }

    public static class ListBean {
        /**
         * location：麦位（从 1 开始）；status："0" 申请中，"1" 已上麦；is_ban_voice："1" 闭麦
         */
        private String user_id;
        private String user_nickname;
        private String avatar;
        /**
         * A seat kept as text. Parse it before using it as an index, because Integer.parseInt
         * throws on null.
         */
        private String location;
        /**
         * Both status and is_ban_voice are strings, so compare them with equals on values such as
         * "1", never with == or as ints.
         */
        private String status;
        private String is_ban_voice;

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

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_ban_voice() {
            return is_ban_voice;
        }

        public void setIs_ban_voice(String is_ban_voice) {
            this.is_ban_voice = is_ban_voice;
        }
    }
}
