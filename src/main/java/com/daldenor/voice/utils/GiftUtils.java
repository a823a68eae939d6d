/*
 * Builds a GiftAnimationModel banner from either of two gift message shapes. Both shapes first
 * copy the sender through setSender, then fill in the receiver and the gift. Where a message
 * leaves a field empty, they fall back to another field. The gift count shown is never below 1.
 */
package com.daldenor.voice.utils;

import android.text.TextUtils;

import com.ixnenor.common.newgift.json.LiveGiftToBean;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.base.UserModel;
import com.daldenor.voice.modle.custommsg.CustomMsgPrivateGift;
import com.daldenor.voice.modle.custommsg.CustomSendGiftMsg;

/**
 * Turns gift messages into the banners of the gift animation views.
 */
public class GiftUtils {

    /** A gift sent in a private chat or on a post / video. */
    public static GiftAnimationModel getGiftModel(CustomMsgPrivateGift msg) {
        GiftAnimationModel model = new GiftAnimationModel();
        // When the message has no sender, the user fields stay unset and the gift's sendId below
        // fills the id.
        setSender(model, msg.getSender());
        LiveGiftToBean gift = msg.getGift();
        if (gift != null) {
            // The gift's sendId is used only when the sender gave no id.
            if (TextUtils.isEmpty(model.getUserId())) {
                model.setUserId(gift.getSendId());
            }
            model.setToUserId(gift.getTo_user_id());
            model.setGiftId(gift.getGift_id());
            model.setGiftName(gift.getGift_name());
            model.setGiftIcon(gift.getGift_icon());
            // A count of 0 or below becomes 1, so the banner always shows at least one gift.
            model.setGiftNum(Math.max(1, StringUtils.toInt(gift.getGift_count())));
        }
        return model;
    }

    /** A gift sent in a voice room. */
    public static GiftAnimationModel getGiftModel(CustomSendGiftMsg msg) {
        GiftAnimationModel model = new GiftAnimationModel();
        setSender(model, msg.getSender());
        // The flat to_user_id and to_user_name fields win; the nested to_user object only fills
        // whichever of them is empty.
        model.setToUserId(msg.getTo_user_id());
        model.setToUserNickname(msg.getTo_user_name());
        if (msg.getTo_user() != null) {
            if (TextUtils.isEmpty(model.getToUserId())) {
                model.setToUserId(userId(msg.getTo_user()));
            }
            if (TextUtils.isEmpty(model.getToUserNickname())) {
                model.setToUserNickname(msg.getTo_user().getUser_nickname());
            }
        }
        model.setGiftId(String.valueOf(msg.getProp_id()));
        model.setGiftName(msg.getGift_name());
        model.setGiftIcon(msg.getIcon());
        // A positive num is used; otherwise the text gift_num is parsed. For example, num 0 with
        // gift_num "5" gives 5, and both 0 gives 1 after the max below.
        int num = msg.getNum() > 0 ? msg.getNum() : StringUtils.toInt(msg.getGift_num());
        model.setGiftNum(Math.max(1, num));
        return model;
    }

    /**
     * A null sender leaves the model untouched, so callers can apply their own fallbacks
     * afterwards.
     */
    private static void setSender(GiftAnimationModel model, UserModel sender) {
        if (sender == null) {
            return;
        }
        model.setUserId(userId(sender));
        model.setUserNickname(sender.getUser_nickname());
        model.setUserAvatar(sender.getAvatar());
    }

    /**
     * Prefers user_id and falls back to id when user_id is empty, because the two user shapes fill
     * different fields.
     */
    private static String userId(UserModel user) {
        return TextUtils.isEmpty(user.getUser_id()) ? user.getId() : user.getUser_id();
    }
}
