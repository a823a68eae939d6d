/*
 * Handles messages for the open one-to-one chat as a single eagerly built instance. onReceived
 * drops anything that is not a custom message whose JSON "type" is 23 and whose "gift" is a JSON
 * object. It then reads the gift with Gson, fills in a missing sender id from the IM sender, and
 * posts the gift on the default EventBus.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat;

import android.text.TextUtils;

import com.buguniaokj.tencent.qcloud.tim.uikit.event.OtoSvgaEvent;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnenor.common.newgift.json.LiveGiftToBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The open one-to-one chat. A gift that arrives in it (custom type 23, the gift under "gift") is
 * posted as an {@link OtoSvgaEvent} so the screen plays it.
 */
public class C2CChatManagerKit extends ChatManagerKit {

    /** Custom message type of a private-chat gift. */
    public static final int MSG_TYPE_PRIVATE_GIFT = 23;

    /**
     * Built when the class loads; the private constructor means getInstance is the only way to get
     * it.
     */
    private static final C2CChatManagerKit instance = new C2CChatManagerKit();

    public static C2CChatManagerKit getInstance() {
        return instance;
    }

    private C2CChatManagerKit() {
    }

    @Override
    protected boolean isGroup() {
        // Marks this kit as the one-to-one chat, not the group chat.
        return false;
    }

    @Override
    protected void onReceived(MessageInfo info) {
        // Text, image and other non-custom messages stop here.
        if (info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
            return;
        }
        JsonObject json = MessageInfoUtil.parse(info.getCustomData());
        // -1 is the fallback passed for a missing type. It differs from 23, so data that does not
        // parse or has no type is dropped like any other type.
        if (json == null || MessageInfoUtil.getInt(json, "type", -1) != MSG_TYPE_PRIVATE_GIFT) {
            return;
        }
        JsonElement gift = json.get("gift");
        // A gift given as a string, array or null is ignored; Gson reads the bean only from an
        // object.
        if (gift == null || !gift.isJsonObject()) {
            return;
        }
        LiveGiftToBean bean = new Gson().fromJson(gift, LiveGiftToBean.class);
        // When the gift has a null or empty sender id, the id of the IM message's sender is used,
        // so the event always names who sent the gift.
        if (TextUtils.isEmpty(bean.getSendId())) {
            bean.setSendId(info.getFromUser());
        }
        EventBus.getDefault().post(new OtoSvgaEvent(bean));
    }
}
