/*
 * Parsed answer listing payment ways: the base class gives code and msg, and data is a list of
 * entries. Each entry has an id, a display name in pay_name and an icon, all kept as strings.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class RechangePayWayBean extends JsonRequestBase {

    private List<dataBean> data;

    public List<dataBean> getData() {
        return data;
    }

    public void setData(List<dataBean> data) {
        this.data = data;
    }

    /**
     * dataBean starts with a lower-case letter but is an ordinary static nested class, built
     * through its implicit no-argument constructor and its setters.
     */
    public static class dataBean {

        private String id;
        private String pay_name;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
