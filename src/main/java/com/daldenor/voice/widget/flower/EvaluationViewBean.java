package com.daldenor.voice.widget.flower;

/**
 * 说明：评分控件的一颗星（是否选中）
 */
public class EvaluationViewBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
