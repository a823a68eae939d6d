/*
 * Holds the occupation list response as DataBean items, each an occupation name plus a client-side
 * selection flag.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：职业列表
 */
public class OccupationBean extends JsonRequestBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String occupation_name;
        /**
         * Defaults to false and is flipped through setSelect, so a picker can mark the chosen
         * entry on the same objects it shows.
         */
        private boolean select;

        public String getOccupation_name() {
            return occupation_name;
        }

        public void setOccupation_name(String occupation_name) {
            this.occupation_name = occupation_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
