/*
 * Shows a web page in a centered dialog 90% of the screen wide and 65% high. newInstance builds
 * the URL: it adds uid and token from the saved user when asked, and it always adds a voice_id
 * parameter. onCreateView binds the views, configures the WebView in initView and then loads the
 * URL in initData. The progress bar is hidden when the page reports 100%, and dismissing the
 * dialog destroys the WebView. The timed progress methods animate the bar to 900 and then to 1000,
 * coordinated through the public flags mProgress90 and mPageFinish.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.utils.SDHandlerManager;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.daldenor.voice.R;
import com.daldenor.voice.utils.JavaScriptInterface;
import com.daldenor.voice.webview.config.IWebPageView;

public class LiveWebViewDialogFragment extends DialogFragment implements IWebPageView, View.OnClickListener {
    private boolean _isVisible;
    private String mUrl;
    private String title;
    private WebChromeClient mWebChromeClient;
    @BindView(R.id.web_view)
    BottomWebView web_view;
    @BindView(R.id.close_view)
    View close_view;
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;

    private boolean isToken;
    /**
     * Set once the timed animation has reached 900; until then progressChanged ignores page
     * progress.
     */
    public boolean mProgress90 ;
    /**
     * Read when the animation reaches 900: if it is already true, the final stretch to 1000 starts
     * at once.
     */
    public boolean mPageFinish ;

    public static LiveWebViewDialogFragment newInstance(String url, boolean cancelable, boolean isToken,String voiceId) {
        LiveWebViewDialogFragment fragment = new LiveWebViewDialogFragment();
        fragment.setCancelable(cancelable);
        if (isToken) {
            UserModel userInfo =  SaveData.getInstance().getUserInfo();
            // A '?' after the first character means a query already exists, so the parameters join
            // with '&'; a '?' at index 0 counts as absent.
            if(url.indexOf("?")>0  ){
                url += "&uid="+userInfo.getId()+"&token="+userInfo.getToken();
            }else{
                url += "?uid="+userInfo.getId()+"&token="+userInfo.getToken();
            }
        }
        // Runs whether or not the token was added: a URL with no query ends as ...?voice_id=X, and
        // one that got uid and token ends as ...&token=T&voice_id=X.
        url += (url != null && url.indexOf("?") > 0 ? "&" : "?") + "voice_id=" + voiceId;
        fragment.mUrl = url;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView and initData touch them, since both use the bound
        // fields.
        View root = inflater.inflate(R.layout.webview_dialog_fragment,null);
        ButterKnife.bind(this, root);
        initView(root);
        initData();
        return root;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout set here is replaced by the view returned from onCreateView, which
        // DialogFragment installs as the dialog content.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(R.layout.webview_dialog_fragment);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // On a 1080 by 1920 screen this gives a 972 by 1248 window.
        lp.width = (int) (ScreenUtils.getScreenWidth( )*0.9);  //宽高可设置具体大小
        lp.height = (int) (ScreenUtils.getScreenHeight( )*0.65);  //宽高可设置具体大小
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        return dialog;
    }

    public void initData() {
        // the token query parameter is masked before logging
        LogUtils.d("===>mUrl:" + String.valueOf(mUrl).replaceAll("token=[^&]*", "token=***"));
        web_view.loadUrl(mUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_view) {
            dismiss();
        }
    }

    private void initView(View root) {
        close_view.setOnClickListener(this);

        web_view.setBackgroundColor(Color.TRANSPARENT);
        mProgressBar.setVisibility(View.VISIBLE);
        WebSettings webSettings = web_view.getSettings();
        //支持内部js
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBlockNetworkImage(false);//网络图片是否阻塞显示
        webSettings.setDomStorageEnabled(true);//是否使用微标签缓存
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);
        web_view.addJavascriptInterface(new JavaScriptInterface(), "JavaScriptInterface");
        //支持内部js和网络的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Only the final value of 100 hides the bar here; intermediate values are not passed on to
        // progressChanged.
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
            public void onPageFinished(WebView webView , String str){
                super.onPageFinished(webView,str);
                // The scroll is queued through SDHandlerManager instead of running inside the
                // callback, and it moves the page to the vertical range that BottomWebView
                // reports.
                SDHandlerManager.post(() -> {
                    web_view.scrollTo(0,web_view.getComputeVerticalScrollRange());
                });
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // After this the WebView must not be used, so showing the same instance again would reuse
        // a destroyed view.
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
    public void showVideoFullView() {

    }

    @Override
    public void hindVideoFullView() {

    }

    @Override
    public void progressChanged(int newProgress) {
        if (mProgress90) {
            // Page progress is scaled by 10 to the 0–1000 range the timed methods use, and only
            // values past 90 move the bar, so the timed animation is not set back: 95 sets 950,
            // and 100 sets 1000 and hides the bar.
            if (newProgress * 10 > 900) {
                mProgressBar.setProgress(newProgress * 10);
                if (newProgress * 10 == 1000) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void fullViewAddView(View view) {

    }

    @Override
    public void addImageClickListener() {

        // Each script assigns an onclick handler to every img and a element present at that
        // moment, forwarding src and has_link, or type and item_pk, to a page object named
        // injectedObject; elements added later get no handler.
        web_view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\");for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.injectedObject.imageClick(this.getAttribute(\"src\"),this.getAttribute(\"has_link\"));}}})()");
        web_view.loadUrl("javascript:(function(){var objs =document.getElementsByTagName(\"a\");for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));}}})()");
    }

    public void startProgress90() {
        // Posts 900 separate runnables on the progress bar, the i-th delayed 2·(i+1) ms, so the
        // bar climbs by 1 every 2 ms and reaches 900 after 1800 ms.
        for (int i = 0; i < 900; i++) {
            final int temp = i + 1;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(temp);
                    // The last runnable hands over to the next stage, but only if the page has
                    // finished by then; if not, nothing here continues the animation.
                    if (temp == 900) {
                        mProgress90 = true;
                        if (mPageFinish) {
                            startProgress90to100();
                        }
                    }
                }
            }, (i + 1) * 2);
        }
    }

    public void startProgress90to100() {
        // The loop runs 101 times with temp from 901 to 1001. Delays are measured from this call,
        // 1802 to 2002 ms, and the bar hides when temp hits 1000 at 2000 ms, one post before the
        // last.
        for (int i = 900; i <= 1000; i++) {
            final int temp = i + 1;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(temp);
                    if (temp == 1000) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }, (i + 1) * 2);
        }
    }

}
