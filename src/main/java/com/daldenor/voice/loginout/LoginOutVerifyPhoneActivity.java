/*
 * Final step of account cancellation. It sends an SMS code to the mobile stored in the saved user
 * info and keeps mCode in sync with the code input. The logout button is enabled only once six
 * characters are entered. Tapping it opens a confirmation dialog, and the deletion request is sent
 * from the dialog's onCancleClickListener. A result code of 1 logs the user out; any other code
 * shows the server message.
 */
package com.daldenor.voice.loginout;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.CommonUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.longer.verifyedittext.IPhoneCode;
import com.longer.verifyedittext.PhoneCode;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.ui.common.LoginUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

public class LoginOutVerifyPhoneActivity extends BaseActivity {

    @BindView(R.id.phonecode)
    PhoneCode phonecode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_logout)
    TextView tvLoginOut;

    private QMUITopBar topBar;

    /**
     * Read once from the saved user info in initView; used both for sending the code and for the
     * deletion request.
     */
    private String phone;

    /**
     * Latest contents of the code input, complete or not; null until the first input callback.
     */
    private String mCode;

    /**
     * Created anew on each send; held only so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_out_verify_phone_layout;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        topBar = (QMUITopBar) findViewById(R.id.qmui_top_bar);
        topBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        topBar.setTitle("注销账号");
        phone = SaveData.getInstance().getUserInfo().getMobile();
        // Disabled until EditLister sees a six-character code.
        tvLoginOut.setEnabled(false);
        tvTime.setEnabled(true);
        tvTime.setText(getString(R.string.get_code));

        // Both callbacks store the current input and re-evaluate the logout button, so deleting a
        // digit disables it again.
        phonecode.setOnVCodeCompleteListener(new IPhoneCode.OnVCodeInputListener() {
            //输入完成后的验证码
            @Override
            public void vCodeComplete(String vcode) {
                mCode = vcode;
                EditLister();
            }

            //未输入完成时的验证码
            @Override
            public void vCodeIncomplete(String vcode) {
                mCode = vcode;
                EditLister();
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    public void EditLister() {
        // Exactly six characters enable the button and switch to the submit background; mCode is
        // set just before each call, so it is not null here.
        if (mCode.length() == 6) {
            tvLoginOut.setEnabled(true);
            tvLoginOut.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_perfect_info_new_submit));
        } else {
            tvLoginOut.setEnabled(false);
            tvLoginOut.setBackgroundDrawable(getResources().getDrawable(R.drawable.self_gray_submit_big_cormor_new_drawable));
        }
    }


    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * The back button is not in this list; it arrives through the top bar listener set in
     * initView.
     */
    @OnClick({R.id.tv_time, R.id.tv_logout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.tv_time:
                clickSendCode();
                break;
            case R.id.tv_logout:
                clickLogout();
                break;
        }
    }

    private void clickLogout() {
        // Checked again at tap time, because phone comes from saved data and may be empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不可为空");
            return;
        }
        if (TextUtils.isEmpty(mCode)) {
            ToastUtils.showShort("验证码不可为空");
            return;
        }

        YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(this);
        youXinStyleTextDialog.setContent("账号注销最后确认", "你申请注销后，APP会自动关闭。期间有7天等待期，如期间你继续使用该账号注册手机号登录，则自动取消注销。", "", "确认注销", "不注销了");
        youXinStyleTextDialog.show();
        youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onCancleClickListener() {
                showLoadingDialog("注销中...");
                // Sends the stored phone and entered code; a loading dialog covers the request and
                // is hidden on both success and error.
                Api.deleteAccount(phone, mCode, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestBase result = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        // Result code 1 means success and triggers the app's logout; any other
                        // code shows the server's msg.
                        if (result.getCode() == 1) {
                            LoginUtils.doLoginOut(getNowContext());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                        ToastUtils.showShort(getResources().getString(R.string.interface_error));
                    }
                });
            }

            @Override
            public void onConfimClickListener() {

            }
        });

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected void onDestroy() {
        // Cancelled so later ticks do not update views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void clickSendCode() {
        // Only a number accepted by CommonUtils.isMobile gets a code; otherwise a format error
        // toast is shown.
        if (CommonUtils.isMobile(phone)) {//判断是否是手机
            sendCode(phone);
            // A 60 s countdown with 1 s ticks; the label shows whole seconds left, so 59 400 ms
            // remaining reads "59s". Each tick keeps the button disabled.
            countDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setEnabled(false);
                    tvTime.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // Re-enables the button with resend text once the countdown ends.
                    tvTime.setEnabled(true);
                    tvTime.setText(getString(R.string.resend_code1));
                }
            }.start();

        } else {
            ToastUtils.showShort(getString(R.string.mobile_login_mobile_error));
        }
    }

    private void sendCode(String mobile) {
        // The callback supplies this activity as its context. On success, the msg field of the
        // response JSON is shown as a toast after the base handling runs.
        Api.sendCodeByLogout(mobile, new JsonCallback() {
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
}
