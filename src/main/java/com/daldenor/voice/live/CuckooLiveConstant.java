/*
 * Holds constants shared by the live-room code. A static initializer reads the media engine's SDK
 * version once, when the class loads. The nested type gives integer codes for custom IM message
 * kinds, and a static map ties most of those codes to the message class used to represent them.
 * Static initializers run in textual order, so the version is set first and the map is created
 * before it is filled.
 */
package com.daldenor.voice.live;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.daldenor.voice.live.bean.CustomLiveGiftMsg;
import com.daldenor.voice.live.bean.CustomLiveMsg;

import io.agora.rtc.RtcEngine;

import java.util.HashMap;

public class CuckooLiveConstant {
    public static final String MEDIA_SDK_VERSION;
    static  {
        String ver;
        // If the version lookup throws, it would abort class initialization and make the class
        // unusable. Catching Throwable, which covers Errors as well as Exceptions, falls back to
        // "undefined" instead.
        try {
            ver = RtcEngine.getSdkVersion();
        } catch (Throwable e) {
            ver = "undefined";
        }
        MEDIA_SDK_VERSION = ver;
    }



    /*======================= IM self define message start ===============================*/

    @SuppressWarnings("unused")
    public static class IMCustomMessageType {
        /**
         * These codes are plain ints from 0x0 to 0x9, and each one is distinct; they are used as
         * keys in mapCustomMsgClass.
         */
        public static final int MSG_TEXT = 0x0;                     // 文本消息
        public static final int MSG_GIFT = 0x1;                     // 礼物消息
        public static final int MSG_DANMU = 0x2;                    // 弹幕消息
        public static final int MSG_EXCUSE = 0x3;
        public static final int MSG_HOST_OUT = 0x4;                 // 主播退出
        public static final int MSG_AUDIENCE_ENTER = 0x5;           // 观众进入
        public static final int MSG_AUDIENCE_OUT = 0x6;             // 观众离开
        public static final int MSG_LIVE_OVER = 0x7;                // 直播结束
        public static final int MSG_LIGHT= 0x8;                     // 点亮消息
        public static final int MSG_ALERT= 0x9;                     // 普通提示
    }

    /**
     * Maps a message type code to the CustomMsg subclass for it. Only MSG_GIFT maps to the gift
     * class, and every other mapped code uses CustomLiveMsg. MSG_EXCUSE and MSG_ALERT are never
     * put, so get() returns null for 0x3 and 0x9.
     */
    public static final HashMap<Integer, Class <? extends CustomMsg>>
            mapCustomMsgClass = new HashMap<>();
    static {
        // The map field's initializer has already run when this block runs, because it appears
        // earlier in the class. Putting the same key twice would silently replace the earlier
        // class.
        mapCustomMsgClass.put(IMCustomMessageType.MSG_TEXT, CustomLiveMsg.class);           // 0x0 常规消息
        mapCustomMsgClass.put(IMCustomMessageType.MSG_DANMU, CustomLiveMsg.class);           // 0x2 弹幕消息
        mapCustomMsgClass.put(IMCustomMessageType.MSG_HOST_OUT, CustomLiveMsg.class);        // 0x4 主播离开
        mapCustomMsgClass.put(IMCustomMessageType.MSG_AUDIENCE_ENTER, CustomLiveMsg.class);  // 0x5 观众进入
        mapCustomMsgClass.put(IMCustomMessageType.MSG_AUDIENCE_OUT, CustomLiveMsg.class);    // 0x6 观众离开
        mapCustomMsgClass.put(IMCustomMessageType.MSG_LIVE_OVER, CustomLiveMsg.class);       // 0x7 直播结束
        mapCustomMsgClass.put(IMCustomMessageType.MSG_GIFT, CustomLiveGiftMsg.class);        // 0x1 礼物消息
        mapCustomMsgClass.put(IMCustomMessageType.MSG_LIGHT, CustomLiveMsg.class);           // 0x8 点亮消息
    }
    /*======================= IM self define message end ===============================*/
}
