/*
 * Models a list of labelled entries, each with a string id and a label_name, plus a select flag
 * that the interface toggles.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class JsonRequestAnchorSign extends JsonRequestBase {

    /**
     * Null when data is absent; each parse builds new entries, so select flags set on an earlier
     * list are not carried over.
     */
    private List<AnchorSignBean> data;

    public List<AnchorSignBean> getData() {
        return data;
    }

    public void setData(List<AnchorSignBean> data) {
        this.data = data;
    }

    /**
     * select is local state for the chosen entry; the server does not send it.
     */
    public static class AnchorSignBean {

        private String id;
        private String label_name;
        /**
         * Starts false on every parsed entry, and setSelect changes only that one object.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
