/*
 * Hosts a WebView page with a loading dialog, a progress bar and an SVGA animation view that page
 * script can trigger. newInstance builds the URL, optionally appending the signed-in user's id and
 * token as query parameters. initDate loads that URL after initView has set up the settings, the
 * two JavaScript bridges and the clients. The progress bar is hidden by the Chrome client at 100,
 * or by the timed animation in startProgress90 and startProgress90to100. The dialog shown in
 * initView is hidden when the page finishes.
 */
package com.daldenor.voice.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.ui.live.view.WebViewSvgaView;
import com.daldenor.voice.utils.JavaScriptInterface;
import com.daldenor.voice.webview.config.IWebPageView;
import com.daldenor.voice.webview.config.YuliaoClickInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class WebViewFragment extends BaseFragment  implements IWebPageView, View.OnClickListener {

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;
    private WebChromeClient mWebChromeClient;
    @BindView(R.id.svga_view)
    WebViewSvgaView svga_view;
    private boolean _isVisible;

    private boolean isToken;

    private String mUrl;

    private String title;

    /**
     * Set once the timed animation reaches 900; progressChanged ignores updates until then.
     */
    public boolean mProgress90;


    /**
     * Read when the timed animation reaches 900 to decide whether to run the last stretch up to
     * 1000.
     */
    public boolean mPageFinish;
    private QMUITipDialog tip;


    /**
     * A URL with a '?' after its first character gets the credentials joined with '&', otherwise
     * with '?', so page?a=1 becomes page?a=1&uid=...&token=.... The title is then appended
     * directly to the resulting string.
     */
    public static WebViewFragment newInstance(String url, boolean isToken, String title) {
        WebViewFragment fragment = new WebViewFragment();
        if (isToken) {
            UserModel userInfo = SaveData.getInstance().getUserInfo();
            if (url.indexOf("?") > 0) {
                url = url + "&uid=" + userInfo.getId() + "&token=" + userInfo.getToken();
            } else {
                url = url + "?uid=" + userInfo.getId() + "&token=" + userInfo.getToken();
            }
        }
        fragment.mUrl = url+title;
        return fragment;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.webview_fragment, container, false);
       }

    @Override
    protected void initDate(View view) {
        LogUtils.d("===>mUrl:" + mUrl);
        web_view.loadUrl(mUrl);
    }

    @Override
    protected void initView(View view) {
        // The load tip is shown before any page work starts and is hidden in
        // MyWebViewClient.onPageFinished.
        tip = BGViewUtil.getLoadTip(getContext());
        tip.show();
        //背景设置成透明，加载时不会有白色背景
        web_view.setBackgroundColor(Color.TRANSPARENT);
        mProgressBar.setVisibility(View.VISIBLE);

        WebSettings webSettings;
        webSettings = web_view.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);
        // Exposes a JavaScriptInterface instance to page script under that name; the SVGA bridge
        // is added separately below as AndroidJs.
        web_view.addJavascriptInterface(new JavaScriptInterface(), "JavaScriptInterface");

        //5.0上适配https访问，默认MIXED_CONTENT_NEVER_ALLOW,WebView无法在https环境下，加载http图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the bar as soon as the engine reports full progress, independent of the
                // timed animation.
                if (newProgress == 100) {
                    hindProgressBar();
                }
            }
        };
        web_view.setWebChromeClient(mWebChromeClient);

        web_view.addJavascriptInterface(
                new YuliaoClickInterface(getActivity(),  new YuliaoClickInterface.WebViewJSCallBack() {
                    @Override
                    public void onSvgaPlay(final String url) {
                        // Bridge callbacks may arrive off the main thread, so the animation load
                        // is posted to the UI thread before it touches the view.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                svga_view.loadSvgaAnimation(url);
                            }
                        });
                    }
                })
                , "AndroidJs");
        web_view.setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected void initSet(View view) {

    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // tip is null only if initView has not run yet.
            if (tip != null){
                tip.hide();
            }
            super.onPageFinished(view, url);

        }
    }




    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void fullViewAddView(View view) {

    }

    @Override
    public void showVideoFullView() {

    }

    @Override
    public void hindVideoFullView() {

    }

    @Override
    public void hindProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void startProgress() {
        startProgress90();
    }

    @Override
    public void showWebView() {
        web_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        web_view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void progressChanged(int newProgress) {
        // The value is multiplied by 100 and applied only above 900. For example, newProgress 9
        // gives 900 and is ignored, while 10 gives 1000, which sets the bar and hides it.
        if (mProgress90) {
            int progress = newProgress * 100;
            if (progress > 900) {
                mProgressBar.setProgress(progress);
                if (progress == 1000) {
                   mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void addImageClickListener() {
        // Injects script that gives every img element a click handler, which passes the element's
        // src and has_link attributes to window.injectedObject.imageClick.
        web_view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){objs[i].onclick=function(){"
                + "window.injectedObject.imageClick(this.getAttribute(\"src\"),this.getAttribute(\"has_link\"));"
                + "}}})()");
        // Does the same for anchors, passing their type and item_pk attributes to textClick.
        web_view.loadUrl("javascript:(function(){"
                + "var objs =document.getElementsByTagName(\"a\");"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){"
                + "window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));"
                + "}}})()");
    }

    /**
     * Posts 900 steps 2 ms apart, with step i at 2i ms, so the bar climbs from 1 to 900 over about
     * 1.8 seconds. At 900 it sets mProgress90 and continues with startProgress90to100 if the page
     * has finished.
     */
    public void startProgress90() {
        int delayTime = 0;
        for (int i = 1; i <= 900; i++) {
            final int progress = i;
                delayTime += 2;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(progress);
                    if (progress == 900) {
                        mProgress90 = true;
                        if (mPageFinish) {
                            startProgress90to100();
                        }
                    }
                }
            }, delayTime);
        }
    }

    public void startProgress90to100() {
        // Delays count from this call, so steps 901 to 1001 run 1802 ms to 2002 ms after it, and
        // the bar hides at step 1000, 2000 ms after it.
        int delayTime = 1800;
        for (int i = 901; i <= 1001; i++) {
            final int progress = i;
            delayTime += 2;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(progress);
                    if (progress == 1000) {
                       mProgressBar.setVisibility(View.GONE);
                    }
                }
            }, delayTime);
        }
    }
}
