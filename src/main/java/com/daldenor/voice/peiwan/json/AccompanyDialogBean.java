/*
 * Holds one entry of a selectable dialog list: a display name plus a select flag, which is false
 * until setSelect is called.
 */
package com.daldenor.voice.peiwan.json;

/**
 * 说明：选择弹窗的一项（如接单日期）
 */
public class AccompanyDialogBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
