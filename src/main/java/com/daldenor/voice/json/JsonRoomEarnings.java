/*
 * Plain holder for one room's earnings row, with no base class and no parse method, filled only
 * through its setters.
 */
package com.daldenor.voice.json;

/**
 * A room with its total and today's earnings. Sent as the data of a JsonData.
 */
public class JsonRoomEarnings {

    private String id;
    private String title;
    private String avatar;
    /**
     * coinNumber and dayCoin are strings as sent, so sums or comparisons need parsing first; "90"
     * is greater than "100" as text.
     */
    private String coinNumber;
    private String dayCoin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(String coinNumber) {
        this.coinNumber = coinNumber;
    }

    public String getDayCoin() {
        return dayCoin;
    }

    public void setDayCoin(String dayCoin) {
        this.dayCoin = dayCoin;
    }
}
