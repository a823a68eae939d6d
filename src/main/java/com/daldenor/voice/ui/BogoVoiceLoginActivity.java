/*
 * Runs the login screen, where the user signs in through a third-party platform, switches to code
 * login, or opens the policy pages. Each platform button asks ShareSDK for the user's id and
 * token, then doPlatLogin gets install data from OpenInstall and sends everything to the server.
 * The reply either finishes login or opens the profile-completion screen. Separately, onResume
 * loads the shared live-setting model and fills its effect list from assets when it is empty,
 * which addEffectList relies on because it writes back to that same field.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUserBase;
import com.daldenor.voice.live.bean.EffectItemBean;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.modle.CuckooOpenInstallModel;
import com.daldenor.voice.modle.LiveSettingModel;
import com.daldenor.voice.ui.common.LoginUtils;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoVoiceLoginActivity extends BaseActivity {
    @BindView(R.id.click_wx)
    ImageView click_wx;
    @BindView(R.id.click_qq)
    ImageView click_qq;
    @BindView(R.id.rules_check_box)
    CheckBox rulesCheckBox;
    @BindView(R.id.click_wb)
    ImageView click_wb;
    @BindView(R.id.click_facebook)
    ImageView click_facebook;
    /**
     * Assigned in onResume and written by addEffectList, so addEffectList must only run after
     * onResume has loaded or created it.
     */
    private LiveSettingModel liveSettingModel;
    /**
     * Set in initData and sent with every platform login; it stays null until initData has run.
     */
    private String deviceId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bogo_voice_login;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        // The light status-bar mode is set after translucent so the dark icons stay readable over
        // the layout drawn beneath the bar.
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Each platform button is made visible only when its config flag equals exactly 1; any
        // other value leaves the visibility from the layout unchanged. The Weibo button is not
        // toggled here.
        ConfigModel configModel = ConfigModel.getInitData();
        if (configModel.getOpen_login_qq() == 1) {
            click_qq.setVisibility(View.VISIBLE);
        }

        if (configModel.getOpen_login_wx() == 1) {
            click_wx.setVisibility(View.VISIBLE);
        }

        if (configModel.getOpen_login_facebook() == 1) {
            click_facebook.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the profile-completion screen directly, with no platform authorization and no server
     * call.
     */
    public void login() {
        PerfectRegisterInfoNewActivity.start(getNowContext());
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        deviceId = Utils.getUniquePsuedoID();
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    @OnClick({
            R.id.click_wx,
            R.id.click_qq,
            R.id.click_facebook,
            R.id.terms_of_service,
            R.id.code_login_tv,
            R.id.private_of_service})
    public void onClick(View view) {
        // WeChat, QQ and code login run only while the rules checkbox is ticked, and otherwise
        // show a toast asking the user to accept the rules. The two policy links open their
        // configured URLs in a web view whatever the checkbox state.
        switch (view.getId()) {
            case R.id.click_wx:
                if (rulesCheckBox.isChecked()) {
                    clickWeChat();
                } else {
                    showRulesDialog();
                }
                break;
            case R.id.click_qq:
                if (rulesCheckBox.isChecked()) {
                    clickQQ();
                } else {
                    showRulesDialog();
                }
                break;
            case R.id.click_facebook:
                clickFaceBook();
                break;
            case R.id.code_login_tv:
                if (rulesCheckBox.isChecked()) {
                    Intent intent = new Intent(this, BogoVoiceCodeLoginActivity.class);
                    startActivity(intent);
                } else {
                    showRulesDialog();
                }
                break;
            case R.id.terms_of_service:
                WebViewActivity.openH5Activity(this, false, getString(R.string.terms_of_service), ConfigModel.getInitData().getApp_h5().getUser_clause_url());
                break;
            case R.id.private_of_service:
                WebViewActivity.openH5Activity(this, false, getString(R.string.private_of_service), ConfigModel.getInitData().getApp_h5().getPrivate_clause_url());
                break;
        }
    }

    private void showRulesDialog() {
        ToastUtils.showLong(getString(R.string.please_apply_rules));
    }

    public void clickWeChat() {
        showLoadingDialog("");
        // The ShareSDK platform instance is looked up by name, and the listener set on it receives
        // the result of showUser.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.showUser(null);// 授权并获取用户信息
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                hideLoadingDialog();
                // Only a completed user-info action leads to a login; other action codes just
                // close the loading dialog.
                if (i == Platform.ACTION_USER_INFOR) {
                    final PlatformDb platformDb = platform.getDb();

                    // The listener may be called off the main thread, so the login is posted to
                    // the UI thread because doPlatLogin shows dialogs and starts activities. The
                    // value 3 is passed unchanged to the server as this platform's way code.
                    runOnUiThread(new Runnable() {

                        @Override

                        public void run() {
                            doPlatLogin(platformDb.getUserId(), platformDb.getToken(), 3);
                        }

                    });

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                hideLoadingDialog();
            }
        });
        // Clears the platform's stored authorization so the next tap authorizes again instead of
        // reusing an old token.
        wechat.removeAccount(true);
    }

    public void clickFaceBook() {
        showLoadingDialog("");
        Platform platForm = ShareSDK.getPlatform(Facebook.NAME);
        platForm.showUser(null);// 授权并获取用户信息
        platForm.SSOSetting(false);
        platForm.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Unlike the WeChat listener, the loading dialog is left open here, and
                // doPlatLogin replaces its text with the login message.
                if (i == Platform.ACTION_USER_INFOR) {
                    final PlatformDb platformDb = platform.getDb();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Way code 4 goes to the server as the string "4".
                            doPlatLogin(platformDb.getUserId(), platformDb.getToken(), 4);
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                hideLoadingDialog();
                // The throwable's message is shown as a long toast so the user sees why
                // authorization failed.
                ToastUtils.showLong(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                hideLoadingDialog();
            }
        });
        platForm.removeAccount(true);
    }

    public void clickQQ() {
        showLoadingDialog("");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.showUser(null);// 授权并获取用户信息
        qq.SSOSetting(false);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (i == Platform.ACTION_USER_INFOR) {
                    final PlatformDb platformDb = platform.getDb();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Way code 2 identifies this platform to the server.
                            doPlatLogin(platformDb.getUserId(), platformDb.getToken(), 2);
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                hideLoadingDialog();
                ToastUtils.showLong(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                hideLoadingDialog();
            }
        });
        qq.removeAccount(true);
    }

    /**
     * Bound to its own click listener rather than going through onClick, so no rules-checkbox
     * check runs before it.
     */
    @OnClick(R.id.click_wb)
    public void clickWB() {
        showLoadingDialog("");
        Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
        wb.showUser(null);// 授权并获取用户信息
        wb.SSOSetting(false);
        wb.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (i == Platform.ACTION_USER_INFOR) {
                    final PlatformDb platformDb = platform.getDb();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This platform sends way code -1, which reaches the server as "-1".
                            doPlatLogin(platformDb.getUserId(), platformDb.getToken(), -1);
                        }
                    });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                hideLoadingDialog();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                hideLoadingDialog();
            }
        });
        wb.removeAccount(true);
    }

    /**
     * The install data is fetched first so that the invite code and agent can go with the login
     * request. Both default to empty strings when OpenInstall returns no data.
     */
    private void doPlatLogin(String openId, String accessToken, int way) {
        showLoadingDialog(getString(R.string.loading_login));
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String inviteCode = "";
                String via = "";
                String data = appData.getData();
                if (!TextUtils.isEmpty(data)) {
                    // The install data is a JSON string that is parsed into
                    // CuckooOpenInstallModel. Only invite_code and agent are read from it, and
                    // agent is sent as via.
                    CuckooOpenInstallModel openInstallModel = JSON.parseObject(data, CuckooOpenInstallModel.class);
                    inviteCode = openInstallModel.getInvite_code();
                     via = openInstallModel.getAgent();
                }
                // way is turned into a string by concatenation, so for example 3 becomes "3".
                Api.doPlatAuthLogin(openId, accessToken, way + "", inviteCode,via, deviceId, new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestUserBase jsonRequestUserBase = JsonRequestUserBase.getJsonObj(s);
                        // Code 1 means success. is_reg_perfect equal to 1 goes straight to
                        // LoginUtils.doLogin, which closes the dialog when it finishes. Any other
                        // value opens PerfectRegisterInfoNewActivity with the user data under
                        // "USER_LOGIN_INFO" and closes this screen.
                        if (jsonRequestUserBase.getCode() == 1) {
                            if (jsonRequestUserBase.getData().getIs_reg_perfect() == 1) {
                                LoginUtils.doLogin(BogoVoiceLoginActivity.this, true, false, jsonRequestUserBase.getData(), new LoginUtils.LoginCallback() {
                                    @Override
                                    public void onLoginFinish() {
                                        hideLoadingDialog();
                                    }
                                });
                            } else {
                                hideLoadingDialog();
                                Intent registerActivity = new Intent(getNowContext(), PerfectRegisterInfoNewActivity.class);
                                registerActivity
                                        .putExtra("USER_LOGIN_INFO", jsonRequestUserBase.getData());
                                startActivity(registerActivity);
                                finish();
                            }
                        } else {
                            hideLoadingDialog();
                        }
                        // The server's message is shown as a toast in every branch, including
                        // failures.
                        showToastMsg(jsonRequestUserBase.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The call to super keeps the base callback's own error handling before
                        // the dialog is closed.
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });

                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
            }
        });
    }

    /**
     * 添加待选特效
     */
    private void addEffectList(Context context) {
        // Every entry from effect.json is added, even when copying its file fails. Such entries
        // just have no file path.
        ArrayList<EffectItemBean> effectBeanArrayList = new ArrayList<>();
        if (null != context) {
            try {
                InputStream inputStream = context.getAssets().open("effect.json");
                String result = ConvertUtils.toString(inputStream);
                List<EffectItemBean> effectBeanList = JSON.parseArray(result, EffectItemBean.class);
                for (EffectItemBean effectBean : effectBeanList) {
                    // Each effect's asset file is copied to storage, and its local path is
                    // recorded only if the copy reports that the file exists.
                    boolean isEffectFileExist = Utils.copyAssetAndWrite(context, effectBean.getFileName());
                    if (isEffectFileExist) {
                        String filePath = Utils.getFilePath(context, effectBean.getFileName());
                        effectBean.setFilePath(filePath);
                    }
                    effectBeanArrayList.add(effectBean);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The list is saved even when context is null or nothing was read, so the model always
        // ends up holding a list. An empty result makes onResume try again on the next resume.
        liveSettingModel.setEffectList(effectBeanArrayList);
        LiveSettingData.refreshUserConfig(liveSettingModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the "new_welfare" value in the "voice" preferences to 0 each time this screen
        // comes to the front.
        SPUtils.getInstance("voice").put("new_welfare",
                0);
        liveSettingModel = LiveSettingData.getInstance().getLiveSettingData();
        // A new model is created when none is stored yet, so addEffectList always has a model to
        // fill.
        if (liveSettingModel == null) {
            liveSettingModel = new LiveSettingModel();
        }
        // Effects are loaded from assets only while the stored list is empty, so a filled list is
        // never rebuilt here.
        if (liveSettingModel.getEffectList().isEmpty()) {
            addEffectList(this);
        }
    }
}
