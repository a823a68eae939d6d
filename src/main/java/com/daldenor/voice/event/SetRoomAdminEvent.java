package com.daldenor.voice.event;

/**
 * A room admin was set or removed: is_admin 1 = made admin, 0 = removed.
 */
public class SetRoomAdminEvent {
    private String user_id;
    private int is_admin;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }
}
