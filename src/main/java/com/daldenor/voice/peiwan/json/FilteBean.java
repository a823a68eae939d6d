/*
 * Bundles list filter values that are set once through the constructor. There are no setters, so a
 * changed filter needs a new instance.
 */
package com.daldenor.voice.peiwan.json;

/**
 * 说明：陪玩列表的筛选条件（特色、价格区间、城市）
 */
public class FilteBean {
    private String otherKey;
    private String maxPrice;
    private String minPrice;
    private String city;

    /**
     * Parameter order is max before min: new FilteBean(key, "100", "50", city) gives maxPrice
     * "100" and minPrice "50".
     */
    public FilteBean(String otherKey, String maxPrice, String minPrice, String city) {
        this.otherKey = otherKey;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.city = city;
    }

    public String getOtherKey() {
        return otherKey;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getCity() {
        return city;
    }
}
