/*
 * Turns a Tencent IM V2 message carrying a custom JSON element into a typed CustomMsg and
 * broadcasts it. The constructor stores the message through setTimMessage, which runs readElement
 * and then parseCustomElem. Parsing reads the numeric type from the JSON and looks it up first in
 * LiveRoomEvent's voice-live table, then in this class's own table. The model is built with
 * parseToModel. Depending on the type, the model is then filled from the message's elements or
 * wrapped in an event and posted through EventBus or BGEventManage, and isReadLocal limits which
 * history messages are handled.
 */
package com.daldenor.voice.modle.custommsg;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.ICustomMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.CustomJson;
import com.google.gson.Gson;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.event.EImOnAllMessage;
import com.daldenor.voice.event.EImOnNewMessages;
import com.daldenor.voice.event.EImOnPrivateMessage;
import com.daldenor.voice.event.EImVideoCallEndMessages;
import com.daldenor.voice.event.EImVideoCallMessages;
import com.daldenor.voice.msg.CustomHandUP1v1Chat;
import com.daldenor.voice.msg.CustomRequest1v1Chat;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.live.music.SDCollectionUtil;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;
import com.daldenor.voice.utils.BGEventManage;
import com.daldenor.voice.utils.Utils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TIMMsgModel extends MsgModel {

    /**
     * Maps the JSON type code to the model class that parseToModel builds; a type with no entry
     * here and none in the voice-live table is dropped by parseCustomElem. Constant keys share one
     * key space with the literal ones, and a later put overwrites an earlier one with an equal
     * key.
     */
    public static final HashMap<Integer, Class<? extends ICustomMsg>> mapCustomMsgClass;

    static {
        mapCustomMsgClass = new HashMap<>();
        mapCustomMsgClass.put(0, CustomMsgText.class);//普通文本消息
        mapCustomMsgClass.put(LiveRoomEvent.SYS_MSG, CustomSysMsg.class);//系统消息
        mapCustomMsgClass.put(24, CustomMsgPrivatePhoto.class);//私密照片消息
        mapCustomMsgClass.put(C2CChatManagerKit.MSG_TYPE_PRIVATE_GIFT, CustomMsgPrivateGift.class);//私聊礼物消息
        mapCustomMsgClass.put(95, CustomMsgVideoCall.class);//视频通话消息
        mapCustomMsgClass.put(96, CustomMsgVideoCallEnd.class);//视频通话结束消息
        mapCustomMsgClass.put(25, CustomMsgCloseVideo.class);//关闭视频消息
        mapCustomMsgClass.put(777, CustomMsgAllGift.class);//全員禮物
        mapCustomMsgClass.put(778, CustomMsgOpenVip.class);//開通會員
        mapCustomMsgClass.put(LiveRoomEvent.MSG_GAME_DRAW, CustomMsgGameDraw.class);
        mapCustomMsgClass.put(222, CustomMsgFansNotice.class);
        mapCustomMsgClass.put(93, CustomRequest1v1Chat.class);
        mapCustomMsgClass.put(94, CustomHandUP1v1Chat.class);
        mapCustomMsgClass.put(101, CustomMsgImage.class);

    }

    /**
     * The wrapped message; every parse reads its custom element from this field, so it must be set
     * before parseCustomElem or parseToModel runs.
     */
    private V2TIMMessage timMessage;
    private boolean isReadLocal; //是否是本地数据，或者历史数据
    private V2TIMTextElem timTextElem;
    private V2TIMImageElem timImageElem;
    private V2TIMSoundElem timSoundElem;
    private V2TIMVideoElem timVideoElem;
    private V2TIMFaceElem timFaceElem;
    private V2TIMGroupTipsElem timGroupTipsElem;
    private V2TIMFileElem timFileElem;
    private V2TIMLocationElem timLocationElem;

    private boolean printLog = true;

    public boolean isReadLocal() {
        return isReadLocal;
    }

    public void setReadLocal(boolean readLocal) {
        isReadLocal = readLocal;
    }

    /**
     * The parse runs inside this constructor, before setReadLocal can be called, so isReadLocal is
     * still false for it; a history flag only takes effect if setTimMessage is called again
     * afterwards.
     */
    public TIMMsgModel(V2TIMMessage timMessage, boolean printLog) {
        this.printLog = printLog;
        setTimMessage(timMessage);
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /**
     * 赋值timMessage(类)
     *
     * @param timMessage
     */
    @Override
    public void setTimMessage(V2TIMMessage timMessage) {
        // Assigned first because readElement and parseCustomElem read the message from the field
        // rather than from a parameter.
        this.timMessage = timMessage;
        // 读取timMessage中的数据
        readElement();
        parseCustomElem();
    }

    /**
     * 解析自定义对象（类型工厂 自定会员消息文本、礼物文件、图片）
     */
    private void parseCustomElem() {
        // Expects a custom element whose data is JSON with an integer type field, for example
        // {"type":95,...}.
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        byte[] data = customElem.getData();
        String s = new String(data);
        Gson gson = new Gson();
        // Gson is used here only to read the type; the full model is later built from the same
        // bytes by fastjson in parseToModel.
        CustomJson customJson = gson.fromJson(s, CustomJson.class);
        int type = customJson.getType();
        LogUtils.i("setReadMessage " + type);
        // For history messages only types 0, 1, 41 and 101 go on; any other type returns here
        // without posting anything.
        if (isReadLocal) {
            if (type == 1 || type == 0 || type == 101 || type == 41) {

            } else {
                return;
            }
        }
        // The group ID is recorded as the conversation peer before any model is built, so it is
        // set even when the type later turns out to be unknown.
        setConversationPeer(timMessage.getGroupID());

        //语音直播
        Class customMsgClass = LiveRoomEvent.mapCustomVoiceLiveMsgClass.get(type);
        // The voice-live table takes priority: a hit is parsed, stored and posted as
        // EImOnNewMessages, and processing stops unless the model's type is MSG_GAME_DRAW, which
        // falls through so the same bytes are parsed again below and also posted to BGEventManage.
        if (customMsgClass != null) {
            CustomMsg customMsg = parseToModel(customMsgClass);
            // A null model means the JSON could not be mapped onto that class, so nothing is
            // stored or posted.
            if (customMsg == null) {
                return;
            }
            setCustomMsg(customMsg);
            EImOnNewMessages messages = new EImOnNewMessages();
            messages.msg = this;
            messages.isReadLocal = isReadLocal;
            EventBus.getDefault().post(messages);
            if (customMsg.getType() != LiveRoomEvent.MSG_GAME_DRAW) {
                return;
            }
        }
        Class aClass = mapCustomMsgClass.get(type);
        // Unknown types return before the trailing history event, so they produce no further
        // event.
        if (aClass == null) return;
        //创建CustomMsg对象（Json转对象）
        CustomMsg customMsg = parseToModel(aClass);
        // customMsg is null when parseToModel swallowed a parse error, and it is stored as is.
        setCustomMsg(customMsg);

        //分别进行不同的数据封装（文本、文件、图片）
        switch (type) {
            case 0:
                //文字消息
                CustomMsgText customMsgText = (CustomMsgText) getCustomMsgReal();
                // Text from the message's text element, when one was read, replaces whatever text
                // the JSON carried.
                if (timTextElem != null) {
                    customMsgText.setText(timTextElem.getText());
                }
                break;
            case C2CChatManagerKit.MSG_TYPE_PRIVATE_GIFT:
                CustomMsgPrivateGift customMsgGiftMsg = (CustomMsgPrivateGift) customMsg;
                EImOnPrivateMessage privateMessage = new EImOnPrivateMessage();
                privateMessage.customMsgPrivateGift = customMsgGiftMsg;
                BGEventManage.post(privateMessage);
                break;
            case LiveRoomEvent.MSG_GAME_DRAW:
                //PK游戏
                CustomMsgGameDraw customMsgGameDraw = (CustomMsgGameDraw) customMsg;
                EImOnAllMessage allMessage = new EImOnAllMessage();
                allMessage.msg = customMsgGameDraw;
                BGEventManage.post(allMessage);
                break;
            // A 1v1 chat request marks the message read. If the app is in the background, it shows
            // a toast and launches MainActivity through a PendingIntent before the event goes out.
            case 93:
                setMessageRead();
                final CustomRequest1v1Chat customRequest1v1Chat = (CustomRequest1v1Chat) customMsg;
                if (Utils.isBackground()) {
                    ToastUtils.showLong(CuckooApplication.getStringStr(R.string.open_bacground_permission) + "！");
                    Intent intent = new Intent(CuckooApplication.getInstances(), MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pi = PendingIntent.getActivity(CuckooApplication.getInstances(), 0, intent, 0);
                    try {
                        pi.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
                // new Handler() binds to the calling thread's Looper, so this branch must run on a
                // thread that has one. The event is posted 500 ms after the launch request above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final EImOnAllMessage allMessage = new EImOnAllMessage();
                        allMessage.msg = customRequest1v1Chat;
                        BGEventManage.post(allMessage);
                    }
                }, 500);
                break;
            case 94:
                final CustomHandUP1v1Chat customHandUP1v1Chat = (CustomHandUP1v1Chat) customMsg;
                final EImOnAllMessage allMessage1 = new EImOnAllMessage();
                allMessage1.msg = customHandUP1v1Chat;
                BGEventManage.post(allMessage1);
                break;
            // A video call invitation takes the same background-launch and delayed-post steps as
            // type 93, but posts EImVideoCallMessages instead.
            case 95:
                setMessageRead();
                final CustomMsgVideoCall customMsgVideoCall = (CustomMsgVideoCall) customMsg;
                if (Utils.isBackground()) {
                    ToastUtils.showLong(CuckooApplication.getStringStr(R.string.open_bacground_permission) + "！");
                    Intent intent = new Intent(CuckooApplication.getInstances(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pi = PendingIntent.getActivity(CuckooApplication.getInstances(), 0, intent, 0);
                    try {
                        pi.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }

                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final EImVideoCallMessages imVideoCallMessages = new EImVideoCallMessages();
                        imVideoCallMessages.msg = customMsgVideoCall;
                        BGEventManage.post(imVideoCallMessages);
                    }
                }, 500);
                break;
            // A call end is posted at once, with no background check and no delay.
            case 96:
                final CustomMsgVideoCallEnd videoCallEnd = (CustomMsgVideoCallEnd) customMsg;
                setMessageRead();
                final EImVideoCallEndMessages videoCallEndMessages = new EImVideoCallEndMessages();
                videoCallEndMessages.msg = videoCallEnd;
                BGEventManage.post(videoCallEndMessages);
                break;
            case 101:
                //图片消息
                CustomMsgImage customMsgReal = (CustomMsgImage) getCustomMsgReal();
                if (customMsgReal != null && timImageElem != null) {
                    List<V2TIMImageElem.V2TIMImage> images = timImageElem.getImageList();
                    // Only the first entry of the image list supplies the URL; an empty list
                    // leaves the URL as parsed from the JSON.
                    if (SDCollectionUtil.isEmpty(images) == false) {
                        V2TIMImageElem.V2TIMImage image = images.get(0);
                        String src = image.getUrl();
                        LogUtils.d("CustomMsgImage  url：" + src);
                        customMsgReal.setUrl(src);
                    }
                }
                break;
            // System messages need no handling beyond storing the model above.
            case LiveRoomEvent.SYS_MSG:
                break;
            case 777:
                //全服务消息-开启全服礼物
                CustomMsgAllGift customMsgAllGift = (CustomMsgAllGift) customMsg;
                final EImOnAllMessage allMessage2 = new EImOnAllMessage();
                allMessage2.msg = customMsgAllGift;
                BGEventManage.post(allMessage2);
                break;
            case 778:
                //全服务消息-开通会员成功
                CustomMsgOpenVip customMsgOpenVip = (CustomMsgOpenVip) customMsg;
                final EImOnAllMessage allMessage3 = new EImOnAllMessage();
                allMessage3.msg = customMsgOpenVip;
                BGEventManage.post(allMessage3);
                break;
            case 222:
                //通知开通粉丝牌
                CustomMsgFansNotice customMsgFansNotice = (CustomMsgFansNotice) customMsg;
                final EImOnAllMessage allMessage4 = new EImOnAllMessage();
                allMessage4.msg = customMsgFansNotice;
                BGEventManage.post(allMessage4);
                break;
            // The cast needs the class registered for this type to be CustomRoomGameMsg, or it
            // throws ClassCastException.
            case LiveRoomEvent.GAME_MSG:
                //游戏状态修改
                CustomRoomGameMsg customRoomGameMsg = (CustomRoomGameMsg) customMsg;
                final EImOnAllMessage allMessage5 = new EImOnAllMessage();
                allMessage5.msg = customRoomGameMsg;
                BGEventManage.post(allMessage5);
                break;
        }
        // History messages are announced here, after the enrichment above, so listeners see the
        // filled-in text or image URL. Live messages that reach this point get no EImOnNewMessages
        // here.
        if (isReadLocal) {
            final EImOnNewMessages messages = new EImOnNewMessages();
            messages.msg = this;
            messages.isReadLocal = isReadLocal;
            EventBus.getDefault().post(messages);
        }
    }

    /**
     * Decodes the custom element as UTF-8 and lets fastjson map it onto the given class. Any
     * exception, including a missing element or bad JSON, is swallowed and yields null, so callers
     * must check for null.
     */
    public <T extends CustomMsg> T parseToModel(Class<T> aClass) {
        T model = null;
        try {
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            byte[] data = customElem.getData();
            String jsonString = new String(data, "UTF-8");
            model = JSON.parseObject(jsonString, aClass);
        } catch (Exception e) {
        }
        return model;
    }

    private void readElement() {

    }

    @Override
    public void remove() {

    }

    private void setMessageRead() {
    }

}
