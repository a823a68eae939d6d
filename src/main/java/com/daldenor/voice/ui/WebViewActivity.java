/*
 * Builds an intent whose URL may already carry the user's uid and token, then reads URL and title
 * into fields in initStaticData. initView configures the WebView and its three JS bridges, and
 * initData loads the page. Page events come back into this activity through the IWebPageView
 * methods, from PageChromeClient and from CuckooWebViewClient. Those methods drive the progress
 * bar, swap the page for the full-screen video container and inject tap handlers. Back steps
 * through page history before it closes the screen, and onDestroy detaches the WebView and then
 * destroys it.
 */
package com.daldenor.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.ui.live.view.WebViewSvgaView;
import com.daldenor.voice.utils.JavaScriptInterface;
import com.daldenor.voice.webview.config.CuckooWebViewClient;
import com.daldenor.voice.webview.config.IWebPageView;
import com.daldenor.voice.webview.config.ImageClickInterface;
import com.daldenor.voice.webview.config.YuliaoClickInterface;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * H5 page screen: a WebView under the top bar (title from the starter), with the app's JS bridges
 * (JavaScriptInterface, AndroidJs, injectedObject) and CuckooWebViewClient for the app's own links
 * (wallet://, bogo://order, bogo://message, invite_share, tel: ...). Pages of logged-in users get
 * uid and token appended to the URL. The dress-up shop shows a "my dress" button that opens the
 * user's backpack page.
 */
public class WebViewActivity extends BaseActivity implements IWebPageView {

    /**
     * Intent extra keys. URL holds the final URL, with uid and token already appended when they
     * were requested.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String IS_SHOW_MY_DRESS = "IS_SHOW_MY_DRESS";

    /**
     * protected because start accepts any WebViewActivity subclass, and such a screen can reach
     * the page and its progress bar.
     */
    protected WebView web_view;
    protected ProgressBar mProgressBar;
    /**
     * Plays the SVGA animations the page asks for through the AndroidJs bridge.
     */
    private WebViewSvgaView svga_view;
    /**
     * Holds the page's full-screen video view while it is shown.
     */
    private FrameLayout mVideoFullView;
    private TextView myDressTv;

    protected String mUrl;
    protected String mTitle;

    /** Opens the page; isToken appends the logged-in user's uid and token to the URL. */
    public static void openH5Activity(Context context, boolean isToken, String title, String url) {
        openH5Activity(context, isToken, title, url, false);
    }

    /** As above; isShowMyDress shows the "my dress" button (dress-up shop). */
    public static void openH5Activity(Context context, boolean isToken, String title, String url, boolean isShowMyDress) {
        start(context, WebViewActivity.class, isToken, title, url, isShowMyDress);
    }

    /** Starts the given page screen (this one or a subclass) with the page's extras. */
    protected static void start(Context context, Class<? extends WebViewActivity> cls, boolean isToken, String title,
                                String url, boolean isShowMyDress) {
        // A null context starts nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        // The token is appended here, at start time, so the activity itself never reads SaveData.
        intent.putExtra(URL, isToken ? withToken(url) : url);
        intent.putExtra(TITLE, title);
        intent.putExtra(IS_SHOW_MY_DRESS, isShowMyDress);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The URL with uid and token of the logged-in user added as query parameters. */
    private static String withToken(String url) {
        // A null or empty URL is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String uid = SaveData.getInstance().getId();
        String token = SaveData.getInstance().getToken();
        // A "?" after the first character means a query already exists: "page?a=1" becomes
        // "page?a=1&uid=5&token=t", and "page" becomes "page?uid=5&token=t". A URL that starts
        // with "?" has the "?" at index 0, so it gets a second one.
        return url + (url.indexOf("?") > 0 ? "&" : "?") + "uid=" + uid + "&token=" + token;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_webview;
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
    protected void initStaticData() {
        // Both fields are read here because initView's title and initData's load use them.
        mUrl = getIntent().getStringExtra(URL);
        mTitle = getIntent().getStringExtra(TITLE);
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // A null title shows as empty here; PageChromeClient later uses the page's own title when
        // this one is empty.
        getTopBar().setTitle(mTitle == null ? "" : mTitle);

        web_view = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.pb_progress);
        svga_view = findViewById(R.id.svga_view);
        mVideoFullView = findViewById(R.id.video_fullView);
        myDressTv = findViewById(R.id.my_dress_tv);
        myDressTv.setVisibility(getIntent().getBooleanExtra(IS_SHOW_MY_DRESS, false) ? View.VISIBLE : View.GONE);

        // Progress is a percentage, 0 to 100, as WebChromeClient reports it.
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.VISIBLE);

        WebSettings webSettings = web_view.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom only: built-in zoom is on and the on-screen controls are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        // JavaScript must be on for the bridges below and the injected tap handlers to run at all.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        // setMixedContentMode exists from Lollipop on; compatibility mode lets an HTTPS page load
        // some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The second argument is the name the page's scripts use, for example
        // window.injectedObject in addImageClickListener.
        web_view.addJavascriptInterface(new JavaScriptInterface(), "JavaScriptInterface");
        web_view.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");
        web_view.addJavascriptInterface(new YuliaoClickInterface(this, new YuliaoClickInterface.WebViewJSCallBack() {
            @Override
            public void onSvgaPlay(final String url) {
                // WebView calls bridge methods on a background thread, so the animation view is
                // touched only from the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        svga_view.loadSvgaAnimation(url);
                    }
                });
            }
        }), "AndroidJs");
        // Goes through createWebChromeClient so a subclass can supply its own client.
        web_view.setWebChromeClient(createWebChromeClient());
        web_view.setWebViewClient(new CuckooWebViewClient(this));
    }

    /** The chrome client: page progress and full-screen video. Subclasses may add to it. */
    protected WebChromeClient createWebChromeClient() {
        return new PageChromeClient();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        LogUtils.d("===>mUrl:" + mUrl);
        // A null URL loads an empty string instead of passing null.
        web_view.loadUrl(mUrl == null ? "" : mUrl);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @OnClick(R.id.my_dress_tv)
    @Override
    public void onClick(View v) {
        // Opens the backpack page as a new screen with the token appended and no my-dress button,
        // since the short openH5Activity passes false.
        if (v.getId() == R.id.my_dress_tv) {
            // My dress-up items (the shop's backpack page).
            openH5Activity(this, true, getString(R.string.my_dress), ConfigModel.getInitData().getApp_h5().getShop_backpack());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back in the page's history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view != null && web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        // With no page history left, back closes the screen as usual.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (web_view != null) {
            // Stopped and removed from its parent before destroy(), because WebView expects to be
            // out of the view hierarchy when it is destroyed.
            web_view.stopLoading();
            ViewGroup parent = (ViewGroup) web_view.getParent();
            if (parent != null) {
                parent.removeView(web_view);
            }
            web_view.destroy();
        }
        super.onDestroy();
    }

    // ---- IWebPageView ----------------------------------------------------------------------

    @Override
    public void startProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Starts again from 0 for each new page load.
        mProgressBar.setProgress(0);
    }

    @Override
    public void progressChanged(int progress) {
        mProgressBar.setProgress(progress);
        // The bar hides at 100. For example, 40 then 100 leaves it gone until startProgress shows
        // it again.
        if (progress >= 100) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void hindProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hindWebView() {
        // INVISIBLE rather than GONE: the page stays laid out and is only hidden.
        web_view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWebView() {
        web_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVideoFullView() {
        mVideoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        mVideoFullView.setVisibility(View.GONE);
    }

    @Override
    public void addImageClickListener() {
        // Hands image and link taps of the page to ImageClickInterface ("injectedObject").
        web_view.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){objs[i].onclick=function(){"
                + "window.injectedObject.imageClick(this.getAttribute(\"src\"),this.getAttribute(\"has_link\"));"
                + "}}})()");
        web_view.loadUrl("javascript:(function(){"
                + "var objs =document.getElementsByTagName(\"a\");"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){"
                + "window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));"
                + "}}})()");
    }

    @Override
    public void fullViewAddView(View view) {
        // Fills the container so the video takes the whole full-screen area.
        mVideoFullView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Page progress, the page's own title when none was given, and the page's full-screen video. */
    protected class PageChromeClient extends WebChromeClient {
        /**
         * The view the page handed over for full screen, kept so onHideCustomView can remove it.
         */
        private View mCustomView;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Forwards to the activity's bar, so this client and CuckooWebViewClient drive the
            // same progress bar.
            progressChanged(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's title is used only when the starter gave none; a given title always wins.
            if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                getTopBar().setTitle(title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            mCustomView = view;
            // The page is hidden, the video view added and the container shown, in that order;
            // onHideCustomView undoes these steps.
            hindWebView();
            fullViewAddView(view);
            showVideoFullView();
        }

        @Override
        public void onHideCustomView() {
            // Guarded so that a hide without a matching show only swaps the container and the page
            // back.
            if (mCustomView != null) {
                mVideoFullView.removeView(mCustomView);
                mCustomView = null;
            }
            hindVideoFullView();
            showWebView();
        }
    }
}
