/*
 * Shows the user's wallet: two currency balances and an income figure, with rows leading to the
 * recharge, income and withdrawal screens. initView sets up the top bar and labels each balance
 * with a currency name from the startup config. onResume fetches the wallet again on every return,
 * fills the text views and keeps the income string for the income screen. All clicks, including
 * the top bar's back button, go through onClick, and a version check can show or hide the
 * withdrawal row.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.StringUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.AppUpdateJson;
import com.daldenor.voice.json.WallertBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

public class MyWallertActivity extends BaseActivity {


    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.wallert_balance_xin_tv)
    TextView xinBalanceTv;
    @BindView(R.id.wallert_balance_you_tv)
    TextView youBalanceTv;
    @BindView(R.id.wallert_my_income_tv)
    TextView incomeTv;
    @BindView(R.id.withdraw_rl)
    RelativeLayout withdraw_rl;
    private Intent intent;
    /**
     * Income text from the last successful wallet load; it stays null until then and is passed as
     * the income extra to MyIncomeActivity.
     */
    private String income;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The back button gets the all_backbtn id and this activity as its listener, so the
        // all_backbtn case in onClick handles it.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.my_wallet));
        TextView monTitle = findViewById(R.id.money_title);
        // Balance labels are the configured currency names followed by the localized balance word,
        // not fixed strings.
        monTitle.setText(ConfigModel.getInitData().getCurrency_name()+getString(R.string.balance));
        TextView secMonTitle = findViewById(R.id.second_money_title);
        secMonTitle.setText(ConfigModel.getInitData().getSystem_currency_name()+getString(R.string.balance));
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }
    /**
     * Asks the server for the current app version and uses the answer to toggle the withdrawal
     * row.
     */
    private void showUpdateDialog() {
        Api.checkAppVer(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return MyWallertActivity.this.getNowContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                AppUpdateJson updateJson = new Gson().fromJson(json, AppUpdateJson.class);
                Log.e("没有可更新的版本", json);
                // With code 1 the row is visible only when the parsed android_version equals the
                // fixed constant below and is hidden for any other value; any other code leaves
                // the row as it was.
                if (updateJson.getCode()==1) {
                    if (2023001063==StringUtils.toInt(updateJson.getData().getAndroid_version())){
                        withdraw_rl.setVisibility(View.VISIBLE);
                    }else {
                        withdraw_rl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String room) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_wallert_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on each resume so the balances reflect recharges or withdrawals done on the
        // screens opened from here.
        Api.getWallertData( new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WallertBean wallertBean = new Gson().fromJson(s, WallertBean.class);
                if (wallertBean.getCode() == 1){
                    WallertBean.DataBean data = wallertBean.getData();
                    // Appending an empty string turns the coin values into text whatever their
                    // type.
                    xinBalanceTv.setText(data.getUser_info().getCoin()+"");
                    youBalanceTv.setText(data.getUser_info().getFriend_coin()+"");
                    income = data.getUser_info().getIncome();
                    incomeTv.setText(" ¥ "+income);
                } else {
                    // On any code other than 1 the previous figures stay and the server's message
                    // is shown.
                    ToastUtils.showShort(wallertBean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.wallert_rechange_rl, R.id.my_income_rl, R.id.withdraw_rl})
    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click, before the cases below.
        super.onClick(v);
        switch (v.getId()){
            case R.id.wallert_rechange_rl://充值
                intent = new Intent(MyWallertActivity.this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_income_rl://我的收入
                intent = new Intent(MyWallertActivity.this, MyIncomeActivity.class);
                intent.putExtra("income", income);
                startActivity(intent);
                break;
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.withdraw_rl://提现
                intent = new Intent(MyWallertActivity.this, WithDrawActivity.class);
                startActivity(intent);
                break;
        }
    }


}
