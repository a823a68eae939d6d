/*
 * Holds one prize banner message from the egg-smashing game as plain fields with a getter and
 * setter each; nothing is checked or derived.
 */
package com.daldenor.voice.live.bean;

/**
 * 说明：砸蛋中奖飘屏（type 0 与其他类型使用不同的样式）
 */
public class ZadanDanmuEntity {
    /**
     * An int, so a missing type reads 0 and takes the type 0 style.
     */
    private int type;
    private String img;
    private String send_msg;
    /**
     * sum and money are text, so they are shown as given and need parsing for any arithmetic.
     */
    private String sum;
    private String money;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSend_msg() {
        return send_msg;
    }

    public void setSend_msg(String send_msg) {
        this.send_msg = send_msg;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
