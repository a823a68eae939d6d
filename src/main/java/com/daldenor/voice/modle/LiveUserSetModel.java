/*
 * Pairs a menu title with an int action code, both fixed when the object is built.
 */
package com.daldenor.voice.modle;

/**
 * 说明：房间里对用户的操作菜单项（标题、动作编号）
 */
public class LiveUserSetModel {
    private String title;
    private int action;

    /**
     * The class has no no-arg constructor and no setters, so it is built in code and nothing here
     * changes it afterwards.
     */
    public LiveUserSetModel(String title, int action) {
        this.title = title;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getAction() {
        return action;
    }
}
