package com.daldenor.voice.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.event.EventPay;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays a recharge order (the server's signed order string) through Alipay. The payment runs off
 * the main thread; a paid order (resultStatus 9000) posts EventPay so the screens refresh their
 * balance, anything else tells the user the payment was not completed.
 */
public class AlipayService {

    private static final String PAID = "9000";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AlipayService(Activity activity) {
        this.activity = activity;
    }

    public void payV2(final String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtils.showShort(R.string.pay_not_completed);
            return;
        }
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final String status = result == null ? null : result.get("resultStatus");
            mainHandler.post(() -> onPayResult(status));
        }, "alipay").start();
    }

    private void onPayResult(String status) {
        if (PAID.equals(status)) {
            ToastUtils.showShort(R.string.pay_success);
            EventBus.getDefault().post(new EventPay());
        } else {
            ToastUtils.showShort(R.string.pay_not_completed);
        }
    }
}
