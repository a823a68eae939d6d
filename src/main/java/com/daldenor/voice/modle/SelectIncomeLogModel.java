/*
 * Plain holder for one income log row: the related user, the amount, a description and when it
 * happened.
 */
package com.daldenor.voice.modle;

/**
 * 说明：收益明细
 */
public class SelectIncomeLogModel {
    private String user_id;
    private String user_nickname;
    /**
     * profit is text, so totals across rows need parsing first.
     */
    private String profit;
    private String content;
    /**
     * create_time is a String with no format enforced here, so display it as given or parse it
     * before sorting.
     */
    private String create_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
