/*
 * Shows one order's details, fetched with the id that the launching intent passed under "id", and
 * offers actions that depend on the order's status. GetData runs on every onResume and on each
 * pull-to-refresh. Its callback fills the bound views, stores the parsed order in the data field,
 * calls statusTilte to choose which rows and buttons are visible, and starts a countdown for
 * status 2. Click handlers open other screens with the same order id, show dialogs, or call
 * confimOrder, which runs GetData again on success so the screen shows the new status. The
 * countdown timer is kept in a field so a later refresh can replace it and onDestroy can cancel
 * it.
 */
package com.daldenor.voice.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUserCenterInfo;
import com.daldenor.voice.modle.OrderDetailsBean;
import com.daldenor.voice.modle.OrderInfoBean;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.TimeUtils;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单详情页面
 */
public class OrderDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh container. initView registers this activity as its listener, so a pull calls
     * onRefresh.
     */
    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.order_portrait)
    ImageView orderPortrait;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_money)
    TextView gameMoney;
    @BindView(R.id.totalprice)
    TextView totalprice;
    /**
     * Bound to the remainingbt id. Clicks on it share the refund branch with R.id.refund in
     * onViewClicked, and only status 2 and 3 make it visible.
     */
    @BindView(R.id.remainingbt)
    TextView requestRefundTv;
    @BindView(R.id.rejectiondatarl)
    LinearLayout rejectfundReasonRl;
    @BindView(R.id.canceldatarl)
    LinearLayout cancelReasonRl;
    @BindView(R.id.refundeddatarl)
    LinearLayout refundReasonRl;
    @BindView(R.id.refuserefundtimerl)
    LinearLayout rejectRefundRl;
    @BindView(R.id.reject_refound_rl)
    RelativeLayout rejectRefoundRl;
    @BindView(R.id.refusedatarl)
    LinearLayout rejectReasonRl;
    @BindView(R.id.refusetimerl)
    LinearLayout rejectTimeRl;
    @BindView(R.id.refunded_time)
    TextView refundedTimeTv;
    @BindView(R.id.refuse_time)
    TextView refuseTime;
    @BindView(R.id.applytimerl)
    LinearLayout applyTimeRl;
    @BindView(R.id.refunded_data)
    TextView refundedDataTv;
    @BindView(R.id.canceltimerl)
    LinearLayout cancelTimeRl;
    @BindView(R.id.refuserefund_time)
    TextView refuserefundTimeTv;
    @BindView(R.id.completerl)
    LinearLayout completeTimeRl;
    @BindView(R.id.apply_time)
    TextView applyTimeTv;
    @BindView(R.id.cancel_time)
    TextView cancelTimeTv;
    @BindView(R.id.rejection_data)
    TextView rejectionDataTv;
    @BindView(R.id.refuse_data)
    TextView rejectFundReasonTv;
    @BindView(R.id.cancel_data)
    TextView cancelDataTv;
    @BindView(R.id.cancellation)
    TextView cancelOrderTv;
    @BindView(R.id.toevaluate)
    TextView toCommentTv;
    @BindView(R.id.tilte_tv)
    TextView tilteTv;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.service_date)
    TextView serviceDate;
    @BindView(R.id.complete_time)
    TextView completeTime;
    /**
     * Row with the servicerl id. statusTilte shows it only for status 4.
     */
    @BindView(R.id.servicerl)
    RelativeLayout waitConfimBtnRl;
    @BindView(R.id.servicetv)
    TextView servicetv;
    @BindView(R.id.refundedtimerl)
    LinearLayout agreeRefundRl;
    /**
     * Countdown text written by initTimeLeftTimer. statusTilte shows it only for status 2.
     */
    @BindView(R.id.remaining)
    TextView remainTimeTv;
    @BindView(R.id.contacttv)
    TextView contactServiceTv;
    @BindView(R.id.commenttv)
    TextView lookCommentTv;
    @BindView(R.id.order_tip_tv)
    TextView orderTipTv;
    @BindView(R.id.order_tip_rl)
    LinearLayout orderTipRl;


    /**
     * Order id from the intent extra "id". It is sent with the detail and confirm requests and
     * passed on under the same key to the cancel, evaluate, refund and evaluation-detail screens.
     */
    private String orderid;
    /**
     * Last order parsed from a response with code 1. It stays null until then, which is why the
     * contact, chat and profile clicks return early when it is null. initTimeLeftTimer reads its
     * time_left.
     */
    private OrderInfoBean data;
    /**
     * Countdown for the remaining service time. It is kept here so initTimeLeftTimer can cancel
     * the previous one before creating another, and so onDestroy can stop it.
     */
    private CountDownTimer timeLeftTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);//设置状态栏透明
        QMUIStatusBarHelper.setStatusBarDarkMode(this);//修改状态栏文字颜色为深色
        mSwRefresh.setOnRefreshListener(this);

        // If the extra is missing, getStringExtra returns null and orderid stays null.
        orderid = getIntent().getStringExtra("id");
    }

    @Override
    protected void initSet() {
    }

    /**
     * Left empty. Loading happens in onResume through GetData, so it repeats each time the screen
     * comes back.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected void onUserLeaveChatRoom(String targetId) {
    }

    /**
     * Requests the order with the user id and token held by SaveData plus orderid. The callback
     * first reads the code through JsonRequestUserCenterInfo. Only for code 1 is the same string
     * parsed again with Gson into OrderDetailsBean, the views filled, statusTilte applied and, for
     * status 2, the countdown started. Any other code shows the server message in a toast and
     * leaves data and the views as they were.
     */
    private void GetData() {

                Api.getOrderDetailsList(SaveData.getInstance().getId(),
                SaveData.getInstance().getToken(), orderid, new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {

                Gson gson = new Gson();
                Log.i("TAG---------", s);
                JsonRequestUserCenterInfo jsonRequestUserCenterInfo = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonRequestUserCenterInfo.getCode() == 1) {
                    OrderDetailsBean bean = gson.fromJson(s, OrderDetailsBean.class);
                    // Stored before any view is updated, so later clicks and initTimeLeftTimer
                    // work on this response's order.
                    data = bean.getData();

                    Glide.with(OrderDetailsActivity.this).load(Utils.getCompleteImgUrl(bean.getData().getImg())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(orderPortrait);
                    orderName.setText(data.getUser_nickname());
                    gameName.setText(data.getGame_name());
                    // Unit price line: the coin amount, the currency name from the shared config,
                    // "/", the per-unit string, then "x" and the quantity. For example, coin 10
                    // and num 3 give "10" + currency + "/" + part + "x3".
                    gameMoney.setText(data.getCoin() + ConfigModel.getInitData().getCurrency_name() + "/" + getString(R.string.part) + "x" + data.getNum());
                    totalprice.setText(data.getTotal_coin() + ConfigModel.getInitData().getCurrency_name());
                    rejectFundReasonTv.setText(data.getRefuse_reason());
                    // The timestamps are treated as seconds. Appending "000" to their string form
                    // multiplies them by 1000 before parsing, so 5 becomes 5000, which is the
                    // millisecond value handed to millis2String.
                    orderTime.setText(TimeUtils.millis2String(StringUtils.toLong(data.getAddtime() + "000")));
                    serviceDate.setText(TimeUtils.millis2String(StringUtils.toLong(data.getOrdertime() + "000")));
                    // The same edit_time value is written to three views: the completion, refusal
                    // and cancel time texts.
                    completeTime.setText(TimeUtils.millis2String(StringUtils.toLong(data.getEdit_time() + "000")));
                    refuseTime.setText(TimeUtils.millis2String(StringUtils.toLong(data.getEdit_time() + "000")));
                    cancelTimeTv.setText(TimeUtils.millis2String(StringUtils.toLong(data.getEdit_time() + "000")));
                    applyTimeTv.setText(TimeUtils.millis2String(StringUtils.toLong(data.getRefund_addtime() + "000")));
                    // refund_edit_time also fills both the agreed-refund and the refused-refund
                    // time texts below.
                    refundedTimeTv.setText(TimeUtils.millis2String(StringUtils.toLong(data.getRefund_edit_time() + "000")));// 同意退款时间
                    refuserefundTimeTv.setText(TimeUtils.millis2String(StringUtils.toLong(data.getRefund_edit_time() + "000")));//拒绝退款时间
                    rejectionDataTv.setText(data.getDenial_reason());
                    // refuse_reason is shown in two views: here and in rejectFundReasonTv above.
                    cancelDataTv.setText(data.getRefuse_reason());
                    refundedDataTv.setText(data.getRefund_info());
                    orderNo.setText(data.getOrder_id() + "");
                    orderTipTv.setText(data.getContent() + "");
                    // Appending "" makes the emptiness check run on the string form of content.
                    // The tip row is hidden only when that string is empty, and is visible
                    // otherwise.
                    orderTipRl.setVisibility(TextUtils.isEmpty(data.getContent()+"")?View.GONE:View.VISIBLE);

                    // Runs after all texts are set. It only changes titles and visibility, so it
                    // decides which of the filled rows the user actually sees.
                    statusTilte(data.getStatus());

                    // Only status 2 (waiting for service) gets a countdown. It is also the only
                    // status in which statusTilte makes remainTimeTv visible.
                    if (data.getStatus()==2){
                        initTimeLeftTimer();
                    }

                } else {
                    Toast.makeText(OrderDetailsActivity.this, jsonRequestUserCenterInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows how long the order has left, reading time_left as seconds. A value of zero or less
     * shows the timed-out text at once and returns without creating a timer. Otherwise any earlier
     * timer is cancelled and dropped first, so repeated refreshes on this path do not stack timers
     * writing to remainTimeTv. A new timer is then started.
     */
    private void initTimeLeftTimer() {
        if(data.getTime_left() <= 0) {
            remainTimeTv.setText(getString(R.string.order_out_time));
            return;
        }

        if(timeLeftTimer != null) {
            timeLeftTimer.cancel();
            timeLeftTimer = null;
        }
        // Total duration is time_left × 1000 ms, ticking about once a second. The 1000L literal
        // makes the product long, so a large second count cannot overflow int arithmetic. For
        // example, 90 gives 90000 ms.
        timeLeftTimer = new CountDownTimer(data.getTime_left() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are cut to whole seconds before formatting. For
                // example, 89500 becomes 89.
                String date = TimeUtils.formatDateTime(millisUntilFinished / 1000);
                remainTimeTv.setText(getString(R.string.unless_time)+":" + date);
            }

            @Override
            public void onFinish() {
                // Shows the same timed-out text as the zero-or-less branch, so both ways of
                // running out look alike.
                remainTimeTv.setText(getString(R.string.order_out_time));
            }
        };
        timeLeftTimer.start();
    }

    /**
     * Maps the order status to a title, a hint line and the visibility of 18 buttons and detail
     * rows. Every case from 1 to 11 assigns all 18 views, so nothing shown for an earlier status
     * survives a refresh into a new one. A status outside 1 to 11 matches no case and leaves the
     * title, hint and visibility unchanged.
     */
    private void statusTilte(int status) {
        switch (status) {
            // Only the cancel button is visible. The hint shows the waiting-for-acceptance tip.
            case 1://待接单
                tilteTv.setText(getString(R.string.wait_order));
                servicetv.setText(getString(R.string.wait_order_tip));

                cancelOrderTv.setVisibility(View.VISIBLE);
                remainTimeTv.setVisibility(View.GONE);
                requestRefundTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);

                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                break;
            // The countdown text and the refund request button are visible. The hint is cleared.
            case 2://待服务
                tilteTv.setText(getString(R.string.order_state_tolerance));
                // The hint is cleared in every case except 1, 4 and 9, so an old hint does not
                // remain after the status changes.
                servicetv.setText("");

                remainTimeTv.setVisibility(View.VISIBLE);
                requestRefundTv.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);

                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                break;
            // Only the refund request button is visible. The countdown text is hidden here.
            case 3://服务中
                tilteTv.setText(getString(R.string.order_state_doining));
                servicetv.setText("");
                requestRefundTv.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);

                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                break;
            // Only the servicerl row is visible, with the waiting-for-confirmation tip as the
            // hint.
            case 4://等待确认
                tilteTv.setText(getString(R.string.order_state_wait_confim));
                servicetv.setText(getString(R.string.wait_comfim_tip));
                waitConfimBtnRl.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                requestRefundTv.setVisibility(View.GONE);

                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                break;
            // Only the evaluate button is visible.
            case 5://待评价
                tilteTv.setText(R.string.order_state_wait_comment);
                servicetv.setText("");
                toCommentTv.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                requestRefundTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);

                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                break;
            // The completion time row and the view-comment button are visible.
            case 6://已完成
                tilteTv.setText(R.string.order_state_is_finish);
                servicetv.setText("");
                lookCommentTv.setVisibility(View.VISIBLE);
                completeTimeRl.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                requestRefundTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);

                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                break;
            // The refusal time and refusal reason rows are visible.
            case 7://订单被拒绝
                tilteTv.setText(R.string.order_state_is_reject);
                servicetv.setText("");
                rejectTimeRl.setVisibility(View.VISIBLE);
                rejectReasonRl.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                requestRefundTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);

                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                break;
            // The cancel time and cancel reason rows are visible.
            case 8://订单已取消
                tilteTv.setText(getResources().getString(R.string.order_state_is_cancel));
                servicetv.setText("");

                cancelTimeRl.setVisibility(View.VISIBLE);
                cancelReasonRl.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                requestRefundTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);

                applyTimeRl.setVisibility(View.GONE);
                refundReasonRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                break;
            // The refund apply time, refund info and contact-service views are visible, with the
            // refund tip as the hint.
            case 9://退款中
                tilteTv.setText(getResources().getString(R.string.order_state_refunding));
                servicetv.setText(getResources().getString(R.string.refund_tip));

                applyTimeRl.setVisibility(View.VISIBLE);
                contactServiceTv.setVisibility(View.VISIBLE);
                refundReasonRl.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                requestRefundTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                agreeRefundRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                break;
            // The apply time, agreed-refund time and refund info rows are visible.
            case 10://退款完成
                tilteTv.setText(getString(R.string.order_state_refunding_finish));
                servicetv.setText("");

                applyTimeRl.setVisibility(View.VISIBLE);
                agreeRefundRl.setVisibility(View.VISIBLE);
                refundReasonRl.setVisibility(View.VISIBLE);
                cancelOrderTv.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                requestRefundTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);
                rejectRefundRl.setVisibility(View.GONE);
                rejectfundReasonRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                rejectRefoundRl.setVisibility(View.GONE);
                break;
            // Five rows are visible: apply time, refund info, refused-refund time, refused-refund
            // reason and the reject_refound_rl row with its two buttons.
            case 11://拒绝退款
                tilteTv.setText(getString(R.string.order_state_reject_refunding));
                servicetv.setText("");

                applyTimeRl.setVisibility(View.VISIBLE);
                refundReasonRl.setVisibility(View.VISIBLE);
                rejectRefundRl.setVisibility(View.VISIBLE);
                rejectfundReasonRl.setVisibility(View.VISIBLE);
                rejectRefoundRl.setVisibility(View.VISIBLE);
                agreeRefundRl.setVisibility(View.GONE);
                cancelOrderTv.setVisibility(View.GONE);
                remainTimeTv.setVisibility(View.GONE);
                requestRefundTv.setVisibility(View.GONE);
                waitConfimBtnRl.setVisibility(View.GONE);
                rejectTimeRl.setVisibility(View.GONE);
                rejectReasonRl.setVisibility(View.GONE);
                toCommentTv.setVisibility(View.GONE);
                lookCommentTv.setVisibility(View.GONE);
                completeTimeRl.setVisibility(View.GONE);
                contactServiceTv.setVisibility(View.GONE);
                cancelTimeRl.setVisibility(View.GONE);
                cancelReasonRl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One handler for every listed id. Screens opened from here get orderid under "id". Because
     * onResume runs GetData again, returning from any of them reloads the order.
     */
    @OnClick({R.id.back_im, R.id.cancellation, R.id.toevaluate, R.id.confirmservice, R.id.remainingbt, R.id.reject_refound_service_tv,
            R.id.reject_refound_agree_tv, R.id.refund, R.id.contacttv, R.id.commenttv, R.id.chat_with_tv, R.id.order_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.cancellation:
                Intent intent = new Intent(this, CancellationOfOrderActivity.class);
                intent.putExtra("id", orderid);
                startActivity(intent);
                break;
            case R.id.toevaluate:
                Intent intent3 = new Intent(this, ToEvaluateActivity.class);
                intent3.putExtra("id", orderid);
                startActivity(intent3);
                break;
            case R.id.confirmservice:
                PopupConfirm();
                break;
            // Both the remaining-time button and R.id.refund open the refund form. The extra
            // "refund" is passed as the string "1".
            case R.id.remainingbt:
            case R.id.refund:
                Intent intent4 = new Intent(this, ApplyForRefundActivity.class);
                intent4.putExtra("id", orderid);
                intent4.putExtra("refund", "1");
                startActivity(intent4);
                break;
            case R.id.contacttv:
            // Both ids open the customer-service dialog. It receives order_id from the loaded
            // order, not orderid from the intent, so it waits until data is set.
            case R.id.reject_refound_service_tv: {
                if (data == null) return;
                PopupRefunding(data.getOrder_id());
            }
                break;
            case R.id.reject_refound_agree_tv: {
                // A two-button dialog. Its confirm action calls confimOrder, the same request the
                // confirm-service dialog sends. Its cancel action does nothing.
                YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(OrderDetailsActivity.this);
                dialog.setContent(getString(R.string.is_reject_refund) + "?", getString(R.string.repulse_call), getString(R.string.agree));
                dialog.show();
                dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        confimOrder();
                    }

                    @Override
                    public void onCancleClickListener() {

                    }
                });
            }
                break;
            case R.id.commenttv:
                Intent intent2 = new Intent(this, EvaluateDetailsActivity.class);
                intent2.putExtra("id", orderid);
                startActivity(intent2);
                break;
            case R.id.chat_with_tv: {
                if (data == null) return;
                // Opens a private chat with the order's touid as a string. Like the profile branch
                // below, it needs the loaded order.
                Common.startPrivatePage(this, data.getTouid() + "");
            }
                break;
            case R.id.order_name: {
                if (data == null) return;
                // Opens the profile page for the same touid used by the chat branch above.
                Common.jumpUserPage(getNowContext(), data.getTouid() + "");
            }
                break;
            default:
                break;
        }
    }


    /**
     * Shows the confirm_login layout inside an AlertDialog. The variable names are crossed
     * relative to the ids they hold: cancel_tv holds confirm_tv and sends the confirm request,
     * while submit_tv holds cancel_tv and only dismisses. The inline comments follow the ids.
     */
    private void PopupConfirm() {
        AlertDialog dialog;
        final AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailsActivity.this);
        dialog = builder.create();
        View view = View.inflate(OrderDetailsActivity.this, R.layout.confirm_login, null);
        // The view is attached before show(). Its buttons are then looked up on the inflated view
        // itself, not through the dialog.
        dialog.setView(view);
        dialog.show();
        TextView cancel_tv = view.findViewById(R.id.confirm_tv);
        TextView submit_tv = view.findViewById(R.id.cancel_tv);
        submit_tv.setOnClickListener(new View.OnClickListener() {//取消

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {//确定

            @Override
            public void onClick(View v) {
                // Closes the dialog before the request goes out. The result is handled only in
                // confimOrder's callback.
                dialog.dismiss();
                confimOrder();
            }
        });

    }


    /**
     * Sends the confirm request for orderid. On code 1 it calls GetData so statusTilte redraws for
     * the new status. Otherwise it shows the server message. The local variable named data shadows
     * the field, so the stored order is not touched here.
     */
    private void confimOrder() {
        Api.getConfirmOrder(orderid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("TAG---------", s);
                JsonRequestUserCenterInfo data = JsonRequestUserCenterInfo.getJsonObj(s);
                if (data.getCode() == 1) {
                    GetData();
                } else {
                    Toast.makeText(OrderDetailsActivity.this, data.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    /**
     * 联系客服
     */
    private void PopupRefunding(final String orderId) {
        // The dialog shows the customer-service QQ number from the shared config. Its confirm
        // action copies orderId, the order id passed in, to the clipboard and shows a success
        // toast. Its cancel action does nothing.
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(OrderDetailsActivity.this);
        dialog.setContent("", getString(R.string.service_qq) + ":" + ConfigModel.getInitData().getCustom_service_qq(), getString(R.string.click_to_copy), getResources().getString(R.string.cancel), getResources().getString(R.string.determine));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {


                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("Label", orderId);
                // "Label" is only the clip's description. The text placed on the clipboard is
                // orderId.
                cm.setPrimaryClip(clipData);
                Toast.makeText(OrderDetailsActivity.this, getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancleClickListener() {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and on every return to this screen, so changes made in the
        // cancel, refund, evaluate or confirm flows appear without a manual pull.
        GetData();
    }

    @Override
    public void onRefresh() {
        GetData();
        // The spinner is cleared right after the request is issued, not when the response arrives,
        // because GetData is asynchronous and gives no completion signal here.
        mSwRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to remainTimeTv after the activity is
        // gone. The field is nulled so the timer is not kept.
        if (timeLeftTimer != null) {
            timeLeftTimer.cancel();
            timeLeftTimer = null;
        }
        super.onDestroy();
    }

}
