/*
 * Wraps the server's answer after the blind box's direct payment is switched. Its data holds the
 * new flag as a string, with the values given in the field's comment.
 */
package com.ixnenor.common.game.box.bean;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of switching the blind box's direct payment: the new setting.
 */
public class BoxGameSettBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String game_box_deduction;// 0 未开启  1已开启

        public String getGame_box_deduction() {
            return game_box_deduction;
        }

        public void setGame_box_deduction(String game_box_deduction) {
            this.game_box_deduction = game_box_deduction;
        }
    }
}
