/*
 * Intercepts WebView navigations and turns custom links in the page into native actions: recharge
 * payments, an invite share dialog, order and message screens, clipboard copies, and VIEW intents
 * for Youku, tel, sms and mailto links. Links are matched by substring in a fixed order, so the
 * first matching marker wins. Parameters are read through getParameter, and a handled link returns
 * true so the WebView never loads it. Any other URL starts the host's progress indicator and loads
 * normally, and onPageFinished hides it again. A recharge link asks the server for payment data,
 * and payService then opens a web page or the Alipay or WeChat Pay flow.
 */
package com.daldenor.voice.webview.config;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.alipay.AlipayService;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.json.JsonRequestRecharge;
import com.daldenor.voice.live.liveroom.common.utils.NetworkUtil;
import com.daldenor.voice.ui.DynamicDetailActivity;
import com.daldenor.voice.ui.OrderDetailsActivity;
import com.daldenor.voice.ui.ReceivingCenterDetailsActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.ClipboardUtils;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.wxpay.WChatPayService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

public class CuckooWebViewClient extends WebViewClient {

    private IWebPageView mIWebPageView;
    private WebViewActivity mActivity;

    public CuckooWebViewClient(IWebPageView iWebPageView) {
        mIWebPageView = iWebPageView;
        // The cast requires the IWebPageView to be a WebViewActivity; any other implementation
        // makes construction throw ClassCastException.
        mActivity = (WebViewActivity) iWebPageView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (url.contains("wallet://open_native")) {// 唤起充值支付
            LogUtils.d("=====>url" + url);
            LogUtils.d("=====>pay_info" + url.substring(21));

            String id = CuckooWebViewClient.getParameter(url, "id", "0");
            String pay_type = CuckooWebViewClient.getParameter(url, "pay_type", "1");
            // The request is asynchronous: returning true below cancels the navigation at once,
            // and payment starts later from onSuccess only when the response code is 1; otherwise
            // the server message is toasted.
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
            return true;
        } else if (url.contains("invite_share")) {
            // A URL containing invite_share anywhere opens the share dialog with the current
            // user's avatar and invite link instead of loading.
            CuckooShareDialog shareDialog = new CuckooShareDialog(mActivity);
            shareDialog.setImg(SaveData.getInstance().getUserInfo().getAvatar());
            shareDialog.setShareUrl(CommonUtils.getShareInviteUrl());
            shareDialog.show();
            return true;
        } else if (url.contains("bogo://order?order_id")) {

            // Both parameters default to empty, so a missing one trips the check below and shows a
            // toast instead of opening a screen.
            String order_id = CuckooWebViewClient.getParameter(url, "order_id", "");
            String order_type = CuckooWebViewClient.getParameter(url, "order_type", "");
            if (TextUtils.isEmpty(order_id) || TextUtils.isEmpty(order_type)) {
                ToastUtils.showShort("订单参数缺失");
            } else {
                // An order_type of "1" opens the receiving-center details under the extra
                // "orderid"; any other value opens order details under "id", e.g.
                // order_id=42&order_type=2 gives id "42".
                if ("1".equals(order_type)) {
                    Intent intent = new Intent(mActivity, ReceivingCenterDetailsActivity.class);
                    intent.putExtra("orderid", "" + order_id);
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                    intent.putExtra("id", "" + order_id);
                    mActivity.startActivity(intent);
                }
            }
            return true;
        } else if (url.contains("bogo://message?type")) {

            // Types other than "1", "2" and "3", including the default "0", match no case, yet the
            // URL is still consumed.
            String type = CuckooWebViewClient.getParameter(url, "type", "0");
            String id = CuckooWebViewClient.getParameter(url, "id", "0");
            switch (type) {
                case "1":
                    Common.jumpUserPage(mActivity, "" + id);
                    break;
                case "2":
                    Intent intent = new Intent(mActivity, DynamicDetailActivity.class);
                    intent.putExtra("DYNAMIC_ID", id);
                    mActivity.startActivity(intent);
                    break;
                case "3":
                    Common.startPrivatePage(mActivity, "" + id);
                    break;
            }
            return true;
        } else if (url.contains("bogo://voice?link=")) {

            ClipboardUtils.copyText(url.substring(18));

            return true;
        } else if (url.startsWith("http://v.youku.com/")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(content_url);
            mActivity.startActivity(intent);
            return true;
        } else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
            // With no app to handle the intent, the exception is swallowed, and the URL is still
            // consumed so the WebView never tries to load tel, sms or mailto itself.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException anf) {

            }
            return true;
        } else {
            // Only URLs the WebView loads itself start the host's progress indicator.
            mIWebPageView.startProgress();
            return false;
        }
    }

    /**
     * is_wap 1 opens post_url as a web page; otherwise type 1 passes pay_info as a string to
     * Alipay, and any other type parses pay_info as a JSON object for WeChat Pay.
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

    public static String getParameter(String urlAll, String key, String defaultValue) {
        try {
            String[] paramArray;
            String decodedUrl = URLDecoder.decode(urlAll, "utf-8");
            if (decodedUrl.indexOf('?') != -1) {
                urlAll = decodedUrl.substring(decodedUrl.indexOf('?') + 1);
                Map<String, String> paramMap = new HashMap<>();
                paramArray = urlAll.split("&");
                for (int i = 0; i < paramArray.length; i++) {
                    // Pieces without '=' are skipped; the value is everything after the first '=',
                    // so a=b=c yields b=c.
                    if (paramArray[i].indexOf("=") == -1) {
                        continue;
                    }
                    String name = paramArray[i].substring(0, paramArray[i].indexOf("="));
                    String value = paramArray[i].substring(paramArray[i].indexOf("=") + 1);
                    if (name.equals(key)) {
                        if (value == null || "".equals(value.trim())) {
                            return defaultValue;
                        }
                        return value;
                    }
                    paramMap.put(name, value);
                }
            }

            return defaultValue;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every finished load: it hides the progress started in
        // shouldOverrideUrlLoading and then calls the host's addImageClickListener.
        mIWebPageView.hindProgressBar();
        if (!NetworkUtil.isNetworkConnected(mActivity)) {
            /* 网络状态断开时 */
            mIWebPageView.hindProgressBar();
        }

        mIWebPageView.addImageClickListener();
        super.onPageFinished(view, url);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        // Only a jump of more than 7 in one step is treated as abnormal, and the initial scale is
        // then reset to old/new as a percentage, e.g. 1.0 to 9.0 gives (int)(1/9*100) = 11.
        if (newScale - oldScale > 7) {
            //异常放大，边界处理
            view.setInitialScale((int) (oldScale / newScale * 100));
        }
    }

    /**
     * 支付宝支付
     *
     * @param url
     * @return 是否处理支付宝，true：处理支付宝，false：不处理
     */
    private boolean handlerAlipay(String url) {

        //获取?后面的query
        String query = dealUrl(url).params;
        // dealUrl keeps only pairs with exactly one '=', so a query of bare keys comes back empty
        // and the method returns false.
        if (TextUtils.isEmpty(query)) {
            return false;
        }
        //用map获取query参数
        Map<String, String> map = getMapFromString(query);
        if (!map.containsKey("scheme")) {
            //没有scheme字段，不让跳转了
            return false;
        }
        // getMapFromString keeps values encoded, so decoding happens here; if utf-8 decoding
        // throws, the encoded text is used.
        String scheme = map.get("scheme");
        try {
            scheme = URLDecoder.decode(scheme, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            //直接跳转到支付宝了
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(scheme));
            // The intent is launched only when queryIntentActivities finds a handler, yet true is
            // returned whenever no exception occurs.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            List<ResolveInfo> infos = mActivity.getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (infos.size() > 0) {
                mActivity.startActivityIfNeeded(intent, -1);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static DealedUrl dealUrl(String url) {

        DealedUrl dealedUrl = null;
        String params = null;
        if (!url.contains("?")) {
            dealedUrl = new DealedUrl();
            dealedUrl.url = url;
            dealedUrl.params = "";
            return dealedUrl;
        }
        int index = url.indexOf("?") + 1;
        params = url.substring(index);
        int index2 = url.indexOf("?");
        url = url.substring(0, index2);
        dealedUrl = new DealedUrl();
        dealedUrl.url = url;
        String[] paramsArray = params.split("&");
        StringBuilder sb = new StringBuilder();
        for (String param : paramsArray) {
            String[] keyValue = param.split("=");
            if (keyValue.length == 2) {
                String key = param.split("=")[0];
                sb.append(param).append("&");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        dealedUrl.params = sb.toString();
        return dealedUrl;
    }

    private static class DealedUrl {
        public String url;
        public String params;
    }

    /**
     * Builds a key-sorted map from '&'-separated pairs; pieces with no '=' are dropped, a value
     * holding another '=' keeps only its first segment, and a repeated key keeps its last value.
     */
    private static TreeMap<String, String> getMapFromString(String queryString) {
        if (TextUtils.isEmpty(queryString)) {
            //没有query内容的话返回空map
            return new TreeMap<String, String>();
        }
        String[] queryArray = queryString.split("&");
        TreeMap<String, String> map = new TreeMap<String, String>();
        for (String str : queryArray) {
            String[] keyValue = str.split("=");
            if (keyValue.length >= 2) {
                map.put(keyValue[0], keyValue[1]);//暂时不用解码
            }
        }
        return map;
    }
}
