package com.daldenor.voice.wxpay;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.event.EWxPayResultCodeComplete;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays a recharge order through WeChat Pay with the server's pay parameters (appid, partnerid,
 * prepayid, package, noncestr, timestamp, sign). Without the WeChat app the payment cannot start:
 * the user is told and EWxPayResultCodeComplete reports it as not paid (-1).
 */
public class WChatPayService {

    private final Activity activity;

    public WChatPayService(Activity activity) {
        this.activity = activity;
    }

    public void callWxPay(JSONObject payInfo) {
        if (payInfo == null) {
            notPaid(activity.getString(R.string.pay_not_completed));
            return;
        }
        String appId = payInfo.getString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            notPaid(activity.getString(R.string.pay_wx_not_installed));
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = payInfo.getString("partnerid");
        req.prepayId = payInfo.getString("prepayid");
        req.packageValue = payInfo.getString("package");
        req.nonceStr = payInfo.getString("noncestr");
        req.timeStamp = payInfo.getString("timestamp");
        req.sign = payInfo.getString("sign");
        if (!api.sendReq(req)) {
            notPaid(activity.getString(R.string.pay_not_completed));
        }
    }

    private void notPaid(String message) {
        ToastUtils.showShort(message);
        EWxPayResultCodeComplete event = new EWxPayResultCodeComplete();
        event.WxPayResultCode = -1;
        event.content = message;
        EventBus.getDefault().post(event);
    }
}
