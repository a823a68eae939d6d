package com.http.okhttp.bean;

/**
 * One choice of the gift count list (how many of a gift to send at once).
 */
public class GiftCountBean {
    private String sum;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
