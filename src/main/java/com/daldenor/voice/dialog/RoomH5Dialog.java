package com.daldenor.voice.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.http.okhttp.base.SaveData;
import com.lxj.xpopup.core.BottomPopupView;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.common.Common;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class RoomH5Dialog extends BottomPopupView {

    private ProgressBar progressBar;
    private WebView mWebView;
    private View viewBackGround;
    private TextView tv_loading;
    private String mUrl;
    /**
     * The constructor casts the context, so it must be an Activity or construction throws
     * ClassCastException.
     */
    private Activity mActivity;

    public RoomH5Dialog(@NonNull Context context, String url) {
        super(context);
        mActivity = (Activity) context;
        mUrl = url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Found before initWebView because the progress callback set up there uses these three
        // views.
        progressBar = findViewById(R.id.progressBar);
        viewBackGround = findViewById(R.id.view_bg);
        tv_loading = findViewById(R.id.tv_loading);

        initWebView();
        loadUrl();
    }

    //初始化webView
   private void initWebView() {
        mWebView = findViewById(R.id.cus_web_view);
        mWebView.getSettings().setBuiltInZoomControls(true);
        //设置渲染优先级
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 启用JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 开启DomStorage缓存
        mWebView.getSettings().setDomStorageEnabled(true);
        //设置背景色
        mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // A transparent colour together with a zero-alpha background lets whatever is behind the
        // page show through.
        mWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = mWebView.getSettings();
            // Compatibility mode lets a secure page load some plain-HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true consumes the link so the WebView does not navigate to it; any
                // other URL returns false and loads normally.
                if (url.contains("live://live")) {
                    // A null action, from a decode failure or a missing parameter, runs no case,
                    // but the link is still consumed by the true below.
                    String action = getParameter(url, "action", "");
                    if (action != null) {
                        LogUtils.dTag("H5_ACTION", action);
                        switch (action) {
                            case "room":
                                Common.enterLiveRoomNew(mActivity, getParameter(url, "voice_id", ""));
                                break;
                            case "close":
                            case "back":
                                dismiss();
                                break;
                            // The only effect is returning false when id is null, which lets the
                            // WebView load the link itself. With an id present, control falls
                            // through to the consuming return true.
                            case "JumpUser": {
                                String id = getParameter(url, "id", "");
                                if (id == null) {
                                    return false;
                                }
                            }
                            break;
                            case "Userinfo":
                                Common.jumpUserPage(mActivity, getParameter(url, "id", ""));
                                break;
                            case "private_letter":
                                Common.startPrivatePage(mActivity, getParameter(url, "id", ""));
                                break;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the overlay and the bar are hidden; below 100 the bar just shows the
                // current percentage.
                if (newProgress == 100) {
                    viewBackGround.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tv_loading.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Decodes the whole URL as UTF-8, takes the text after the first '?', and splits it on '&'.
     * Returns the value of the first pair whose name matches, or defaultValue when that value is
     * blank. Returns null when decoding fails, when there is no '?' or when no pair matches.
     * Because decoding comes before splitting, an encoded '&' or '=' inside a value acts as a
     * separator.
     */
    public static String getParameter(String url, String parameter, String defaultValue) {
        try {
            url = URLDecoder.decode(url, "utf-8");
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
        try {
            String query = url;
            if (query.indexOf('?') != -1) {
                query = query.substring(query.indexOf('?') + 1);

                Map<String, String> map = new HashMap<>();
                String[] pairs = query.split("&");
                for (int i = 0; i < pairs.length; i++) {

                    // A pair with no '=' makes indexOf return -1 and substring throw; the catch
                    // below then returns null. So "?a&action=room" yields null for "action".
                    String name = pairs[i].substring(0, pairs[i].indexOf('='));
                    String value = pairs[i].substring(pairs[i].indexOf('=') + 1);

                    if (name.equals(parameter)) {
                        // substring never returns null, so only blank values such as "id= " reach
                        // the default.
                        if (value == null || "".equals(value.trim())) {
                            return defaultValue;
                        } else {
                            return value;
                        }
                    }
                    map.put(name, value);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void loadUrl() {
        if (mUrl.indexOf("?") > 0) {
            mUrl += "&uid=" + SaveData.getInstance().getId() + "&token=" + SaveData.getInstance().getToken();
        } else {
            mUrl += "?uid=" + SaveData.getInstance().getId() + "&token=" + SaveData.getInstance().getToken();
        }
        // 日志中不输出token
        LogUtils.dTag("H5_URL", mUrl.substring(0, mUrl.lastIndexOf("&token=")));

        mWebView.loadUrl(mUrl);
    }

    @Override
    protected int getImplLayoutId() {
        // The popup inflates this layout as its content, and every findViewById in this class
        // relies on the ids it contains.
        return R.layout.dialog_h5;
    }
}
