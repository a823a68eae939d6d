package com.daldenor.voice.json;

/**
 * An entry of the room "more" menu: icon resource, label, and the key of the action
 * that the dialog runs for it.
 */
public class LiveRoomMoreBean {

    private int iconRes;
    private String title;
    private String function;

    public LiveRoomMoreBean(int iconRes, String title, String function) {
        this.iconRes = iconRes;
        this.title = title;
        this.function = function;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
