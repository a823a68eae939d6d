package com.ixnenor.common.event;

/**
 * Posted by a gift page when the user picks a gift: the gift's id and its position on the page
 * that is showing.
 */
public class CuckooSelectGiftEvent {
    private final String giftId;
    private final int selectPos;

    public CuckooSelectGiftEvent(String giftId, int selectPos) {
        this.giftId = giftId;
        this.selectPos = selectPos;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getSelectPos() {
        return selectPos;
    }
}
