/*
 * Shows one order passed in the intent and lets the user rate it with stars and a written message,
 * then sends the rating to the server. initView fills in the order summary and registers this
 * activity with the star view, whose callback stores the chosen count in startNum. The submit
 * button checks both inputs, posts them with the order id, and closes the screen when the server
 * answers with code 1. After a successful response the server's message is shown as a toast
 * whatever the code, and after a failed request the error text is shown.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.json.JsonRequestMyOrderList;
import com.daldenor.voice.peiwan.json.MyOrderModel;
import com.daldenor.voice.widget.flower.EvaluationView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluationActivity extends BaseActivity implements EvaluationView.SelectNumItemListener {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.evaluation_commit_star_num)
    EvaluationView starNumEv;
    @BindView(R.id.item_my_order_game_name_tv)
    TextView gameNameTv;

    @BindView(R.id.item_my_order_state_tv)
    TextView orderStateTv;

    @BindView(R.id.item_my_order_game_num_tv)
    TextView orderNumTv;

    @BindView(R.id.item_my_order_game_time_tv)
    TextView gameTimeTv;

    @BindView(R.id.item_my_order_game_img_iv)
    ImageView gemeImgIv;
    private MyOrderModel orderBean;
    /**
     * Star count picked in starNumEv. 0 means none has been picked yet, and it blocks submission.
     */
    private int startNum = 0;

    @BindView(R.id.evaluation_commit_message_tv)
    EditText messageEt;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getResources().getString(R.string.evaluate));
        qmuiTopBar.addRightTextButton(getResources().getString(R.string.submit), R.id.submit_evaluation).setOnClickListener(this);
        // The caller must put a MyOrderModel under the "order" extra, because the lines below read
        // from it.
        orderBean = (MyOrderModel) getIntent().getSerializableExtra("order");

        starNumEv.setSelectNumItemListener(this);
        gameNameTv.setText(orderBean.getName());
        // Shows quantity and unit, e.g. a sum of "2" with unit "h" reads "2 * h".
        orderNumTv.setText(orderBean.getSum() + " * " + orderBean.getOrder_unit());
        gameTimeTv.setText(orderBean.getDay_time());
        GlideUtils.loadAvatarImgToView(orderBean.getAvatar(), gemeImgIv);
        setStateName();

    }

    /**
     * The empty annotation binds no view, so both cases are reached only through the top-bar
     * buttons that initView gives this activity as listener.
     */
    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.submit_evaluation:

                String messageStr = messageEt.getText().toString().trim();
                // The check runs after trimming, so a message of only spaces counts as empty. The
                // text check comes before the star check, so each tap shows at most one toast.
                if (TextUtils.isEmpty(messageStr)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_select_evaluate_content));
                    return;
                }
                if (startNum == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.please_select_evaluate_star));
                    return;
                }

                Api.setEvaluationData(uId, orderBean.getId(), startNum, messageStr, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        JsonRequestMyOrderList jsonRequestComm = JsonRequestBase.getJsonObj(s, JsonRequestMyOrderList.class);
                        // Code 1 means accepted and the screen closes, yet the next line still
                        // toasts the server's message, as it does for any other code.
                        if (StringUtils.toInt(jsonRequestComm.getCode()) == 1) {

                            finish();
                        }
                        ToastUtils.showLong(jsonRequestComm.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Falls back to String.valueOf, which gives the exception's toString when
                        // it has no message and "null" when there is no exception.
                        ToastUtils.showShort(e != null && e.getMessage() != null ? e.getMessage() : String.valueOf(e));
                    }

                });
                break;
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String ex) {

    }

    @Override
    public void onSelectNumItemListener(int num) {
        startNum = num;

    }
    /**
     * Maps the status strings "0" to "5" to localized labels. Any other value leaves the label's
     * text unchanged.
     */
    private void setStateName() {
        switch (orderBean.getStatus()) {
            case "0":
                orderStateTv.setText(getResources().getString(R.string.order_state_missed));
                break;
            case "1":
                orderStateTv.setText(getResources().getString(R.string.order_state_picked));
                break;
            case "2":
                orderStateTv.setText(getResources().getString(R.string.order_state_reject));
                break;
            case "3":
                orderStateTv.setText(getResources().getString(R.string.order_state_wait_evaluate));
                break;
            case "4":
                orderStateTv.setText(getResources().getString(R.string.order_state_cancel));
                break;
            case "5":
                orderStateTv.setText(getResources().getString(R.string.order_state_finish));
                break;
        }

    }
}
