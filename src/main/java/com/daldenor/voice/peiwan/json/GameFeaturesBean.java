/*
 * Holds one selectable feature value and is used by both FeaturesBean classes. select is false
 * until setSelect is called.
 */
package com.daldenor.voice.peiwan.json;

/**
 * 说明：特色的一个可选值
 */
public class GameFeaturesBean {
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
