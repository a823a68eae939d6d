/*
 * A filter or sort option: id holds the value sent with a request, title the text shown, and
 * select whether it is currently chosen. All three are given to the constructor and can be changed
 * later.
 */
package com.daldenor.voice.peiwan.json;

/**
 * 说明：筛选/排序的一个选项（id 为提交给接口的值）
 */
public class StringsBean {
    private String id;
    private String title;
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

    public StringsBean(String id, String title, boolean select) {
        this.id = id;
        this.title = title;
        this.select = select;
    }
}
