/*
 * Binds a phone number: the user picks an area code, requests an SMS code through Api.sendCode and
 * submits it through Api.bindMobile. Three flags read from the intent in initStaticData decide the
 * flow. initView reads them to show or hide the skip link, so they must already be set when it
 * runs. onBound and onKeyDown use the same flags to choose between finishing a login, going to the
 * main screen or closing. The country list is loaded in initData for the area picker and released
 * in onDestroy.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUserBase;
import com.daldenor.voice.ui.common.LoginUtils;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sahooz.library.countrypicker.Country;
import com.sahooz.library.countrypicker.CountryPickerFragment;
import com.sahooz.library.countrypicker.PickCountryCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Binds (or changes) the user's phone with an SMS code.
 * <ul>
 * <li>From the login (LoginUtils), with extras "isLogin" and "IS_LOGIN_JUMP": isLogin true means
 * the login stopped before the IM login because the config asks for a bound phone; the bound user
 * then finishes it through LoginUtils.doLogin. isLogin false means the login is done and the user
 * just has no phone yet; binding (or skipping, unless IS_LOGIN_JUMP says binding is required)
 * goes on to the main screen.</li>
 * <li>From the account security screen (no extras): binding closes the screen.</li>
 * </ul>
 */
public class CuckooAuthPhoneActivity extends BaseActivity {

    public static final String IS_LOGIN_JUMP = "IS_LOGIN_JUMP";
    public static final String IS_LOGIN = "isLogin";

    private EditText etMobile;
    private EditText etCode;
    private TextView tvTime;
    private TextView tvArea;
    private TextView tvSkip;

    /** Started by the login (not by the account security screen). */
    private boolean isFromLogin;
    /** The login is not finished yet (only id and token are set). */
    private boolean isLogin;
    /** Binding is required: no skipping. */
    private boolean isMustBind;

    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_auth_phone;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initStaticData() {
        // Only the presence of the extra marks a start from the login, not its value; with no
        // extras all three flags are false.
        isFromLogin = getIntent().hasExtra(IS_LOGIN);
        isLogin = getIntent().getBooleanExtra(IS_LOGIN, false);
        // Defaults to false, so skipping is allowed unless the caller asks for a required binding.
        isMustBind = getIntent().getBooleanExtra(IS_LOGIN_JUMP, false);
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setTitle(getString(R.string.bind_phone));
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        tvTime = findViewById(R.id.tv_time);
        tvArea = findViewById(R.id.tv_area);
        tvSkip = findViewById(R.id.tv_skip);
        // Skipping is offered only after a finished login where binding is not required.
        tvSkip.setVisibility(isFromLogin && !isLogin && !isMustBind ? View.VISIBLE : View.GONE);
        setOnclickListener(new int[]{R.id.tv_time, R.id.btn_submit, R.id.tv_skip, R.id.tv_area});
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        try {
            // Loads the country data the picker shows; a read or parse failure is only printed,
            // and the area field keeps whatever text it has.
            Country.load(this);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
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
            case R.id.tv_time:
                clickSendCode();
                break;
            case R.id.btn_submit:
                clickBind();
                break;
            case R.id.tv_skip:
                goMain();
                break;
            case R.id.tv_area:
                CountryPickerFragment.newInstance(new PickCountryCallback() {
                    @Override
                    public void onPick(Country country) {
                        // The picked country's numeric code replaces the area text, which both
                        // sendCode and bindMobile send as the area code.
                        tvArea.setText(String.valueOf(country.code));
                    }
                }).show(getSupportFragmentManager(), "country");
                break;
        }
    }

    /**
     * Read fresh at each use, so each request and the number stored in onBound take whatever the
     * field holds at that moment.
     */
    private String mobile() {
        return etMobile.getText().toString().trim();
    }

    private void clickSendCode() {
        // This checks the number's format, not the network; an invalid number shows a message and
        // starts no countdown.
        if (!Utils.isMobile(mobile())) {
            ToastUtils.showShort(getString(R.string.phone_illegal));
            return;
        }
        // The wait starts before the reply, so a failed send still waits out the full 60 s.
        startCountDown();
        Api.sendCode(mobile(), tvArea.getText().toString(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                showToastMsg(ApiUtils.getJsonObj2(s).getString("msg"));
            }
        });
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvTime.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvTime.setEnabled(true);
                tvTime.setText(getString(R.string.resend_code1));
            }
        }.start();
    }

    private void clickBind() {
        if (!Utils.isMobile(mobile())) {
            ToastUtils.showShort(getString(R.string.phone_illegal));
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.code_cant_be_empty));
            return;
        }
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        Api.bindMobile(mobile(), code, tvArea.getText().toString(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                // Code 1 counts as success even with no user data; onBound then falls back to the
                // saved user.
                JsonRequestUserBase json = JsonRequestUserBase.getJsonObj(s);
                if (json.getCode() == 1) {
                    onBound(json.getData());
                } else {
                    showToastMsg(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
                // A transport failure shows a fixed message, while server refusals above show the
                // server's text.
                ToastUtils.showShort(getString(R.string.bind_phone_error));
            }
        });
    }

    private void onBound(UserModel user) {
        // If the server returns no user the saved one is used; if that is also null, the login
        // branch gets null and the other branches skip the refresh.
        if (user == null) {
            user = SaveData.getInstance().getUserInfo();
        }
        // The typed number is filled in only when the user has no mobile yet, so a number from the
        // server is kept.
        if (user != null && TextUtils.isEmpty(user.getMobile())) {
            user.setMobile(mobile());
        }
        if (isFromLogin && isLogin) {
            // The login stopped for the binding: finish it with the bound user.
            LoginUtils.doLogin(this, false, false, user, new LoginUtils.LoginCallback() {
                @Override
                public void onLoginFinish() {
                }
            });
            // Returning here leaves navigation to LoginUtils; this method neither refreshes the
            // saved config nor finishes the screen.
            return;
        }
        if (user != null) {
            // Stores the bound user in the saved config before leaving the screen.
            SaveData.refreshUserConfig(user);
        }
        if (isFromLogin) {
            // A finished login goes to the main screen; a start from the security screen just
            // closes this one.
            goMain();
        } else {
            finish();
        }
    }

    private void goMain() {
        // Starts the main screen and then finishes the open activities, so back does not return to
        // the login or binding screens.
        startActivity(new Intent(this, MainActivity.class));
        ActivityUtils.finishAllActivities();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a finished login without a required binding, back is the same as skipping.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFromLogin && !isLogin && !isMustBind) {
            goMain();
            return true;
        }
        // During an unfinished login or a required binding, back falls through to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they no longer write to tvTime after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        // Releases the country data loaded in initData, after the base teardown has run.
        Country.destroy();
    }
}
