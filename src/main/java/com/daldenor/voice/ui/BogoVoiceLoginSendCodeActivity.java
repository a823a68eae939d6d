/*
 * Runs the code-entry step of the phone login. On open it reads the phone and area code, shows
 * where the code went and requests an SMS code at once; the resend link repeats the same request.
 * The login button stays disabled until the TextWatcher sees a non-blank code. A tap on it reads
 * install data through OpenInstall, then calls Api.doMobileLogin with the code, the install's
 * invite code and agent, and a device id computed once in initData. The one CountDownTimer field
 * is shared by every send and is cancelled in onDestroy.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUserBase;
import com.daldenor.voice.live.liveroom.common.utils.NetworkUtil;
import com.daldenor.voice.modle.CuckooOpenInstallModel;
import com.daldenor.voice.ui.common.LoginUtils;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

/// 验证码登录: 输入验证码
/**
 * Second step of the phone-code login: the SMS code is sent to the phone chosen on
 * BogoVoiceCodeLoginActivity (extras "phone" and "area_code") when the screen opens and again on
 * "resend" after a 60 s countdown. The code entered logs the user in; then the login goes on as
 * after a third-party login: a complete profile through LoginUtils.doLogin, a new account to
 * PerfectRegisterInfoNewActivity.
 */
public class BogoVoiceLoginSendCodeActivity extends BaseActivity implements TextWatcher {

    private TextView tvPhone;
    private EditText etCode;
    private TextView tvTime;
    private TextView btnLogin;

    private String phone;
    private String areaCode;
    private String deviceId;
    /**
     * Only one timer runs at a time: startCountDown cancels the previous one before making a new
     * one, and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bogo_voice_login_send_code;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        tvPhone = findViewById(R.id.tv_phone);
        etCode = findViewById(R.id.et_code);
        tvTime = findViewById(R.id.tv_time);
        btnLogin = findViewById(R.id.btn_login);
        setOnclickListener(new int[]{R.id.close, R.id.tv_time, R.id.btn_login});
        // The activity itself is the watcher; the button starts disabled because the field starts
        // empty.
        etCode.addTextChangedListener(this);
        btnLogin.setEnabled(false);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        areaCode = getIntent().getStringExtra("area_code");
        // Computed once per screen and sent with the login request.
        deviceId = Utils.getUniquePsuedoID();
        // With area code "44" and phone "7700900000" this reads the sent-to text, then " +44
        // 7700900000"; an empty area code drops the "+" part and leaves only the phone.
        tvPhone.setText(getString(R.string.code_sent_to) + " " + (TextUtils.isEmpty(areaCode) ? "" : "+" + areaCode + " ") + phone);
        // The first code is requested as soon as the data is read, so opening the screen already
        // starts the countdown.
        sendCode();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tv_time:
                sendCode();
                break;
            case R.id.btn_login:
                clickLogin();
                break;
        }
    }

    /** Asks the server to send the code, and counts down 60 s before it can be sent again. */
    private void sendCode() {
        // Without a network nothing is sent and the countdown does not start, so the resend link
        // stays usable.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showShort(getString(R.string.network_error));
            return;
        }
        // The countdown starts before the reply comes back, so a failed request still waits out
        // the full 60 s before a resend.
        startCountDown();
        Api.sendCode(phone, areaCode, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // The server's message ("sent", or why not).
                showToastMsg(ApiUtils.getJsonObj2(s).getString("msg"));
            }
        });
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // onClick still routes tv_time to sendCode, so this enabled flag is what blocks resends
        // during the countdown.
        tvTime.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: with 59 400 ms left it shows "59s"; onFinish
                // replaces it with the resend label.
                tvTime.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvTime.setEnabled(true);
                tvTime.setText(getString(R.string.resend_code1));
            }
        }.start();
    }

    private void clickLogin() {
        // Final because the OpenInstall callback below reads it later; trimming makes a code of
        // only spaces count as empty.
        final String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.code_cant_be_empty));
            return;
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showShort(getString(R.string.network_error));
            return;
        }
        // Shown here and hidden only in doLogin's callbacks, so the install lookup and the login
        // request run under one dialog.
        showLoadingDialog(getString(R.string.loading_login));
        // As the third-party login: the invite code and agent of the install, when there is one.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String inviteCode = "";
                String agent = "";
                // Install data may be missing, either a null object or empty data; then inviteCode
                // and agent stay empty strings and the login still goes ahead.
                String data = appData == null ? null : appData.getData();
                if (!TextUtils.isEmpty(data)) {
                    // The data is parsed as JSON into the model; only invite_code and agent are
                    // used.
                    CuckooOpenInstallModel openInstallModel = JSON.parseObject(data, CuckooOpenInstallModel.class);
                    inviteCode = openInstallModel.getInvite_code();
                    agent = openInstallModel.getAgent();
                }
                doLogin(code, inviteCode, agent);
            }
        });
    }

    private void doLogin(String code, String inviteCode, String agent) {
        Api.doMobileLogin(phone, code, areaCode, inviteCode, agent, deviceId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestUserBase jsonRequestUserBase = JsonRequestUserBase.getJsonObj(s);
                // Success needs both code 1 and user data; code 1 with null data takes the failure
                // branch and shows the message.
                if (jsonRequestUserBase.getCode() == 1 && jsonRequestUserBase.getData() != null) {
                    // Only the value 1 counts as a complete profile; any other value takes the
                    // new-account branch.
                    if (jsonRequestUserBase.getData().getIs_reg_perfect() == 1) {
                        // Complete profile: IM login, then the main screen (or binding a phone).
                        LoginUtils.doLogin(BogoVoiceLoginSendCodeActivity.this, true, false, jsonRequestUserBase.getData(), new LoginUtils.LoginCallback() {
                            @Override
                            public void onLoginFinish() {
                                hideLoadingDialog();
                            }
                        });
                    } else {
                        // New account: complete the profile first.
                        Intent registerActivity = new Intent(getNowContext(), PerfectRegisterInfoNewActivity.class);
                        // The server's user data travels to the profile screen as an extra; this
                        // screen finishes, so back does not return to code entry.
                        registerActivity.putExtra(PerfectRegisterInfoNewActivity.USER_LOGIN_INFO, jsonRequestUserBase.getData());
                        startActivity(registerActivity);
                        finish();
                    }
                } else {
                    // A wrong or expired code: the server says why.
                    showToastMsg(jsonRequestUserBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Transport errors get a fixed login message, while server refusals show the
                // server's own text.
                super.onError(call, response, e);
                hideLoadingDialog();
                ToastUtils.showShort(getString(R.string.login_error));
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The login button is enabled once a code is typed.
        boolean hasCode = s.toString().trim().length() > 0;
        // The background follows the enabled state, so the button looks disabled whenever it is.
        btnLogin.setEnabled(hasCode);
        btnLogin.setBackgroundResource(hasCode ? R.drawable.self_perfect_info_select_bac : R.drawable.self_perfect_info_unselect_bac);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks, which would otherwise keep writing to tvTime after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
