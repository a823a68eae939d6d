/*
 * Top level of the income answer: JsonRequestBase supplies the status fields, and data is a list
 * of IncomeDataBean groups that stays null if the key is missing.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Income entries grouped by month.
 */
public class IncomeResultBean extends JsonRequestBase {

    private List<IncomeDataBean> data;

    public List<IncomeDataBean> getData() {
        return data;
    }

    public void setData(List<IncomeDataBean> data) {
        this.data = data;
    }
}
