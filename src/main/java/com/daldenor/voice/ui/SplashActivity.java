/*
 * Runs the launch screen: it requests the server config, shows the splash image and a first-run
 * rules dialog, then counts down before opening the main or login screen. Three flags gate
 * navigation: config loaded, SDK agreement set, and countdown over or skipped. The config callback
 * sets the first flag, then either shows the dialog or sets the second and starts the timer at
 * once. Agreeing to the dialog does the same later. The timer's end or the skip button sets the
 * third flag and tries to navigate. Chat-bubble images from the config are downloaded on a
 * background thread into an application-wide map.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.RequestConfig;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.InitUserRuleDialog;
import com.daldenor.voice.json.JsonRequestConfig;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends BaseActivity implements InitUserRuleDialog.RulesClickListener {

    private ImageView splashImg;
    private LinearLayout timeBtn;
    private TextView timeText;

    /**
     * Set as soon as navigation starts, so a countdown that still ends afterwards does not
     * navigate a second time.
     */
    private boolean isJumpOver = false;

    /**
     * These three must all be true before doJumpMainActivity will leave the splash. Each is only
     * ever set to true, never reset.
     */
    private boolean isOverCountTime = false;
    private boolean isLoadingConfigSuccess = false;
    private boolean isInitSDK = false;

    /**
     * Set to true when the skip button is pressed, when the countdown ends, or when the splash
     * link is opened.
     */
    public boolean adTimeIsEnd = false; // 广告是否结束

    /**
     * Null until startTimeCount runs, which is only after the config has loaded and the SDK
     * agreement is set.
     */
    private CountDownTimer mTimer;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash_page;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected boolean currentPageFinsh() {
        return  true;
    }

    @Override
    protected void initData() {

        LogUtils.iTag("app_sha1", Utils.sHA1(this));
        Utils.getSign(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected void onUserLeaveChatRoom(String roomNum) {
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initStaticData() {
    }

    @Override
    protected void initView() {

        // When the launcher brings an existing task to the front, this instance closes at once
        // instead of running the splash flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(SplashActivity.this);

        splashImg = (ImageView) findViewById(R.id.splash_img);
        timeBtn = findViewById(R.id.text_timebtn);
        timeText = findViewById(R.id.time_text);

        // Both views route to onClick: the image opens the splash link and the counter button
        // skips the countdown.
        splashImg.setOnClickListener(this);
        timeBtn.setOnClickListener(this);

        // The config request drives the whole flow; nothing else on this screen starts the
        // countdown.
        requestConfigData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_img: // 广告
                doJumpImg();
                break;

            case R.id.text_timebtn: // 跳过
                // Cancelling first keeps onFinish from firing later. The flags are set before the
                // jump so the gates in doJumpMainActivity can pass.
                if (mTimer != null) mTimer.cancel();
                isOverCountTime = true;
                adTimeIsEnd = true;
                doJumpMainActivity();
                break;
        }
    }

    private void doJumpMainActivity() {
        // Skipping before the config has loaded only shows a toast. isOverCountTime stays true, so
        // once the config loads and the timer ends, the jump proceeds.
        if (!isLoadingConfigSuccess) {
            ToastUtils.showShort("wait");
            return;
        }

        // Returns silently while the rules dialog is still waiting for an answer.
        if (!isInitSDK) {
            return;
        }

        if (!isOverCountTime) {
            return;
        }

        startMainActivity();
    }


    private void startMainActivity() {
        // The saved login state decides the target: MainActivity when logged in, otherwise
        // BogoVoiceLoginActivity.
        doJumpOver(SaveData.getInstance().isIsLogin());
    }

    private void doJumpOver(boolean isLogin) {

        // Marked before the timer is cancelled, so a tick that is already queued sees the jump as
        // done.
        isJumpOver = true;

        if (mTimer != null) mTimer.cancel();
        if (isLogin) {
            goActivity(MainActivity.class).finish();
        } else {
            goActivity(BogoVoiceLoginActivity.class).finish();
        }
    }

    private void doJumpImg() {
        // The link opens only when the config holds a non-empty splash URL. The countdown is not
        // cancelled here and keeps running while the page is open.
        if (RequestConfig.getConfigObj().getSplashUrl() != null
                && !TextUtils.isEmpty(RequestConfig.getConfigObj().getSplashUrl())) {
            adTimeIsEnd = true;
            WebViewActivity.openH5Activity(this, false, "", RequestConfig.getConfigObj().getSplashUrl());
        }
    }

    private void requestConfigData() {
        Api.getConfigData(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                Log.d("getConfigData", result);
                JsonRequestConfig mRequestConfig = JsonRequestConfig.getJsonObj(result);
                // A code of 1 means success. The config is saved before anything reads it through
                // ConfigModel.getInitData, as startTimeCount does.
                if (mRequestConfig.getCode() == 1) {

                    ConfigModel configModel = mRequestConfig.getData();
                    ConfigModel.saveInitData(configModel);

                    if (configModel.getSplash_img_url() != null) {
                        GlideUtils.loadNotImgToView(configModel.getSplash_img_url(), splashImg);
                    }

                    if (configModel.getChat_bubble() != null) {
                        cacheLiveRoomBubble(configModel.getChat_bubble());
                    }
                    // Set before the dialog is shown, so a skip tap from now on depends only on
                    // the SDK and countdown flags.
                    isLoadingConfigSuccess = true;

                    // The preference defaults to true, so the dialog appears on first launch. It
                    // stays until onAgreeClickListener stores false.
                    boolean isShow = SPUtils.getInstance().getBoolean("isShowRuleDialog", true);
                    if (isShow) {
                        InitUserRuleDialog dialog = new InitUserRuleDialog(SplashActivity.this.getNowContext());
                        dialog.show();
                        dialog.setRulesClickListener(SplashActivity.this);
                    } else {
                        // Later launches set the SDK agreement and start the countdown straight
                        // away, without the dialog.
                        Utils.setSDKAgreement();
                        isInitSDK = true;
                        startTimeCount();
                    }

                    Log.e("requestConfigData", "" + StringUtils.toInt(ConfigModel.getInitData().getOpen_app_time()));

                } else {
                    showToastMsg(mRequestConfig.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request is retried every second for as long as this screen is alive,
                // and a toast is shown on each failure.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A destroyed splash (left or recreated) asks no more.
                        if (!isDestroyed()) {
                            requestConfigData();
                        }
                    }
                }, 1000);
                ToastUtils.showLong(R.string.request_service_error);
            }
        });
    }


    private void startTimeCount() {

        if (timeBtn != null) timeBtn.setVisibility(View.VISIBLE);

        // The config gives the duration in seconds as a string, which is turned into milliseconds
        // with one tick per second. For example, "5" becomes 5000 ms.
        mTimer = new CountDownTimer(StringUtils.toInt(ConfigModel.getInitData().getOpen_app_time()) * 1000L, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms remaining shows as "4".
                timeText.setText(String.valueOf((millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                isOverCountTime = true;
                adTimeIsEnd = true;
                // A skip or a return from the link page may already have navigated; this avoids a
                // second launch.
                if (!isJumpOver) {
                    doJumpMainActivity();
                }
            }
        }.start();

    }

    /**
     * Agreeing stores the answer so the dialog is not shown again. It initializes the SDK through
     * the application, then passes the same gate as a returning user.
     */
    @Override public void onAgreeClickListener() {
        Utils.setSDKAgreement();
        SPUtils.getInstance().put("isShowRuleDialog", false);
        CuckooApplication.getInstances().initSDK();
        isInitSDK = true;
        startTimeCount();

    }

    @Override public void onRefuseClickListener() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from navigating after this screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 缓存直播间聊天气泡
     */
    public void cacheLiveRoomBubble(List<ConfigModel.BubbleBean> bubbleList) {
        // Runs off the main thread because initChangeDrawable opens network connections on
        // whatever thread calls it.
        new Thread(() -> {

            for (int i = 0; i < bubbleList.size(); i++) {
                // Icons already in the map are skipped. When a nine-patch is found, the value
                // stored comes from a fresh initChangeDrawable call. Any other result stores the
                // default vlive_msg bubble.
                if (!CuckooApplication.getInstances().getBubbleMap().containsKey(bubbleList.get(i).getIcon())) {
                    if (initChangeDrawable(bubbleList.get(i).getIcon()) != null) {
                        CuckooApplication.getInstances().getBubbleMap().put(bubbleList.get(i).getIcon(), initChangeDrawable(bubbleList.get(i).getIcon()));
                    } else {
                        CuckooApplication.getInstances().getBubbleMap().put(bubbleList.get(i).getIcon(), getResources().getDrawable(R.drawable.vlive_msg));

                    }
                }
            }
        }).start();
    }

    /**
     * 下载图片并转换为点九图，不是点九图时返回null
     */
    public Drawable initChangeDrawable(String imageUrl) {

        URL imgUrl = null;//图片的url路径
        try {

            imgUrl = new URL(imageUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // A malformed URL ends with null, which the caller replaces with the default bubble.
        if (imgUrl == null) {
            return null;
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) imgUrl
                    .openConnection();

            conn.setDoInput(true);//允许输入

            conn.connect();//开始连接

            InputStream is = conn.getInputStream();//下载图片

            Bitmap bitmap = BitmapFactory.decodeStream(is);//使用工厂把网络的输入流生产Bitmap

            is.close();//关闭流

            Log.v("CachaLiveRoomBubble", "bitmap==" + imageUrl);

            // decodeStream gives null when the bytes are not a decodable image.
            if (bitmap == null) {
                return null;
            }

            // An ordinary bitmap has no nine-patch chunk. isNinePatchChunk then returns false, so
            // only images carrying nine-patch data become drawables.
            byte[] chunk = bitmap.getNinePatchChunk();

            if (NinePatch.isNinePatchChunk(chunk)) {

                Log.v("CachaLiveRoomBubble", "9");
                // An empty Rect passes zero padding, and the null name is accepted by
                // NinePatchDrawable.
                return new NinePatchDrawable(bitmap, chunk,
                        new Rect(), null);

            } else {

                Log.v("CachaLiveRoomBubble", "0");
                return null;

            }

        } catch (IOException e) {
            e.printStackTrace();
            // Connection and read failures also end with null instead of propagating.
            return null;
        }

    }

}
