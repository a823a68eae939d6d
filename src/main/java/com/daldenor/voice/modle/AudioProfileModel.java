/*
 * Holds one reference text as a numeric id, a title and a body, each set and read through plain
 * accessors.
 */
package com.daldenor.voice.modle;

/**
 * 说明：语音介绍的参考文案
 */
public class AudioProfileModel {
    /**
     * An int reads 0 when never set, so an id of 0 cannot be told apart from a missing one.
     */
    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
