/*
 * One row of an income list, a plain class without JsonRequestBase that arrives as an element of
 * IncomeDataBean.list. Rows with title true act as headers, so a renderer must check isTitle
 * before it reads the amount and nickname fields.
 */
package com.daldenor.voice.json;

/**
 * One income entry. The list also holds month header rows: those have title set and
 * only month filled. buy_type 4 is phrased "nickname + center", others "with nickname".
 */
public class IncomeBean {

    private String user_nickname;
    private String center;
    /**
     * coin and money stay strings as received; no arithmetic is done on them here.
     */
    private String coin;
    private String money;
    /**
     * An int, so a missing buy_type reads as 0 and falls into the non-4 phrasing.
     */
    private int buy_type;
    private String addtime;
    private String month;
    /**
     * Defaults to false, so every row counts as an entry unless setTitle(true) is called on it.
     */
    private boolean title;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(int buy_type) {
        this.buy_type = buy_type;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }
}
