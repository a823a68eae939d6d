/*
 * Plain holder for one report reason: its id, title and a selection flag.
 */
package com.daldenor.voice.modle;

/**
 * 说明：举报类型
 */
public class ReportModel {
    private String id;
    private String title;
    /**
     * Client-side choice flag, false by default and changed with setSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
