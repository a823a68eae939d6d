/*
 * Holds one selectable tag with two separate selection states.
 */
package com.daldenor.voice.modle;

/**
 * 说明：陪玩/聊天标签；is_selected 为服务器给的已选状态（1 已选），select 为页面上的选中状态
 */
public class LinkPlayLableModel {
    private String id;
    private String name;
    /**
     * Nothing here copies is_selected into select. A page that wants the server's choice
     * preselected must set it itself, for example setSelect(getIs_selected() == 1).
     */
    private int is_selected;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
