package com.http.okhttp.bean;

/**
 * A user level and the icon shown beside chat messages of users at that level; the list comes
 * with the app config (ConfigModel.level_list).
 */
public class LevelIcon {
    private String level_name;
    private String chat_icon;

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getChat_icon() {
        return chat_icon;
    }

    public void setChat_icon(String chat_icon) {
        this.chat_icon = chat_icon;
    }
}
