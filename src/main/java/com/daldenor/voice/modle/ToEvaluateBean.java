/*
 * Holds the list of labels a user can pick when evaluating, each DataBean wrapping one label_name
 * string.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：评价可选的标签
 */
public class ToEvaluateBean extends JsonRequestBase {
    /**
     * data is null until setData runs, so check it before building the label list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String label_name;

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }
}
