/*
 * Groups income rows under one time string. IncomeResultBean holds a list of these groups, and
 * each IncomeBean list may include header rows flagged by isTitle.
 */
package com.daldenor.voice.json;

import java.util.List;

/**
 * The income entries of one month (time).
 */
public class IncomeDataBean {

    private String time;
    private List<IncomeBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<IncomeBean> getList() {
        return list;
    }

    public void setList(List<IncomeBean> list) {
        this.list = list;
    }
}
