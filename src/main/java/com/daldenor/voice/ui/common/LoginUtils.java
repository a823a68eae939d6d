/*
 * Runs login and logout across the app session, the Tencent IM kit, Umeng push aliases and
 * analytics. doLogin either sends a user with no mobile number to phone binding, or logs into IM
 * and, once that succeeds, stores the login, adds the push alias, starts the short IM timer and
 * opens the next screen. doTCloudLogin logs into IM again with stored credentials and then joins
 * the global group. doLoginOut tears down each of these and returns to the login screen.
 * loginImTime is shared static state that startTimeLock counts down for about 2.5 seconds after
 * each IM login.
 */
package com.daldenor.voice.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.utils.SharedPreferencesUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.buguniaokj.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.fm.openinstall.OpenInstall;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lxj.xpopup.XPopup;
import com.daldenor.voice.event.CuckooOnLoginTimSuccessEvent;
import com.daldenor.voice.event.EventFloatCloseVoiceRoom;
import com.daldenor.voice.manage.AppManager;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.manage.SaveEditUserInfoData;
import com.daldenor.voice.ui.BogoVoiceLoginActivity;
import com.daldenor.voice.ui.CuckooAuthPhoneActivity;
import com.daldenor.voice.ui.LinkPlayLabelSelectActivity;
import com.daldenor.voice.ui.MainActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {


    /**
     * Callback for the end of a login.
     */
    public interface LoginCallback {

        void onLoginFinish();
    }

    /**
     * 登陆
     *
     * @param context     当前运行环境
     * @param isNewReg    是否注册
     * @param loginResult 登录信息
     */
    public static void doLogin(Context context, boolean needBind, boolean isNewReg, UserModel loginResult, LoginCallback loginCallback) {
        // Phone binding comes first: a non-null result with a null or empty mobile, binding
        // required by the config (value 1) and needBind set.
        if (loginResult != null && (loginResult.getMobile() == null || TextUtils.isEmpty(loginResult.getMobile())) && ConfigModel.getInitData().getIs_binding_mobile() == 1 && needBind) {
            // Only the id and token are saved, so the binding screen can make authenticated calls;
            // the full login is not stored and IM login is skipped.
            SaveData.getInstance().setId(loginResult.getId());
            SaveData.getInstance().setToken(loginResult.getToken());

            // Both flags are true here, marking a binding that happens during login; the return
            // skips the IM login below.
            Intent intent = new Intent(context, CuckooAuthPhoneActivity.class);
            intent.putExtra("IS_LOGIN_JUMP", true);
            intent.putExtra("isLogin", true);
            context.startActivity(intent);
            return;
        }

        // A null loginResult does nothing at all: no screen opens and no error is shown.
        if (loginResult != null) {
            TUIKit.login(loginResult.getId(), loginResult.getUser_sign(), new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // IM login failure is logged and shown in a confirm popup; the login is not
                    // saved and no screen opens.
                    LogUtils.i("腾讯云登录有误!s" + errCode + "=" + errMsg);
                    new XPopup.Builder(context)
                            .asConfirm("错误提示", "腾讯云登录有误!s" + errCode + "=" + errMsg,
                                    "", "", () -> {
                                    }, null, true)
                            .show();
                }

                @Override
                public void onSuccess(Object data) {
                    LogUtils.i("腾讯云登录成功!");
                    // The login is saved only after IM login succeeds, so a failed IM login leaves
                    // no stored session from this path.
                    SaveData.loginSuccess(loginResult);
                    // The push alias is the user id under the type "buguniao"; doLoginOut removes
                    // it with the same id and type.
                    PushAgent.getInstance(context).addAlias(loginResult.getId(), "buguniao", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                            LogUtils.i("umeng推送添加别名：" + isSuccess + "---" + message);
                        }
                    });
                    OpenInstall.reportRegister();
                    //友盟统计登录
                    MobclickAgent.onProfileSignIn(loginResult.getId());

                    // Starts the countdown that keeps loginImTime above zero for about 2.5 seconds
                    // after this IM login.
                    startTimeLock();

                    // A user with a mobile number goes on: a new registration opens label
                    // selection, otherwise the main screen opens, and all activities are then
                    // finished.
                    if (loginResult.getMobile() != null && !TextUtils.isEmpty(loginResult.getMobile())) {
                        Intent intent;
                        if (isNewReg) {
                            intent = new Intent(context, LinkPlayLabelSelectActivity.class);
                        } else {
                            intent = new Intent(context, MainActivity.class);
                        }
                        context.startActivity(intent);
                        ActivityUtils.finishAllActivities();
                    } else {
                        // Without a mobile number the user is sent to the binding screen as a
                        // non-login jump; IS_LOGIN_JUMP follows the config's binding flag (true
                        // only when it is 1).
                        Intent intent = new Intent(context, CuckooAuthPhoneActivity.class);
                        intent.putExtra("isLogin", false);
                        intent.putExtra("IS_LOGIN_JUMP", ConfigModel.getInitData().getIs_binding_mobile() == 1);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    public static void doTCloudLogin() {
        // Logs into IM with the stored id and user signature, not with a fresh login result.
        TUIKit.login(SaveData.getInstance().getId(), SaveData.getInstance().getUserSig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("doTCloudLogin", errCode + "==" + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                // On success the timer starts, listeners get CuckooOnLoginTimSuccessEvent, and
                // then the global group is joined; a failure is only logged.
                startTimeLock();
                CuckooOnLoginTimSuccessEvent cuckooOnLoginTimSuccessEvent = new CuckooOnLoginTimSuccessEvent();
                EventBus.getDefault().post(cuckooOnLoginTimSuccessEvent);

                doJoinGroupBig();
            }
        });
    }

    //加入全局大群
    public static void doJoinGroupBig() {
        // Joins the group whose id comes from the init config; success and failure are only
        // logged.
        V2TIMManager.getInstance().joinGroup(ConfigModel.getInitData().getGroup_id(), "androidGo", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i("LoginUtils", "加入全局大群成功！");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.i("LoginUtils", "加入全局大群失败：code " + code + " desc " + desc + " group_id:" + ConfigModel.getInitData().getGroup_id());

            }
        });
    }

    public static void doLoginOut(Context context) {
        // The IM logout is asynchronous, so the cleanup below runs without waiting for its result.
        TUIKitImpl.logout(new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.i("退出登录腾讯云失败,error:" + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.i("退出登录腾讯云成功");
            }
        });

        // The push alias is removed with SaveData's id before SaveData is cleared below; doing it
        // after clearData would no longer use the logged-in id.
        TUIKit.unInit();
        //退出登录友盟取消别名
        PushAgent.getInstance(context).deleteAlias(SaveData.getInstance().getId(), "buguniao", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtils.i("umeng推送删除别名：" + isSuccess + "---" + message);
            }
        });

        //友盟统计退出登录
        MobclickAgent.onProfileSignOff();
        AppManager.getAppManager().finishAllActivity();
        // Clears the stored session, live settings, edited profile data, shared preferences and
        // the global login state.
        SaveData.getInstance().clearData();
        LiveSettingData.getInstance().clearData();
        SaveEditUserInfoData.getInstance().clearData();
        SharedPreferencesUtils.clear(context);
        GlobalVariable.getInstance().loginOut();
        // Tells listeners to close a floating voice room window.
        EventBus.getDefault().post(new EventFloatCloseVoiceRoom()); //关闭浮窗
        // The login screen is started, and all activities are then finished.
        context.startActivity(new Intent(context, BogoVoiceLoginActivity.class));
        ActivityUtils.finishAllActivities();
    }

    /**
     * A single timer is created on first use and reused by each later call.
     */
    private static CountDownTimer freeCountDownTimer;
    /**
     * Remaining milliseconds of the post-login countdown; 0 when no countdown is running.
     */
    public static long loginImTime = 0; //拦截登录im

    public static void startTimeLock() {
        if (freeCountDownTimer == null) {
            // A 2500 ms countdown with 1000 ms ticks; ticks usually arrive at about 2500, 1500 and
            // 500 ms left, and onFinish sets 0.
            freeCountDownTimer = new CountDownTimer(2500, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick stores the time left, so loginImTime stays nonzero while the
                    // countdown runs.
                    loginImTime = millisUntilFinished;
                    LogUtils.i("拦截--登录", "time--" + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Back to 0 when the countdown ends.
                    loginImTime = 0;
                    LogUtils.i("拦截--登录", "time--" + 0);
                }
            };
        }
        // start() is called on the shared timer on every IM login success, from both doLogin and
        // doTCloudLogin.
        freeCountDownTimer.start();
    }
}
