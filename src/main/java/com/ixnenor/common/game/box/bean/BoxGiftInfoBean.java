package com.ixnenor.common.game.box.bean;

/**
 * One gift of the blind-box game: a prize won (with the count won), an entry of a box's prize pool
 * or of the user's win history (with the time).
 */
public class BoxGiftInfoBean {
    private String id;//礼物id
    private String name;//礼物名称
    private String img;//礼物图片
    private String coin;//礼物价值
    private int count;//数量
    private String addtime;//中奖时间（秒）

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
