package com.ixnenor.common.newgift.newanim.anim.model;

/**
 * One gift banner of the gift animation views: the giver, the receiver and the gift. Banners of the
 * same giver and gift in a row are shown as one combo.
 */
public class GiftAnimationModel {
    private String userId;//送礼用户id
    private String userNickname;//送礼用户昵称
    private String userAvatar;//送礼用户头像
    private String toUserId;//收礼用户id
    private String toUserNickname;//收礼用户昵称
    private String giftId;//礼物id
    private String giftName;//礼物名称
    private String giftIcon;//礼物图标
    private int giftNum = 1;//数量

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * Banners with the same key (same giver, receiver and gift) add up into one combo.
     */
    public String getComboKey() {
        return userId + "_" + toUserId + "_" + giftId;
    }
}
