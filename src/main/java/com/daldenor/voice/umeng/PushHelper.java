/*
 * Sets up push messaging with the Umeng push SDK and turns notification clicks into app actions.
 * preInit configures the ACCS connection and Umeng pre-initialization, and runs init at once in
 * non-main processes; in the main process it leaves init to the caller. init completes Umeng
 * setup, installs message and click handlers through pushAdvancedFunction, and registers the
 * device. In the main process, init also registers the vendor push channels. A launch-app click
 * whose custom payload parses as a video call request sends a reply to the server and, on an ok
 * answer, opens a one-to-one voice room; a custom-action click with action 12 opens MainActivity.
 */
package com.daldenor.voice.umeng;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestVideoCall;
import com.ixnenor.common.bean.OTOUserModel;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.msg.CustomRequest1v1Chat;
import com.daldenor.voice.oto.activity.VoiceLineActivity;
import com.daldenor.voice.oto.model.CallInfo;
import com.daldenor.voice.ui.MainActivity;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import okhttp3.Call;
import okhttp3.Response;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    private static final String TAG = PushHelper.class.getSimpleName();
    /**
     * Holds the token reported to the registration callback in init. Only that callback writes it.
     */
    private static String deviceToken;

    public static void preInit(final Context context) {
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the Umeng app key with an "umeng:" prefix. The secret is the
            // message secret from resources.
            builder.setAppKey("umeng:" + context.getResources().getString(R.string.umeng_appkey));
            builder.setAppSecret(context.getResources().getString(R.string.umeng_message_secret));
            // This tag must match the one passed to setAccsConfigTag below, which selects this
            // configuration.
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.preInit(context, context.getResources().getString(R.string.umeng_appkey), "buguniao");
        // Non-main processes are fully initialized here. The main process returns after
        // pre-initialization and needs a separate init call.
        if (!isMainProcess(context)) {
            init(context);
        }
    }

    public static void init(Context context) {
        // Uses the same app key and channel string as preInit, plus the phone device type and the
        // message secret.
        UMConfigure.init(context, context.getResources().getString(R.string.umeng_appkey), "buguniao", UMConfigure.DEVICE_TYPE_PHONE, context.getResources().getString(R.string.umeng_message_secret));
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Handlers are installed before register is called. pushAdvancedFunction also calls
        // register, with its own callback that sets the alias.
        pushAdvancedFunction(context);
        mPushAgent.setResourcePackageName("com.daldenor.voice");

        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "deviceToken --> " + deviceToken);
                // PushHelper.deviceToken stays null until registration succeeds.
                PushHelper.deviceToken = deviceToken;
            }

            @Override
            public void onFailure(String code, String desc) {
                Log.e(TAG, "register failure：--> code:" + code + ",desc:" + desc);
            }
        });

        // Vendor push channels are registered only in the main process.
        if (isMainProcess(context)) {
            registerDeviceChannel(context);
        }
    }

    /**
     * 注册设备渠道推送
     *
     * @param context
     */
    private static void registerDeviceChannel(Context context) {
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);
        // This registrar takes an Application, hence the cast of the application context.
        HuaWeiRegister.register((Application) context.getApplicationContext());
        MeizuRegister.register(context, PushConstants.MEI_ZU_ID, PushConstants.MEI_ZU_KEY);
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        VivoRegister.register(context);
    }

    /**
     * Delegates the main-process check to the Umeng utility, which both preInit and init rely on.
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    private static void pushAdvancedFunction(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);
        //是否允许应用在前台时通知
        mPushAgent.setNotificationOnForeground(true);
        // Both message callbacks run the default handling first and then only log the raw payload.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // The default launch runs first. Then the custom payload is read as a video call
                // request.
                super.launchApp(context, uMessage);

                LogUtils.i("umeng :" + uMessage.custom);

                // Any exception while parsing the payload or preparing the reply is caught here
                // and ends the method without further action.
                try {
                JsonRequestVideoCall.RequestVideoCall pushObj = JSON.parseObject(uMessage.custom, JsonRequestVideoCall.RequestVideoCall.class);
                if(pushObj != null){
                    LogUtils.i("umeng :pushObj "+pushObj);

                    // The channel id is stored in this CallInfo and read back from it, both for
                    // the reply request and for opening the room.
                    CustomRequest1v1Chat call = new CustomRequest1v1Chat();
                    CallInfo callInfo = new CallInfo();
                    callInfo.setAnchor_id(pushObj.getAnchor_id());
                    callInfo.setChannel_id(pushObj.getChannel_id());
                    callInfo.setTo_user_base_info(pushObj.getTo_user_base_info());
                    call.setCallInfo(callInfo);
                    // The reply carries the stored user id and token, the anchor id, the channel
                    // id and the fixed value "1". The server answer arrives later in onSuccess.
                    Api.doReplyVideoCall(SaveData.getInstance().getId(),
                            SaveData.getInstance().getToken(),
                            pushObj.getAnchor_id(),
                            call.getCallInfo().getChannel_id(),
                             "1",
                            new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call httpCall, Response response) {
                                    JsonRequestBase jsonRequestSuccess = JsonRequestBase.getJsonObj(body, JsonRequestBase.class);
                                    // Only on an ok reply is the caller's profile copied and the
                                    // one-to-one room opened on the top activity. Otherwise the
                                    // server message is shown.
                                    if (jsonRequestSuccess.isOk()) {
                                        try {
                                        // 跳转到对应直播间
                                        OTOUserModel otoUserModel = new OTOUserModel();
                                        // The payload's user info is copied field by field into
                                        // the model the room screen takes.
                                        UserModel senderToUserModel = pushObj.getTo_user_base_info();
                                        otoUserModel.setAge(senderToUserModel.getAge());
                                        otoUserModel.setAvatar(senderToUserModel.getAvatar());
                                        otoUserModel.setCity(senderToUserModel.getCity());
                                        otoUserModel.setId(senderToUserModel.getId());
                                        // Level and income level arrive as strings. A non-numeric
                                        // value such as "abc" throws NumberFormatException, which
                                        // is caught below, so the room is not opened.
                                        otoUserModel.setLevel(Integer.parseInt(senderToUserModel.getLevel()));
                                        otoUserModel.setIncome_level(Integer.parseInt(senderToUserModel.getIncome_level()));
                                        otoUserModel.setIs_vip(senderToUserModel.getIs_vip());
                                        otoUserModel.setProvince(senderToUserModel.getProvince());
                                        otoUserModel.setSex(senderToUserModel.getSex());
                                        otoUserModel.setUser_nickname(senderToUserModel.getUser_nickname());

                                        // Whatever activity is on top at reply time serves as the
                                        // launching context.
                                        VoiceLineActivity.start1v1ChatRoom(ActivityUtils.getTopActivity(), call.getCallInfo().getChannel_id(), otoUserModel);
                                        } catch (Exception e) {
                                            LogUtils.e(TAG, e);
                                        }
                                    } else {
                                        ToastUtils.showShort(jsonRequestSuccess.getMsg());
                                    }
                                }
                            });
                }
                }catch (Exception e){

                }

            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }

            @Override
            public void dealWithCustomAction(final Context context, final UMessage uMessage) {
                // If the payload has no integer "action" key, the click has no effect.
                final JSONObject extras = JSON.parseObject(uMessage.custom);
                final Integer action = extras == null ? null : extras.getInteger("action");
                if (action == null) {
                    return;
                }

                switch (action) {

                    // Only action 12 is handled; any other value falls through the switch and is
                    // ignored.
                    case 12:

                        Intent intent = new Intent(context, MainActivity.class);
                        // Starting an activity from a context that is not an activity requires the
                        // new-task flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        break;
                }

            }


        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        mPushAgent.setDisplayNotificationNumber(0); //消息通知角标数为0
        mPushAgent.setMuteDurationSeconds(0);

        mPushAgent.setNoDisturbMode(0, 0, 0, 0); //禁用静音时段
        mPushAgent.setPushCheck(true);
        // When this registration succeeds, the stored user id is bound as the alias, using the
        // same channel string as init. The alias result is not checked.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token

                mPushAgent.setAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                    }
                });
            }

            @Override
            public void onFailure(String code, String desc) {
                // A registration failure is only logged with its code; no retry is made here.
                LogUtils.i("推送注册失败:" + code);
            }
        });
    }

}
