/*
 * A JavaScript bridge for a WebView: its @JavascriptInterface methods let page script open native
 * history or user screens, queue a song download, hand SVGA data to the host, or start a payment.
 * The two payment entry points send different server requests with the same id and pay type, then
 * share payService, which picks a web page, Alipay or WeChat Pay from the response. Screens open
 * through the Activity given to the constructor. WebView calls these methods on a background
 * thread, not the UI thread.
 */
package com.daldenor.voice.webview.config;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.alipay.AlipayService;
import com.daldenor.voice.json.JsonRequestRecharge;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.ChargeHistoryH5TabActivity;
import com.daldenor.voice.ui.live.DiamondHistoryH5TabActivity;
import com.daldenor.voice.ui.live.music.LiveSongDownloadManagerNew;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.wxpay.WChatPayService;

import okhttp3.Call;
import okhttp3.Response;

public class YuliaoClickInterface {

    private Activity mActivity;
    /**
     * Null when the one-argument constructor is used; shop_svga dereferences it, so pages calling
     * shop_svga need an instance built with the two-argument constructor.
     */
    private WebViewJSCallBack callback;


    public YuliaoClickInterface(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public YuliaoClickInterface(Activity mActivity, WebViewJSCallBack callback) {
        this.mActivity = mActivity;
        this.callback = callback;
    }

    @JavascriptInterface
    public void search_download(String data, String name) {

        // The strings from the page go as given to the shared download manager's task queue.
        LiveSongDownloadManagerNew.getInstance().addTask(data, name);
    }

    /**
     * 跳转至充值记录
     */
    @JavascriptInterface
    public void recharge_log() {
        ChargeHistoryH5TabActivity.start(mActivity, 0);
    }

    @JavascriptInterface
    public void diamond_log() {
        // Opens the same history screen as recharge_log, passing 1 where recharge_log passes 0.
        ChargeHistoryH5TabActivity.start(mActivity, 1);
    }

    @JavascriptInterface
    public void income_log() {
        DiamondHistoryH5TabActivity.start(mActivity);
    }

    /**
     * 跳转至用户个人页面
     */
    @JavascriptInterface
    public void visitors_jump(String data) {
        Common.jumpUserPage(mActivity, data);
    }

    /**
     * svga播放
     */
    @JavascriptInterface
    public void shop_svga(String data) {
        callback.onSvgaPlay(data);
    }

    @JavascriptInterface
    public void open_native(String id, String pay_type) {

        Api.doRequestCharge(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), id, pay_type, new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestRecharge requestBase = JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                if (requestBase.getCode() == 1) {
                    payService(requestBase);
                } else {
                    ToastUtils.showShort(requestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @JavascriptInterface
    public void pay_vip(String id, String pay_type) {

        // VIP purchases use a separate request but the same response type and handling as
        // open_native.
        Api.selectToPay(SaveData.getInstance().id, SaveData.getInstance().token,
                id + "", pay_type + "", new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestRecharge requestBase = JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                        if (requestBase.getCode() == 1) {
                            payService(requestBase);
                        } else {
                            ToastUtils.showShort(requestBase.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }


    /**
     * is_wap 1 opens post_url in a web page; otherwise type 1 sends pay_info as a string to
     * Alipay, and any other type parses it as JSON for WeChat Pay.
     */
    private void payService(JsonRequestRecharge requestBase) {

        int is_wap = StringUtils.toInt(requestBase.getPay().getIs_wap());
        if (is_wap == 1) {

            Utils.openWeb(mActivity, requestBase.getPay().getPost_url());

        } else {
            int type = StringUtils.toInt(requestBase.getPay().getType());

            if (type == 1) {
                AlipayService alipayService = new AlipayService(mActivity);
                alipayService.payV2(requestBase.getPay().getPay_info());
            } else {
                WChatPayService weChatPay = new WChatPayService(mActivity);
                weChatPay.callWxPay(JSON.parseObject(requestBase.getPay().getPay_info()));
            }
        }
    }


    /**
     * Implemented by the host to receive the SVGA data the page passes to shop_svga.
     */
    public interface WebViewJSCallBack {
        void onSvgaPlay(String data);
    }


}
