/*
 * Loads the coin balance and the recharge options in one request and lets the user pick one option
 * in a three-column grid. Once a pay way is chosen in a dialog, it asks the server for an order
 * and hands the returned payment data to a web page, the Alipay service or the WeChat Pay service.
 * The option list is one ArrayList shared with the adapter, so the adapter must exist, from
 * initView, before the first load fills the list. The chosen option's id lives in selectRuleId and
 * survives every reload, including the reloads the two payment event handlers trigger.
 */
package com.daldenor.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.RecycleViewRechargeRuleAdapter;
import com.daldenor.voice.alipay.AlipayService;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.ReChangeMoneyDialog;
import com.daldenor.voice.event.EWxPayResultCodeComplete;
import com.daldenor.voice.event.EventPay;
import com.daldenor.voice.json.JsonRequestRecharge;
import com.daldenor.voice.json.RechangeRulesBean;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.wxpay.WChatPayService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 充值: the balance and the recharge rules (RecycleViewRechargeRuleAdapter). A rule and a pay way
 * (ReChangeMoneyDialog) make an order (Api.doRequestCharge) that is paid through Alipay, WeChat
 * Pay or the pay web page; a completed payment refreshes the balance.
 */
public class RechargeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private TextView tvBalance;
    private RecyclerView rvRule;

    /**
     * Handed to the adapter as is; requestRules clears and refills it in place, so the adapter
     * keeps seeing the same list object.
     */
    private final List<RechangeRulesBean.DataBean> rules = new ArrayList<>();
    private RecycleViewRechargeRuleAdapter ruleAdapter;
    /**
     * Id of the chosen option; null until the first successful load, which defaults it to the
     * first option. Reloads keep it, so a pick made before paying is still selected afterwards.
     */
    private String selectRuleId;

    public static void startRechargeActivity(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // Starting an activity from a non-Activity context, such as an Application or Service,
        // needs FLAG_ACTIVITY_NEW_TASK or Android throws; an Activity context starts it in the
        // current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge;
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
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setTitle(getString(R.string.recharge));
        tvBalance = findViewById(R.id.tv_balance);
        rvRule = findViewById(R.id.rv_rule);
        ((TextView) findViewById(R.id.tv_currency)).setText(ConfigModel.getInitData().getCurrency_name());
        rvRule.setLayoutManager(new GridLayoutManager(this, 3));
        ruleAdapter = new RecycleViewRechargeRuleAdapter(this, rules);
        ruleAdapter.setOnItemClickListener(this);
        rvRule.setAdapter(ruleAdapter);
        // Registers the recharge button through the base class; its taps arrive in onClick below.
        setOnclickListener(new int[]{R.id.btn_recharge});
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestRules();
    }

    private void requestRules() {
        Api.getRechargeRules(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // The response can arrive after the user has left; a finishing activity's views
                // are not updated.
                if (isFinishing()) {
                    return;
                }
                JSONObject json = ApiUtils.getJsonObj2(s);
                // Any code other than 1 is a failure: the server's msg is shown, and the list and
                // balance stay as they were.
                if (json.getIntValue("code") != 1) {
                    ToastUtils.showShort(json.getString("msg"));
                    return;
                }
                JSONObject data = json.getJSONObject("data");
                if (data == null) {
                    return;
                }
                tvBalance.setText(data.getString("coin"));
                // Cleared before refilling, so a response without a list leaves the grid empty
                // instead of showing the old options.
                rules.clear();
                if (data.getJSONArray("list") != null) {
                    rules.addAll(JSON.parseArray(data.getJSONArray("list").toJSONString(), RechangeRulesBean.DataBean.class));
                }
                // Only picks a default when there is no pick yet. For example, with options A, B
                // and C and no pick, A's id is chosen; a later reload after the user chose B keeps
                // B.
                if (selectRuleId == null && !rules.isEmpty()) {
                    selectRuleId = rules.get(0).getId();
                }
                ruleAdapter.setSelectId(selectRuleId);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same rules list the adapter shows, so the id belongs to the tapped
        // cell.
        selectRuleId = rules.get(position).getId();
        ruleAdapter.setSelectId(selectRuleId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_recharge) {
            clickRecharge();
        }
    }

    private void clickRecharge() {
        // TextUtils.isEmpty is also true for null, which covers a tap before any options have
        // loaded or after an empty list.
        if (TextUtils.isEmpty(selectRuleId)) {
            ToastUtils.showShort(getString(R.string.please_select_recharge));
            return;
        }
        ReChangeMoneyDialog dialog = new ReChangeMoneyDialog(this);
        dialog.setDialogClickListener(new ReChangeMoneyDialog.DialogClickListener() {
            @Override
            public void onPayWayClickListener(String payId) {
                // No order is requested without a pay way.
                if (TextUtils.isEmpty(payId)) {
                    ToastUtils.showShort(getString(R.string.please_select_pay_way));
                    return;
                }
                // selectRuleId is read when the pay way is picked, not when the dialog was opened.
                requestCharge(selectRuleId, payId);
            }
        });
        dialog.show();
    }

    private void requestCharge(String ruleId, String payId) {
        // The loading dialog is hidden in both onSuccess and onError, so a finished request always
        // closes it.
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        // uId and uToken are not declared here; they are inherited from BaseActivity.
        Api.doRequestCharge(uId, uToken, ruleId, payId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                hideLoadingDialog();
                JsonRequestRecharge json = JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                // An order is paid only when the code is 1 and the response carries pay data;
                // otherwise the server's msg is shown.
                if (json.getCode() == 1 && json.getPay() != null) {
                    pay(json.getPay());
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    /** Pays the order the way the server says: its web page, Alipay (type 1) or WeChat Pay. */
    private void pay(JsonRequestRecharge.PayBean pay) {
        // is_wap equal to 1 wins over type: the order is paid on the page at post_url, and neither
        // payment SDK is called.
        if (StringUtils.toInt(pay.getIs_wap()) == 1) {
            Utils.openWeb(this, pay.getPost_url());
        } else if (StringUtils.toInt(pay.getType()) == 1) {
            new AlipayService(this).payV2(pay.getPay_info());
        } else {
            // Any type other than 1 is handled as WeChat Pay, whose pay_info must parse as a JSON
            // object; a parse exception leaves payInfo null.
            JSONObject payInfo = null;
            try {
                payInfo = JSON.parseObject(pay.getPay_info());
            } catch (Exception ignored) {
                // not a WeChat order
            }
            // A failed parse, or one that yields null, shows the not-completed message instead of
            // calling WeChat Pay.
            if (payInfo == null) {
                ToastUtils.showShort(getString(R.string.pay_not_completed));
                return;
            }
            new WChatPayService(this).callWxPay(payInfo);
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread. Reloading the rules response re-reads the
     * coin into tvBalance after a payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(EventPay event) {
        requestRules();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWxPay(EWxPayResultCodeComplete event) {
        requestRules();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }
}
