/*
 * A pricing unit option as a plain holder: the unit text and whether it is selected, both given to
 * the constructor and changeable through setters.
 */
package com.daldenor.voice.peiwan.json;

/**
 * 说明：可选的计价单位/价格
 */
public class UnitBean {
    private String unit;
    private boolean select;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public UnitBean(String unit, boolean select) {
        this.unit = unit;
        this.select = select;
    }
}
