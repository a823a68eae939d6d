/*
 * Withdrawal screen. initData fetches the account's withdrawal info and fills the bound-account,
 * available-amount and notice views. Its callback also stores data, pay and income, which the
 * click handlers read later. onResume refreshes auth_status, which decides whether tapping the
 * account row opens the real-name prompt or the account-binding screen. Submitting checks the
 * amount against income and checks that an account is bound, then posts it. A successful post, or
 * an OK result from the binding screen, calls initData again so the shown figures are current.
 */
package com.daldenor.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.StringUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestCetState;
import com.daldenor.voice.json.JsonRequestRecharge;
import com.daldenor.voice.json.WithDrawBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

public class WithDrawActivity extends BaseActivity {


    @BindView(R.id.top_bar_title_tv)
    TextView titleTv;
    @BindView(R.id.with_draw_money_et)
    EditText withDrawMoneyEt;
    @BindView(R.id.with_draw_big_money_tv)
    TextView bigWithDrawTv;
    @BindView(R.id.alipay_name_tv)
    TextView aliPayNameTv;
    @BindView(R.id.tv_cash_text)
    TextView mTvCashText;
    private Intent intent;
    /**
     * Null until initData's first successful response, so it is unset right after the screen
     * opens.
     */
    private WithDrawBean.DataBean data;
    /**
     * Bound payout account; an empty value makes submission stop with the bind-account toast.
     */
    private String pay;
    /**
     * Available amount as returned by the server, compared with the typed amount in
     * clickSubmitWithDrawData.
     */
    private String income;

    @Override
    protected void initSet() {

    }

    @BindView(R.id.all_rightbtn)
    TextView rightTitleTv;

    @Override
    protected Context getNowContext() {
        return null;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_with_draw_layout;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String account) {

    }

    @Override
    protected void initView() {
        // The status bar is made translucent, and the light flag draws dark status icons over the
        // screen's own top bar.
        QMUIStatusBarHelper.translucent(this);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        titleTv.setText(getString(R.string.withdraw));
        rightTitleTv.setText(getString(R.string.withdrawals_record));
    }


    @Override
    protected void initData() {
        Api.getWithDrawInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WithDrawBean bean = new Gson().fromJson(s, WithDrawBean.class);
                // A code of 1 marks success; any other code shows the server's message and leaves
                // the previous values in place.
                if (bean.getCode() == 1) {
                    data = bean.getData();
                    pay = data.getPay();
                    aliPayNameTv.setText("" + pay);
                    income = data.getIncome();
                    bigWithDrawTv.setText(getString(R.string.available_cash_amount) + income);
                    mTvCashText.setText(bean.getData().getNotice_text());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The certification state is loaded each time the screen shows, so a user who verified
        // from its prompt and came back is not asked again.
        getCertificationData();
    }

    @OnClick({R.id.alipay_info_rl, R.id.all_backbtn, R.id.all_rightbtn, R.id.submit_with_draw_data})
    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the ids bound here are dispatched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.alipay_info_rl:
                // auth_status starts as an empty string, so a tap before the certification
                // response arrives goes straight to clickAliPayInfo.
                if (auth_status.equals("4")) {
                    // 提示 实名认证在提现
                    showCerDialog();

                } else {
                    clickAliPayInfo();

                }

                break;
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.all_rightbtn:
                // The history screen is opened with a type extra of "2".
                intent = new Intent(this, MoneyHistoryActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.submit_with_draw_data:
                clickSubmitWithDrawData();
                break;

            default:
                break;
        }
    }

    /**
     * Written only by getCertificationData's callback, on the main flow that starts from each
     * onResume.
     */
    String auth_status = "";
    public void showCerDialog() {
        YouXinStyleTextDialog youXinStyleTextDialog = new YouXinStyleTextDialog(this);
        youXinStyleTextDialog.setContent(getString(R.string.please_realename_verfy),
                getResources().getString(R.string.repulse_call),
                getString(R.string.to_verfy));
        youXinStyleTextDialog.show();
        // Confirm opens the certification screen and cancel does nothing. The value is rechecked
        // when this screen resumes.
        youXinStyleTextDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                Intent intent= new Intent(WithDrawActivity.this, RealNameCertificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }
    private void getCertificationData() {
        Api.getCertificationState(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCetState jsonRequestCetState = JSON.parseObject(s, JsonRequestCetState.class);
                if (jsonRequestCetState.getCode() == 1) {
                    JsonRequestCetState.CertificationBean certificationBean = jsonRequestCetState.getData();
                    auth_status = certificationBean.getAuth_status();
                } else {
                    ToastUtils.showShort(jsonRequestCetState.getMsg());
                }
            }
        });
    }
    private void clickAliPayInfo() {
        // Taps made before the withdrawal info has loaded are ignored, because the binding screen
        // needs the current name and account.
        if (data == null) {
            return;
        }
        intent = new Intent(this, BindWithDrawAccountActivity.class);
        intent.putExtra("name", data.getName());
        intent.putExtra("pay", data.getPay());
        // The request code 3303 must match the one checked in onActivityResult, or returning from
        // the binding screen will not reload the info.
        startActivityForResult(intent, 3303);
    }

    private void clickSubmitWithDrawData() {
        String withDrawMoney = withDrawMoneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(withDrawMoney)) {
            ToastUtils.showShort(getString(R.string.enter_the_withdrawal_amount));
            return;
        }

        // Only a positive amount is compared with income. For example, 150 against an income of
        // 100 is rejected here, while 80 against 100 continues.
        if (StringUtils.toInt(withDrawMoney) > 0 && StringUtils.toInt(withDrawMoney) > StringUtils.toInt(income)) {
            ToastUtils.showShort(getString(R.string.Exceed_the_maximum_cash_withdrawal));
            return;
        }

        if (TextUtils.isEmpty(pay)) {
            ToastUtils.showShort(getString(R.string.Please_bind_the_withdrawal_account));
            return;
        }

        // onBefore shows the loading dialog and onAfter hides it, so the dialog covers the whole
        // request.
        Api.toWithDraw(withDrawMoney, new StringCallback() {

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                showLoadingDialog("正在提交...");
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The server's message is shown whether or not the code is 1.
                JsonRequestRecharge jsonObj = JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                if (jsonObj.getCode() == 1) {
                    withDrawMoneyEt.setText("");
                    // On success the input is cleared, and the info is reloaded so the available
                    // amount reflects the withdrawal.
                    initData();
                }
                ToastUtils.showShort(jsonObj.getMsg());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the binding request reloads, which picks up the newly bound
        // account for pay.
        if (resultCode == Activity.RESULT_OK && requestCode == 3303) {
            initData();
        }
    }
}
