/*
 * Full-screen dialog that loads a page into a BottomWebView with JavaScript, DOM storage and zoom
 * turned on. The page address comes from newInstance: a url plus an optional uid and token, and
 * always a voice_id. onCreateView binds the views, configures the web view, then loads the
 * address; the close view dismisses the dialog, and dismissal destroys the web view. The progress
 * bar hides when the page reports 100, and helper methods can instead step it to 900 and then to
 * 1000 over time.
 */
package com.daldenor.voice.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.utils.SDHandlerManager;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.daldenor.voice.R;
import com.daldenor.voice.utils.JavaScriptInterface;
import com.daldenor.voice.webview.config.IWebPageView;

public class LiveWebViewBigDialogFragment extends DialogFragment implements IWebPageView, View.OnClickListener {
    @BindView(R.id.web_view)
    BottomWebView web_view;
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.close_view)
    View close_view;
    /**
     * The final address built by newInstance, which onCreateView loads; the fragment must be made
     * by newInstance for there to be an address.
     */
    private String mUrl;

    private WebChromeClient mWebChromeClient;/**加载进度时，页面变化到90%的时候为true*/
    public boolean mProgress90;
    /**页面是否初始化完毕*/
    public boolean mPageFinish;
    private boolean isToken;
    private boolean _isVisible;
    private String title;

    public static LiveWebViewBigDialogFragment newInstance(String url, final boolean cannel, boolean isToken, String roomId) {
        LiveWebViewBigDialogFragment bigDialogFragment = new LiveWebViewBigDialogFragment();
        bigDialogFragment.setCancelable(cannel);
        if (isToken) {
            //url 不为空 拼接参数
            UserModel userInfo = SaveData.getInstance().getUserInfo();
            // url must be non-null. Only a "?" after index 0 counts as an existing query, so uid
            // and token start with "&" in that case and with "?" otherwise.
            if (url.indexOf("?") > 0)
                url += "&uid=" + userInfo.getId() + "&token=" + userInfo.getToken();
            else
                url += "?uid=" + userInfo.getId() + "&token=" + userInfo.getToken();
        }
        // The same test runs again on the possibly extended url. Example: "page" with isToken
        // false and roomId 7 gives "page?voice_id=7"; with isToken true it gives
        // "page?uid=…&token=…&voice_id=7".
        bigDialogFragment.mUrl = url + (url.indexOf("?") > 0 ? "&" : "?") + "voice_id=" + roomId;
        return bigDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_big_dialog_fragment, null);
        ButterKnife.bind(this, view);
        // initView must run before initData so the settings, the JavaScript bridge and the clients
        // are in place before the first load.
        initView(view);
        initData();
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(R.layout.webview_big_dialog_fragment);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setWindowAnimations(R.style.BottomToTopAnim);  // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取窗口对应的布局属性
        // The window takes the full screen size in pixels at open time, centered, and slides in
        // with BottomToTopAnim.
        lp.width = ScreenUtils.getScreenWidth() * 1;   // 宽度
        lp.height = ScreenUtils.getScreenHeight() * 1; // 高度
        lp.gravity = Gravity.CENTER;  // 位置
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    public void initData() {
        web_view.loadUrl(mUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_view:
                dismiss();
                break;
        }
    }

    private void initView(View view) {
        close_view.setOnClickListener(this);
        web_view.setBackgroundColor(Color.TRANSPARENT);

        // The bar starts visible and is hidden by the chrome client when progress reaches exactly
        // 100.
        mProgressBar.setVisibility(View.VISIBLE);
        WebSettings settings = web_view.getSettings();
        settings.setLoadWithOverviewMode(false);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);  //支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//设置是否显示缩放控件
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);//启用或禁止使用html5的本地存储api
        //排版
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportMultipleWindows(true);
        web_view.addJavascriptInterface(new JavaScriptInterface(), "JavaScriptInterface");

        // setMixedContentMode exists only from API 21 on, hence the guard; ALWAYS_ALLOW lets a
        // secure page load resources over plain http.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    hindProgressBar();
                }
            }
        };
        web_view.setWebChromeClient(mWebChromeClient);
        web_view.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The scroll is posted rather than run at once, so it happens on a later handler
                // turn than the finish callback; the offset is the range that BottomWebView
                // reports.
                SDHandlerManager.post(() -> web_view.scrollTo(0, web_view.getComputeVerticalScrollRange()));
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A destroyed WebView cannot load again, so showing the page again needs a new fragment.
        web_view.destroy();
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
        // Takes effect only once the 900-step animation has finished, and scales the page's 0–100
        // value to the bar's 0–1000 steps. Example: 95 becomes 950 and is shown; 80 becomes 800
        // and is dropped, since the bar already sits at 900.
        if (mProgress90) {
            newProgress *= 10;
            //先快速到90%，等文档加载完毕，再慢慢加载到100%
            if (newProgress > 900){
                mProgressBar.setProgress(newProgress);
                if (newProgress == 1000){
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Injects two scripts into the loaded page. Clicking an img calls
     * window.injectedObject.imageClick with its src and has_link attributes, and clicking an a
     * calls textClick with its type and item_pk attributes. It must run after the page has its
     * elements, and it replaces any onclick they had.
     */
    @Override
    public void addImageClickListener() {
        web_view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<objs.length;i++){" +
                "objs[i].onclick=function(){" +
                "window.injectedObject.imageClick(this.getAttribute(\"src\")," +
                "this.getAttribute(\"has_link\"));" +
                "}" +
                "}" +
                "})()"
        );
        web_view.loadUrl("javascript:(function(){" +
                "var objs =document.getElementsByTagName(\"a\");" +
                "for(var i=0;i<objs.length;i++){" +
                "objs[i].onclick=function(){" +
                "window.injectedObject.textClick(this.getAttribute(\"type\")," +
                "this.getAttribute(\"item_pk\"));" +
                "}" +
                "}" +
                "})()"
        );

    }

    /**
     * Posts 900 timed steps at once, and step n runs 2n ms after the call, so the bar reaches 900
     * after 1800 ms. The last step sets mProgress90 and goes on to startProgress90to100 only if
     * mPageFinish is already true at that moment.
     */
    public void startProgress90() {
        for (int i = 0; i < 900; i++) {

            final int progress = i + 1;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mProgressBar.setProgress(progress);
                    if (progress == 900) {
                        mProgress90 = true;
                        if (mPageFinish){
                            startProgress90to100();
                        }
                    }
                }
            }, progress * 2);

        }
    }

    public void startProgress90to100() {
        // Steps start at 901, and each runs twice its value in ms after this call, so the bar
        // hides at step 1000, 2000 ms after the call rather than 200 ms.
        for (int i = 900; i <= 1000; i++) {

            final int progress = i + 1;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mProgressBar.setProgress(progress);
                    if (progress == 1000){
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }, progress * 2);

        }
    }

    @Override
    public void fullViewAddView(View view) {

    }

    @Override
    public void hindVideoFullView() {

    }

    @Override
    public void showVideoFullView() {

    }
}
