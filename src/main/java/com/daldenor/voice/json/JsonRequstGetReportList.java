/*
 * Carries the report reasons next to the base code and message; list is null when the answer has
 * no list key.
 */
package com.daldenor.voice.json;

import com.daldenor.voice.modle.ReportModel;
import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * Report reasons. Parsed through JsonRequestBase.getJsonObj(json, class).
 */
public class JsonRequstGetReportList extends JsonRequestBase {

    private List<ReportModel> list;

    public List<ReportModel> getList() {
        return list;
    }

    public void setList(List<ReportModel> list) {
        this.list = list;
    }
}
