/*
 * Sends one gift request and sends the reply to a listener. The bag flag picks one of two
 * endpoints, and the reply is parsed with Gson: code 1 passes the data on, code 10002 asks for a
 * recharge, and any other code shows the server message. The constants are the values accepted as
 * giftType.
 */
package com.ixnenor.common.newgift;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.newgift.json.LiveGiftToBean;
import com.ixnenor.common.newgift.json.LiveSendGiftBackBean;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SendGiftUtils {

    /**
     * 礼物的类型1：动态2：视频3：私信4：语音房5：视频通话
     */

    public final static String GIFT_TYPE_DYNAMIC = "1";//动态
    public final static String GIFT_TYPE_VIDEO = "2";//视频
    public final static String GIFT_TYPE_PRIVATE_CHAT = "3";//私信
    public final static String GIFT_TYPE_VOICE_ROOM = "4";//语音房
    public final static String GIFT_TYPE_VIDEO_CALL = "5";//视频通话

    public static void toSendGift(String giftType, String to_user_id, String num, String giftId, boolean isMyGift, SendGiftListener sendGiftListener) {
        // For example, isMyGift true sends to the bag-giving endpoint and false sends to the shop
        // endpoint.
        String url = isMyGift ? "/gift_api/send_gift_bag_giving" : "/gift_api/send_gift_giving";

        // giftType is passed through unchanged, together with an empty string in the fourth
        // argument.
        Api.toReSendGift(url, to_user_id, giftType, "", num, giftId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveSendGiftBackBean bean = new Gson().fromJson(s, LiveSendGiftBackBean.class);
                if (bean.getCode() == 1) {
                    sendGiftListener.onSendGiftListener(bean.getData());
                } else if (bean.getCode() == 10002) {
                    sendGiftListener.onSendGiftRechargeLostener();
                } else {
                    // No listener method runs for this code, so the caller gets no callback.
                    ToastUtils.showLong(bean.getMsg());
                }
            }
        });
    }

    /**
     * 送礼物的监听
     */
    public interface SendGiftListener {
        void onSendGiftListener(LiveGiftToBean liveGiftBean);

        void onSendGiftRechargeLostener();
    }

}
