/*
 * Holds one selected gift's id, name, image, SVGA URL, room_divide_info and count as a mutable
 * bean with a getter and setter per field. Nothing here validates or defaults values, so unset
 * ints read 0 and unset strings read null.
 */
package com.daldenor.voice.ui;

public class CuckooSelectMyGiftEvent {
    private int giftId;
    private String giftname;
    private String gifSvgaUrl;
    private String giftImg;
    private int room_divide_info;
    /**
     * The count is held as a String, not a number, so no numeric range or format is enforced here.
     */
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getRoom_divide_info() {
        return room_divide_info;
    }

    public void setRoom_divide_info(int room_divide_info) {
        this.room_divide_info = room_divide_info;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGifSvgaUrl() {
        return gifSvgaUrl;
    }

    public void setGifSvgaUrl(String gifSvgaUrl) {
        this.gifSvgaUrl = gifSvgaUrl;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }


}
