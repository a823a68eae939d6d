/*
 * Shows one order placed with the current player and lets the player act on it. initData reads the
 * order id, and requestData fetches the order, shifts its remaining seconds to deadlines on the
 * boot clock and shows it. RecOrderBtnStateUtils picks which button groups and which state text
 * appear. onClick ignores every tap until an order has loaded, checks the time windows for accept,
 * refuse and serve, and sends each action through confirmOperate. confirmOperate reloads the order
 * after a successful reply so that the buttons follow the new state.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.OrderInfoBean;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.RecOrderBtnStateUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单详情 (player side): one order placed with me (extra "orderid"): the buyer, game, price,
 * count, time, the buyer's note, its state and the refund request if any, with the actions its
 * state allows (accept / refuse, serve, complete, agree to / refuse the refund) and a chat with
 * the buyer.
 */
public class ReceivingCenterDetailsActivity extends BaseActivity {

    private ImageView userImg;
    private TextView userName;
    private TextView gameName;
    private TextView totalPrice;
    private TextView unitPrice;
    private TextView date;
    private TextView state;
    private TextView content;
    private TextView refundInfo;
    /**
     * Button groups whose visibility RecOrderBtnStateUtils sets from the order.
     */
    private RelativeLayout waiting;
    private RelativeLayout servetiem;
    private RelativeLayout whether;
    private TextView comments;
    private TextView complete;

    /**
     * Read from the "orderid" extra, which the list screen sends as a string.
     */
    private String orderId;
    /**
     * Null until the first successful load, and onClick relies on that to ignore taps.
     */
    private OrderInfoBean order;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_receiving_center_details;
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
        getTopBar().setTitle(getString(R.string.order_details));
        userImg = findViewById(R.id.userimglist);
        userName = findViewById(R.id.username);
        gameName = findViewById(R.id.gamename);
        totalPrice = findViewById(R.id.totalprice);
        unitPrice = findViewById(R.id.unitprice);
        date = findViewById(R.id.date);
        state = findViewById(R.id.state);
        content = findViewById(R.id.tv_content);
        refundInfo = findViewById(R.id.tv_refund_info);
        waiting = findViewById(R.id.waiting);
        servetiem = findViewById(R.id.servetiem);
        whether = findViewById(R.id.whether);
        comments = findViewById(R.id.comments);
        complete = findViewById(R.id.complete);
        setOnclickListener(new int[]{R.id.userimglist, R.id.receiving, R.id.refuse, R.id.serve, R.id.complete,
                R.id.agree, R.id.disagree, R.id.comments, R.id.chat_with_tv});
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderid");
        requestData();
    }

    private void requestData() {
        Api.getReceivingOrderDetails(orderId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                if (isFinishing()) {
                    return;
                }
                JSONObject json = ApiUtils.getJsonObj2(s);
                // A missing data object is treated like a rejected reply: the message is shown and
                // the previous order is kept.
                if (json.getIntValue("code") != 1 || json.getJSONObject("data") == null) {
                    ToastUtils.showShort(json.getString("msg"));
                    return;
                }
                // Parsed from the JSON text into a new OrderInfoBean that replaces the previous
                // order object.
                order = JSON.parseObject(json.getJSONObject("data").toJSONString(), OrderInfoBean.class);
                // The same conversion as on the list screen. With the boot clock at 5000 s and 600
                // s left, the stored value becomes 5600.
                long now = SystemClock.elapsedRealtime() / 1000;
                order.setTime_left(order.getTime_left() + now);
                order.setLast_time(order.getLast_time() + now);
                showOrder();
            }
        });
    }

    private void showOrder() {
        // The currency name from the app config is appended to every price.
        String currency = ConfigModel.getInitData().getCurrency_name();
        GlideUtils.loadAvatarImgToView(order.getAvatar(), userImg);
        userName.setText(order.getUser_nickname());
        gameName.setText(order.getGame_name());
        totalPrice.setText(order.getTotal_coin() + currency);
        // Built from coin, currency, "/", the R.string.part text, "*" and the count. For example,
        // coin 10 and count 3 give "10<currency>/<part>*3".
        unitPrice.setText(order.getCoin() + currency + "/" + getString(R.string.part) + "*" + order.getNum());
        date.setText(getString(R.string.service_time) + "：" + order.getOrdertime());
        content.setText(order.getContent());
        // The buyer's note and the refund request are hidden when empty, so no blank rows remain.
        content.setVisibility(TextUtils.isEmpty(order.getContent()) ? View.GONE : View.VISIBLE);
        refundInfo.setText(order.getRefund_info());
        refundInfo.setVisibility(TextUtils.isEmpty(order.getRefund_info()) ? View.GONE : View.VISIBLE);
        // This helper reads the order and sets the visibility of complete, comments and the three
        // button groups, along with the state text.
        RecOrderBtnStateUtils.initViewVisible(this, order, complete, comments, servetiem, waiting, whether, state);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onClick(View v) {
        // Until requestData has succeeded there is no order to act on, so every tap, including
        // chat and profile, does nothing.
        if (order == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.userimglist:
                Common.jumpUserPage(this, order.getUid() + "");
                break;
            case R.id.chat_with_tv:
                Common.startPrivatePage(this, order.getUid() + "");
                break;
            case R.id.receiving:
                // Accepting and refusing depend on getLast_time_show. At zero or below, a toast
                // says the order has run out of time, and no dialog is shown.
                if (order.getLast_time_show() <= 0) {
                    ToastUtils.showShort(getString(R.string.order_out_time) + "，" + getString(R.string.unable_to_continue));
                    return;
                }
                confirmOperate("accept", getString(R.string.accept_order));
                break;
            case R.id.refuse:
                if (order.getLast_time_show() <= 0) {
                    ToastUtils.showShort(getString(R.string.order_out_time) + "，" + getString(R.string.unable_to_reject));
                    return;
                }
                confirmOperate("refuse", getString(R.string.refuse_order));
                break;
            case R.id.serve:
                // Starting service checks a separate window, getTime_left_show.
                if (order.getTime_left_show() <= 0) {
                    ToastUtils.showShort(getString(R.string.order_out_time) + "，" + getString(R.string.unable_to_service));
                    return;
                }
                confirmOperate("serve", getString(R.string.start_serve));
                break;
            // Completing and the two refund answers have no time check here.
            case R.id.complete:
                confirmOperate("complete", getString(R.string.complete_order));
                break;
            case R.id.agree:
                confirmOperate("agree_refund", getString(R.string.agree_refund));
                break;
            case R.id.disagree:
                confirmOperate("refuse_refund", getString(R.string.refuse_refund));
                break;
            case R.id.comments:
                Intent intent = new Intent(this, EvaluateDetailsActivity.class);
                intent.putExtra("id", order.getId() + "");
                startActivity(intent);
                break;
        }
    }

    private void confirmOperate(final String action, String text) {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(this);
        dialog.setContent(text + "?", getString(R.string.cancel), getString(R.string.determine));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                // order is non-null here because confirmOperate is only reached after onClick's
                // null check.
                Api.operateReceivingOrder(order.getId() + "", action, new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        ToastUtils.showShort(json.getMsg());
                        // Only code 1 reloads the order. Otherwise the message is shown and the
                        // screen stays as it was.
                        if (json.getCode() == 1) {
                            requestData();
                        }
                    }
                });
            }

            // Cancelling only closes the dialog.
            @Override
            public void onCancleClickListener() {
            }
        });
    }
}
