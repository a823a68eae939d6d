package com.ixnenor.common.newgift.code.bean;

/**
 * One gift of the gift panel; in the bag, giftnum is how many the user holds.
 */
public class GiftModel {
    private String id;//礼物id
    private String name;//礼物名称
    private String img;//礼物图标
    private String coin;//价格
    private String giftnum;//背包中的数量

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(String giftnum) {
        this.giftnum = giftnum;
    }
}
