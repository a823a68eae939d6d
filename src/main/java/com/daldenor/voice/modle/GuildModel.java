/*
 * Holds a guild's name, logo and count, all kept as strings.
 */
package com.daldenor.voice.modle;

/**
 * 说明：公会
 */
public class GuildModel {
    private String name;
    private String logo;
    /**
     * A count held as text; parse it before arithmetic or numeric sorting.
     */
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
