package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.oto.activity.VoiceLineActivity;
import com.daldenor.voice.ui.BogoVoiceCodeLoginActivity;
import com.daldenor.voice.ui.BogoVoiceLoginActivity;
import com.daldenor.voice.ui.BogoVoiceLoginSendCodeActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.live.ChargeHistoryH5TabActivity;
import com.daldenor.voice.ui.live.LiveRoomActivity;
import com.daldenor.voice.ui.live.UserHomePagerActivity;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.webview.config.YuliaoClickInterface;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The system jobs: push notifications and live notices, H5 pages and their JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    private final AppDriver app = new AppDriver();

    /** The screens created during the test, in order. */
    private final List<Activity> created = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks watcher = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            created.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        AppDriver.freshInstall();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(watcher);
    }

    @After
    public void tearDown() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(watcher);
        BackendServer.stop();
    }

    // ------------------------------------------------------------------------------- helpers

    private void tap(Activity screen, int id) {
        AppDriver.tap(screen, id);
        app.step();
    }

    /** Logged in through code login with the phone of a complete account: the main screen. */
    private MainActivity loggedIn(String phone) {
        BogoVoiceLoginActivity login = app.toLoginScreen();
        tap(login, R.id.rules_check_box);
        tap(login, R.id.code_login_tv);
        BogoVoiceCodeLoginActivity codeLogin = app.until(BogoVoiceCodeLoginActivity.class);
        AppDriver.type(codeLogin, R.id.et_mobile, phone);
        tap(codeLogin, R.id.btn_submit);
        BogoVoiceLoginSendCodeActivity codeScreen = app.until(BogoVoiceLoginSendCodeActivity.class);
        app.until("the code", () -> BackendServer.lastSmsCode(phone) != null);
        AppDriver.type(codeScreen, R.id.et_code, BackendServer.lastSmsCode(phone));
        tap(codeScreen, R.id.btn_login);
        return app.until(MainActivity.class);
    }

    /** The last screen of this class created during the test, or null. */
    private <T extends Activity> T opened(Class<T> screen) {
        for (int i = created.size() - 1; i >= 0; i--) {
            if (screen.isInstance(created.get(i))) {
                return screen.cast(created.get(i));
            }
        }
        return null;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static UMessage push(String json) throws Exception {
        return new UMessage(new JSONObject(json));
    }

    /** What another device of user uid asks the server (form POST to the API path), answered as text. */
    private static String otherDevice(int uid, String path, String... params) throws Exception {
        Store.User u = BackendServer.store().users.get(uid);
        if (u.token == null) {
            u.token = "token-of-" + uid; // that device logged in
        }
        StringBuilder body = new StringBuilder("uid=" + uid + "&token=" + u.token);
        for (int i = 0; i < params.length; i += 2) {
            body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        String base = System.getProperty("server_url", "http://" + BackendServer.HOST + ":" + BackendServer.portFromSetting());
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/api" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The visible text view showing exactly this text, else the first one containing it. */
    private static TextView find(View v, String text) {
        TextView exact = find(v, text, true);
        return exact != null ? exact : find(v, text, false);
    }

    private static TextView find(View v, String text, boolean exact) {
        if (v instanceof TextView) {
            String shown = String.valueOf(((TextView) v).getText());
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the main screen: a tab of the bottom bar, by its title. */
    private void tab(MainActivity main, int title) {
        TextView cell = find(main.findViewById(R.id.tab), main.getString(title));
        ((View) cell.getParent()).performClick();
        app.step();
    }

    private static Store.User user(int id) {
        return BackendServer.store().users.get(id);
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    // ------------------------------------------------------------------------------- push notifications and live notices

    /** With the app closed, a push shows as a notification; its tap (custom action 12) opens the main screen. */
    @Test
    public void aPushShowsANotificationWhoseTapOpensTheMainScreen() throws Exception {
        loggedIn("13800000002");
        PushAgent agent = PushAgent.getInstance(context());
        assertTrue(agent.getAliases("buguniao").contains("1002")); // pushes to this user reach this device
        app.closeAll();

        UMessage msg = push("{\"display_type\":\"notification\",\"body\":{\"title\":\"小鹿开播了\","
                + "\"text\":\"快来小鹿的歌房\",\"after_open\":\"go_custom\",\"custom\":\"{\\\"action\\\":12}\"}}");
        agent.getMessageHandler().handleMessage(context(), msg);
        Notification shown = notifications().get(0);
        assertEquals("小鹿开播了", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("快来小鹿的歌房", shown.extras.getString(Notification.EXTRA_TEXT));

        agent.getNotificationClickHandler().handleMessage(context(), msg);
        app.until(MainActivity.class);
    }

    /** Tapping the push of a call answers it on the server and opens the call screen. */
    @Test
    public void tappingACallPushAnswersTheCall() throws Exception {
        loggedIn("13800000002");
        Store.Call call = new Store.Call(); // 小鹿 (1001) calls this user; the server pushed it
        call.channel = "9001";
        call.from = 1001;
        call.to = 1002;
        call.type = 1;
        BackendServer.store().calls.put(9001, call);
        user(1002).voicePrice = "12";

        UMessage msg = push("{\"display_type\":\"notification\",\"body\":{\"title\":\"小鹿邀请你语音通话\","
                + "\"text\":\"点击接听\",\"after_open\":\"go_app\","
                + "\"custom\":\"{\\\"channel_id\\\":\\\"9001\\\",\\\"anchor_id\\\":\\\"1001\\\",\\\"to_user_base_info\\\":"
                + "{\\\"id\\\":\\\"1001\\\",\\\"user_nickname\\\":\\\"小鹿\\\",\\\"level\\\":\\\"6\\\",\\\"income_level\\\":\\\"4\\\"}}\"}}");
        PushAgent.getInstance(context()).getNotificationClickHandler().handleMessage(context(), msg);
        // The call screen opens (the app's launch screen comes up after it, as the push's tap
        // also starts the app).
        app.until("the call screen", () -> opened(VoiceLineActivity.class) != null);
        VoiceLineActivity line = opened(VoiceLineActivity.class);
        app.run(500);
        assertFalse(line.isFinishing());

        assertEquals(1, call.status); // answered to the caller
        assertEquals("9001", line.getIntent().getStringExtra(VoiceLineActivity.CHANNEL_ID));
        assertEquals("小鹿", ((TextView) line.findViewById(R.id.tv_name)).getText().toString());
        TextView price = line.findViewById(R.id.price); // my voice price: the call's
        app.until("the call's price", () -> ("12钻石" + line.getString(R.string.minute)).equals(price.getText().toString()));
    }

    /** A followed user opening their room sends a notice; its tap enters that room. */
    @Test
    public void aFollowedUserGoingLiveShowsANoticeThatLeadsIntoTheRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        loggedIn("13800000002");
        user(1002).follows.add(1004);
        String nickname = user(1004).nickname;

        otherDevice(1004, "/voice_api/getLiveRoomInfo", "voice_id", "1004", "type", "0");
        app.until("the live notice", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(nickname));
        AppDriver.tap(AppDriver.dialog(), R.id.card);
        app.until(LiveRoomActivity.class);
        app.until("in the room", () -> BackendServer.store().rooms.get(1004).online.contains(1002));
    }

    // ------------------------------------------------------------------------------- H5 pages and their JS bridge

    /** The terms link of the login screen opens the agreement page the config names. */
    @Test
    public void theTermsLinkOpensTheAgreementPage() throws Exception {
        BogoVoiceLoginActivity login = app.toLoginScreen();
        tap(login, R.id.terms_of_service);
        WebViewActivity page = app.until(WebViewActivity.class);

        String url = ConfigModel.getInitData().getApp_h5().getUser_clause_url();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(login.getString(R.string.terms_of_service),
                ((QMUITopBar) page.findViewById(R.id.bast_top_bar)).getTitle().toString());
        assertTrue(read((HttpURLConnection) new URL(url).openConnection()).contains("用户协议"));
    }

    /** The "my level" page of the me tab: an H5 page of the logged-in user. */
    private WebView levelPage(MainActivity main) {
        tab(main, R.string.main_tab_mine);
        app.until("the me tab", () -> main.findViewById(R.id.mine_level_ll).isShown());
        tap(main, R.id.mine_level_ll);
        WebViewActivity page = app.until(WebViewActivity.class);
        return page.findViewById(R.id.web_view);
    }

    /** A page of the logged-in user gets uid and token; its app links and JS bridge open the app's screens. */
    @Test
    public void aPagesLinksAndBridgeOpenTheAppsScreens() throws Exception {
        MainActivity main = loggedIn("13800000002");
        WebView web = levelPage(main);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded.startsWith(ConfigModel.getInitData().getApp_h5().getAnchor_level()));
        assertTrue(loaded.contains("uid=1002&token=" + SaveData.getInstance().getToken()));

        // a link of the page to a user's home page
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bogo://message?type=1&id=1001"));
        UserHomePagerActivity home = app.until(UserHomePagerActivity.class);
        app.until("the user's page", () -> AppDriver.texts(home).contains(user(1001).nickname));
        home.finish();
        app.until(WebViewActivity.class);

        // the page's script asks for the recharge log
        ((YuliaoClickInterface) shadowOf(web).getJavascriptInterface("AndroidJs")).recharge_log();
        app.until(ChargeHistoryH5TabActivity.class);
    }

    /** A recharge asked by a page makes an order on the server; the payment stays unpaid. */
    @Test
    public void aRechargeFromAPageStaysUnpaid() throws Exception {
        MainActivity main = loggedIn("13800000002");
        long coins = user(1002).coin;
        WebView web = levelPage(main);

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "wallet://open_native?id=2&pay_type=1"));
        app.until("the payment's answer", () -> main.getString(R.string.pay_not_completed).equals(AppDriver.toast()));

        Store.Order order = BackendServer.store().orders.values().iterator().next();
        assertEquals(1002, order.uid);
        assertEquals(2, order.ruleId);
        assertEquals(0, order.status);
        assertEquals(coins, user(1002).coin);
    }
}
