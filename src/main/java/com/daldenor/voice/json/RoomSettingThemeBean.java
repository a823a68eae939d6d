/*
 * Parsed answer listing room themes. Each DataBean has an int id and a name from the answer, plus
 * select, which starts false on each new entry.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class RoomSettingThemeBean extends JsonRequestBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * select is local state for the chosen theme.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * Nothing in the bean limits how many entries have select true at once, so whoever sets
         * one decides whether to clear the others.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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
}
