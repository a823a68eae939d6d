/*
 * Shows a confirmation screen for a placed order, filled from a serialized order object that the
 * launching Intent carries under the key "orderInfoBean". initView reads that object and writes
 * the companion's nickname, game name, price with the configured currency name, formatted service
 * time and a price-per-unit-times-quantity summary, then loads the avatar into the header image.
 * The top bar's back button closes the screen and the order-detail text opens the order list; both
 * clicks reach the same onClick.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.base.ConfigModel;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.json.ComfimOrderSuccessBean;
import com.daldenor.voice.ui.MyOrderActivity;
import com.daldenor.voice.utils.TimeUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PublishOrderSuccessActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.publish_order_nickname_tv)
    TextView nickNameTv;
    @BindView(R.id.publish_order_gamename_tv)
    TextView gameNameTv;
    @BindView(R.id.publish_order_price_tv)
    TextView priceTv;
    @BindView(R.id.publish_order_addtime_tv)
    TextView addTimeTv;
    @BindView(R.id.publish_order_ordernum_tv)
    TextView orderNumTv;
    @BindView(R.id.publish_order_head_iv)
    ImageView orderHeadIv;

    /**
     * Formats as month-day hour:minute in the device's default locale, e.g. 03-15 14:30; this one
     * static instance is shared by every instance of the screen.
     */
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private ComfimOrderSuccessBean.DataBean orderInfoBean;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_order_success_layout;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return PublishOrderSuccessActivity.this;
    }

    @Override
    protected void onUserLeaveChatRoom(String reason) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(PublishOrderSuccessActivity.this);
        StatusBarUtil.setLightMode(PublishOrderSuccessActivity.this);
        // The back button gets the id all_backbtn so onClick's switch can recognise it; the
        // activity itself is the listener.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getResources().getString(R.string.buy_order_success));

        // The launching Intent must carry this extra, because the lines below dereference it with
        // no null check.
        orderInfoBean= (ComfimOrderSuccessBean.DataBean) getIntent().getSerializableExtra("orderInfoBean");
        // Concatenating with an empty string turns the value into text, so a null nickname would
        // show as the word null.
        nickNameTv.setText(""+orderInfoBean.getUser_nickname());
        gameNameTv.setText(""+orderInfoBean.getGame_name());
        priceTv.setText(orderInfoBean.getCoin()+ ConfigModel.getInitData().getCurrency_name());
        // ordertime is in seconds; appending "000" as text turns it into milliseconds before
        // parsing, e.g. "1234567890" becomes 1234567890000.
        String timStr = TimeUtils.millis2String(StringUtils.toLong(orderInfoBean.getOrdertime() + "000"), DEFAULT_FORMAT);
        addTimeTv.setText(getResources().getString(R.string.service_time)+"："+timStr);
        // With coin 20, calc method "hour" and num 2, this reads 20 followed by the currency name,
        // then "/hourx2".
        orderNumTv.setText(orderInfoBean.getCoin() +ConfigModel.getInitData().getCurrency_name() + "/" + orderInfoBean.getCalc_method() + "x" + orderInfoBean.getNum());
        GlideUtils.loadImgToView(orderInfoBean.getAvatar(), orderHeadIv);
    }

    /**
     * Handles both the order-detail text, bound by the annotation, and the back button, registered
     * in initView; after the base handler runs, any other id is ignored.
     */
    @Override
    @OnClick(R.id.publish_order_orderdetail_tv)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.publish_order_orderdetail_tv:
                startActivity(new Intent(PublishOrderSuccessActivity.this, MyOrderActivity.class));
                break;
            default:
                break;
        }
    }
}
