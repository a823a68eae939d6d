/*
 * Holds one coupon's title and a canUse flag, which is false until set, so a coupon counts as
 * unusable by default.
 */
package com.daldenor.voice.peiwan.json;

/**
 * 说明：优惠券
 */
public class CouponBean {
    private String title;
    private boolean canUse;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }
}
