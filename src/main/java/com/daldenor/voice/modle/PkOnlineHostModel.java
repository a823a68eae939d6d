/*
 * Holds six values for one entry (group and channel ids as strings, lid, id and is_online as ints,
 * and a nickname) with a plain getter and setter each and no other logic.
 */
package com.daldenor.voice.modle;

public class PkOnlineHostModel {

    private String group_id;
    private int lid;
    private String user_nickname;
    private int id;
    /**
     * Kept as an int rather than a boolean; nothing here sets any field, so unset ints read 0 and
     * unset strings read null.
     */
    private int is_online;
    private String channel_id;

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getLid() {
        return lid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getId() {
        return id;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getChannel_id() {
        return channel_id;
    }
}
