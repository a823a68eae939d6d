/*
 * Robolectric tests that drive this app through one-to-one voice and video calls, call prices and
 * the 1v1 user list, while the test plays the other user itself. setUp clears IM state, starts the
 * backend, makes a fresh install and routes every message this app's IM client sends into `sent`;
 * tearDown undoes that. A test runs otherLogsIn before any asOther call, because asOther reads the
 * id and token that otherLogsIn stores in `other`. The test then logs this app in with login and
 * either taps through its screens or acts as the other side with asOther, otherSendsCustom and
 * otherJoins. It checks the outcome in the backend's Store, in the messages sent to the other user
 * and on the screens.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.json.JsonRequestUserBase;
import com.daldenor.voice.oto.activity.VoiceCallWaitActivity;
import com.daldenor.voice.oto.activity.VoiceLineActivity;
import com.daldenor.voice.oto.fragment.UserList1v1Fragment;
import com.daldenor.voice.ui.ChatPriceActivity;
import com.daldenor.voice.ui.CuckooVideoEndEvaluateActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.RechargeActivity;
import com.daldenor.voice.ui.SettingActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.UnFollowUserChatActivity;
import com.daldenor.voice.ui.live.UserHomePagerActivity;
import com.daldenor.voice.utils.LineTimeBusiness;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.videoline.VideoLineActivity;
import com.daldenor.voice.videoline.VideoLineCallWaitActivity;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.imsdk.v2.IMStandInServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

/**
 * One-to-one call jobs: placing and answering voice and video calls, call prices and
 * the 1v1 user list. The other side is another user of the same server: its app's requests go to
 * the backend stand-in, its IM client sends through the IM stand-in, and its RTC engine joins the
 * call's channel in the RTC stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    /**
     * The app's own account: the phone it logs in with and the user id it must end up with, which
     * login checks against the IM login user and the tests compare with call records.
     */
    private static final String ME = "13800000001";  // 小鹿, 1001
    private static final int MY_ID = 1001;
    private static final String OTHER_PHONE = "13800000002";
    private static final int OTHER_ID = 1002;        // 阿杰
    private static final String OTHER = "阿杰";

    /**
     * Every helper waits through this driver: until returns once a condition holds or a screen of
     * the given class is shown, and closeAll in tearDown closes what a test left open.
     */
    private final AppDriver app = new AppDriver();
    /** What this app's IM client sent, as the IM service got it. */
    private final List<V2TIMMessage> sent = new CopyOnWriteArrayList<>();
    /** The other side's login answer (UserModel JSON, with its token). */
    private JSONObject other;
    /** Users the other side's RTC engine saw join its channel. */
    private final Set<Integer> otherSawJoin = new CopyOnWriteArraySet<>();

    /**
     * IM state is cleared before the backend starts and the install is made fresh, so login only
     * passes once this test's own IM login is done. JUnit makes a new instance for each test, so
     * `sent` and `otherSawJoin` start empty every time.
     */
    @Before
    public void setUp() throws Exception {
        IMStandInServer.reset();
        V2TIMManager.getInstance().logout(null); // a new process: nobody logged in to IM,
        LineTimeBusiness.getInstance().stop();   // no call being timed
        AppDriver.startBackend();
        AppDriver.freshInstall();
        IMStandInServer.setRelay(sent::add);
        // Granting both permissions up front lets the call screens use the microphone and camera
        // without a permission request stopping the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        // the phone's ringtone (R.raw.call) plays for 3 s, like any sound file of the device
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /**
     * The relay is cleared so messages sent after this test are not added to this instance's
     * `sent` list.
     */
    @After
    public void tearDown() {
        app.closeAll();
        IMStandInServer.setRelay(null);
        BackendServer.stop();
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in (code login answer kept by SaveData; the rules agreed earlier) and launches. */
    private MainActivity login(String phone) {
        // sendCode makes the backend record a code for the phone; lastSmsCode reads it back so the
        // login request can use it.
        answer(cb -> Api.sendCode(phone, "86", cb));
        String s = answer(cb -> Api.doMobileLogin(phone, BackendServer.lastSmsCode(phone), "86", "", "", "test", cb));
        // The login answer's data is saved as the logged-in user before launch, so the app starts
        // already signed in.
        SaveData.loginSuccess(JsonRequestUserBase.getJsonObj(s).getData());
        Utils.setSDKAgreement();
        SPUtils.getInstance().put("isShowRuleDialog", false);
        CuckooApplication.getInstances().initSDK();
        app.launch();
        MainActivity main = app.until(MainActivity.class);
        // Waiting for the IM login matters: custom messages delivered to MY_ID before this point
        // would have no logged-in receiver.
        app.until("IM login", () -> String.valueOf(MY_ID).equals(V2TIMManager.getInstance().getLoginUser()));
        return main;
    }

    /**
     * Turns a callback request into a blocking call. The one-element array is the holder the
     * anonymous callback can write to. Only onSuccess fills it, so a failed request leaves it null
     * and the wait never yields an answer.
     */
    private String answer(Consumer<StringCallback> request) {
        String[] out = new String[1];
        request.accept(new StringCallback() {
            @Override
            public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
                out[0] = s;
            }
        });
        app.until("the server's answer", () -> out[0] != null);
        return out[0];
    }

    /** A request of the other user's app to the server (form POST), its JSON answer. */
    private static JSONObject post(String path, String... params) throws Exception {
        // params are name/value pairs. An odd count throws on params[i + 1]. Only the values are
        // URL-encoded. Example: ("mobile", "13800000002", "area_code", "86") gives
        // mobile=13800000002&area_code=86.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // The port is read from the setting the backend was started with, so these requests reach
        // the same server the app talks to.
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + BackendServer.HOST + ":"
                + BackendServer.portFromSetting() + "/api" + path).openConnection();
        // setDoOutput makes the connection send a body, which turns the request into a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // getInputStream throws when the server answers with an error status, so a failing request
        // fails the test here instead of returning JSON.
        try (InputStream in = c.getInputStream()) {
            in.transferTo(buf);
        }
        return JSON.parseObject(buf.toString("UTF-8"));
    }

    /** The other user logs in on their phone. */
    private void otherLogsIn() throws Exception {
        post("/login_api/sendCode", "mobile", OTHER_PHONE, "area_code", "86");
        // `other` keeps the login answer's data; its id and token are what asOther signs each
        // later request with.
        other = post("/login_api/doMobileLogin", "mobile", OTHER_PHONE, "code", BackendServer.lastSmsCode(OTHER_PHONE),
                "area_code", "86", "invite_code", "", "agent", "", "device_id", "other").getJSONObject("data");
    }

    private JSONObject asOther(String path, String... params) throws Exception {
        // The result is four entries longer than params, so uid and token always come first. For
        // example, ("to_user_id", "1001") becomes uid, <other's id>, token, <other's token>,
        // to_user_id, 1001.
        String[] all = new String[params.length + 4];
        all[0] = "uid";
        all[1] = other.getString("id");
        all[2] = "token";
        all[3] = other.getString("token");
        System.arraycopy(params, 0, all, 4, params.length);
        return post(path, all);
    }

    /** The other user's IM client sends me a custom message (the app's CustomMsg JSON). */
    private static void otherSendsCustom(JSONObject msg) {
        // The JSON goes from OTHER_ID to MY_ID as the custom element's UTF-8 bytes, the same
        // encoding sentToOther decodes in the other direction.
        IMStandInServer.deliverC2C(String.valueOf(OTHER_ID), String.valueOf(MY_ID),
                msg.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** The other user's phone joins the call's channel. */
    private RtcEngine otherJoins(String channel) throws Exception {
        // The handler records every uid that joins after this engine. Finding MY_ID in
        // otherSawJoin shows that the app joined the same channel as the other phone.
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "other-phone", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                otherSawJoin.add(uid);
            }
        });
        engine.setChannelProfile(0);
        engine.setClientRole(1);
        // The other phone joins with OTHER_ID as its uid, matching the user the app expects on the
        // far end.
        engine.joinChannel(null, channel, null, OTHER_ID);
        return engine;
    }

    /** The other user starts a call with me on the server; answers its channel. */
    private String otherCallsMe(int callType) throws Exception {
        // callType 1 is a voice call and 2 a video call, matching the type the store keeps for
        // calls placed from the app.
        JSONObject answer = asOther("/call_api/requestVideoCall", "to_user_id", String.valueOf(MY_ID),
                "call_type", String.valueOf(callType), "call_status", "0");
        // The whole answer is the assertion message, so a refused call shows the server's reason.
        assertEquals(answer.toJSONString(), 1, answer.getIntValue("code"));
        return answer.getJSONObject("data").getString("channel_id");
    }

    /**
     * JSONObject(true) keeps the keys in insertion order, so the JSON text has them in the order
     * given. Keys must be Strings, and the arguments alternate between key and value.
     */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /**
     * Depth-first search in child order that returns the first match. A view that is not VISIBLE
     * hides its whole subtree. Text is compared in full after trimming, so a partial match does
     * not count.
     */
    private static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * A matched label usually has no listener of its own, so this climbs to the nearest ancestor
     * that has one. If none has a listener, the topmost view reached is clicked.
     */
    private static void tapText(View root, String text) {
        View v = viewWithText(root, text);
        if (v == null) {
            throw new AssertionError("no '" + text + "' in " + AppDriver.texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static List<String> texts(Activity a) {
        return AppDriver.texts(a);
    }

    /**
     * Fails unless exactly one call is stored, so a test that starts a second call fails here.
     */
    private Store.Call onlyCall() {
        assertEquals(1, BackendServer.store().calls.size());
        return BackendServer.store().calls.values().iterator().next();
    }

    /** The custom messages my IM client sent to the other user, as JSON. */
    private List<JSONObject> sentToOther() {
        // Rebuilt from `sent` on every call, so each wait sees the latest messages. Only custom
        // messages addressed to OTHER_ID are kept, in the order they were sent, so get(0) is the
        // first one.
        List<JSONObject> out = new CopyOnWriteArrayList<>();
        for (V2TIMMessage m : sent) {
            if (String.valueOf(OTHER_ID).equals(m.getUserID()) && m.getCustomElem() != null) {
                out.add(JSON.parseObject(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8)));
            }
        }
        return out;
    }

    /**
     * getIntValue gives 0 for a message without a type, so such messages never match a real type.
     */
    private static boolean sentType(List<JSONObject> msgs, int type) {
        for (JSONObject m : msgs) {
            if (m.getIntValue("type") == type) {
                return true;
            }
        }
        return false;
    }

    /** A chat with the other user opened from their page, holding a call card they sent. */
    private UnFollowUserChatActivity chatWithCallCard(MainActivity main, int type, String msg) {
        // The other user first sends a call card of the given type. The short run lets the app
        // take the delivery in before the chat is opened from the user's page.
        otherSendsCustom(obj("type", type, "msg", msg, "extra", "[通话]"));
        app.run(300);
        Common.jumpUserPage(main, String.valueOf(OTHER_ID));
        UserHomePagerActivity page = app.until(UserHomePagerActivity.class);
        app.until("the profile", () -> page.findViewById(R.id.ll_chat_with_ll).isShown());
        AppDriver.tap(page, R.id.ll_chat_with_ll);
        UnFollowUserChatActivity chat = app.until(UnFollowUserChatActivity.class);
        // The card's expected text is a prefix chosen by type plus msg. Types 95 and above get the
        // video-call prefix and lower types get the voice-call prefix, so 94 gives a voice card
        // and 96 a video card.
        app.until("the call card", () -> viewWithText(chat.findViewById(R.id.chat_view), (type >= 95 ? "\uD83D\uDCF9 " : "\uD83D\uDCDE ") + msg) != null);
        return chat;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void aVoiceCallFromAChatRingsIsAnsweredAndHungUp() throws Exception {
        otherLogsIn();
        // The other user's voice price of 12 is what this app's call screen must show and what the
        // minute costs.
        asOther("/user_api/editChatPrice", "voice_price", "12", "video_price", "25");
        MainActivity main = login(ME);
        UnFollowUserChatActivity chat = chatWithCallCard(main, 94, "通话已结束");
        // Tapping the voice card places a voice call back to its sender.
        tapText(chat.findViewById(R.id.chat_view), "\uD83D\uDCDE 通话已结束");

        VoiceLineActivity call = app.until(VoiceLineActivity.class);
        app.until("the invitation sent", () -> sentType(sentToOther(), 93));
        // The store holds one voice call, type 1, from me to the other user.
        Store.Call c = onlyCall();
        assertEquals(MY_ID, c.from);
        assertEquals(OTHER_ID, c.to);
        assertEquals(1, c.type);
        assertTrue(texts(call).contains(OTHER));
        String price = "12钻石" + call.getString(R.string.minute); // their voice price
        assertEquals(price, ((TextView) call.findViewById(R.id.price)).getText().toString());
        assertTrue(call.findViewById(R.id.rl_wait_chat_link).isShown());
        // The first custom message sent to the other user is the invitation. Its callInfo carries
        // the same channel the server created.
        JSONObject invite = sentToOther().get(0);
        assertEquals(c.channel, invite.getJSONObject("callInfo").getString("channel_id"));

        // the other phone rings, is answered and joins the channel
        asOther("/call_api/doReplyVideoCall", "to_user_id", String.valueOf(MY_ID), "channel_id", c.channel, "type", "1");
        // The other phone joins only after its reply is sent, as an answering phone would.
        RtcEngine phone = otherJoins(c.channel);
        // The call counts as connected once the controls show and the waiting panel is gone.
        app.until("the call on", () -> call.findViewById(R.id.rl_control).isShown()
                && !call.findViewById(R.id.rl_wait_chat_link).isShown());
        assertTrue(otherSawJoin.contains(MY_ID));
        TextView time = call.findViewById(R.id.tv_call_time);
        app.until("the call time running", () -> time.getText().toString().matches("\\d+:\\d+"));
        assertEquals(price, ((TextView) call.findViewById(R.id.price)).getText().toString());
        // Earnings are read before hang-up so the check below sees only what this call added.
        long earnings = BackendServer.store().users.get(OTHER_ID).earnings;

        app.step();
        AppDriver.tap(call, R.id.hang_up);
        app.until("the call screen closed", () -> !(app.top() instanceof VoiceLineActivity));
        assertEquals(2, c.status);
        assertTrue(sentType(sentToOther(), 94));
        // A new account starts with 5000 coins. Hanging up within the first minute still charges
        // that whole minute at the callee's price: 5000 - 12.
        assertEquals(5000 - 12, BackendServer.store().users.get(MY_ID).coin); // I called: I pay the minute begun
        assertEquals(earnings + 12, BackendServer.store().users.get(OTHER_ID).earnings);
        phone.leaveChannel();
    }

    @Test
    public void anIncomingVoiceCallRingsAndIsAnswered() throws Exception {
        otherLogsIn();
        // The other user's own prices of 30 and 40 are set so the assertions can show that the
        // callee's prices (12 and 25, set next by this app) are charged and not the caller's.
        asOther("/user_api/editChatPrice", "voice_price", "30", "video_price", "40");
        MainActivity main = login(ME);
        answer(cb -> Api.editChatPrice("12", "25", cb));
        // The caller's coins are read before the call so the charge can be measured.
        long coin = BackendServer.store().users.get(OTHER_ID).coin;
        String channel = otherCallsMe(1);
        RtcEngine phone = otherJoins(channel);
        // The same invitation the app sends when it calls out: type 93, the sender's user JSON and
        // the channel.
        otherSendsCustom(obj("type", 93, "sender", other, "callInfo", obj("channel_id", channel, "anchor_id", "1001"),
                "msg", "语音通话邀请"));

        VoiceCallWaitActivity ringing = app.until(VoiceCallWaitActivity.class);
        assertTrue(texts(ringing).contains(OTHER));
        AppDriver.tap(ringing, R.id.accept_call);
        VoiceLineActivity call = app.until(VoiceLineActivity.class);
        // Accepting moves the stored call to status 1, the answered state.
        assertEquals(1, onlyCall().status);
        assertTrue(texts(call).contains(OTHER));
        assertTrue(call.findViewById(R.id.rl_control).isShown());
        app.until("in the channel", () -> otherSawJoin.contains(MY_ID));
        TextView price = call.findViewById(R.id.price); // my voice price: the call's
        app.until("the call's price", () -> ("12钻石" + call.getString(R.string.minute)).equals(price.getText().toString()));

        app.step();
        AppDriver.tap(call, R.id.hang_up);
        app.until("the call screen closed", () -> !(app.top() instanceof VoiceLineActivity));
        // The caller is charged one minute at my voice price of 12, while my 5000 coins stay
        // untouched.
        assertEquals(coin - 12, BackendServer.store().users.get(OTHER_ID).coin); // the caller pays, not I
        assertEquals(5000, BackendServer.store().users.get(MY_ID).coin);
        phone.leaveChannel();
    }

    @Test
    public void rejectingAnIncomingVoiceCallEndsItAndTellsTheCaller() throws Exception {
        // Rejecting the call must send the end message, type 94, and set the stored call to status
        // 2.
        otherLogsIn();
        login(ME);
        String channel = otherCallsMe(1);
        otherSendsCustom(obj("type", 93, "sender", other, "callInfo", obj("channel_id", channel, "anchor_id", "1001"),
                "msg", "语音通话邀请"));

        VoiceCallWaitActivity ringing = app.until(VoiceCallWaitActivity.class);
        AppDriver.tap(ringing, R.id.repulse_call);
        app.until("the caller told", () -> sentType(sentToOther(), 94));
        app.until(MainActivity.class);
        assertEquals(2, onlyCall().status);
    }

    @Test
    public void aPaidVideoCallIsConfirmedRingsStartsAndEndsWithARating() throws Exception {
        otherLogsIn();
        // With a video price of 20, the app asks for confirmation of the price before it calls.
        asOther("/user_api/editChatPrice", "voice_price", "0", "video_price", "20");
        MainActivity main = login(ME);
        UnFollowUserChatActivity chat = chatWithCallCard(main, 96, "视频通话已结束");
        tapText(chat.findViewById(R.id.chat_view), "\uD83D\uDCF9 视频通话已结束");

        app.until("the price confirmation", () -> AppDriver.dialog() != null
                && String.join(" ", AppDriver.texts(AppDriver.dialog())).contains("20"));
        AppDriver.tap(AppDriver.dialog(), R.id.youxin_text_dialog_confirm_tv);
        VideoLineActivity call = app.until(VideoLineActivity.class);
        app.until("the invitation sent", () -> sentType(sentToOther(), 95));
        Store.Call c = onlyCall();
        assertEquals(MY_ID, c.from);
        assertEquals(2, c.type);
        assertTrue(texts(call).contains(OTHER));

        asOther("/call_api/doReplyVideoCall", "to_user_id", String.valueOf(MY_ID), "channel_id", c.channel, "type", "1");
        RtcEngine phone = otherJoins(c.channel);
        // The video call is on once the waiting view is hidden.
        app.until("the call on", () -> !call.findViewById(R.id.call_view).isShown());
        long earnings = BackendServer.store().users.get(OTHER_ID).earnings;
        TextView time = call.findViewById(R.id.tv_call_time);
        app.until("the call time running", () -> time.getText().toString().matches("\\d+:\\d+"));

        // Hanging up a video call asks for confirmation first; confirming ends the call and opens
        // the rating screen.
        AppDriver.tap(call, R.id.iv_hang_up);
        app.until("the hang-up confirmation", () -> AppDriver.dialog() != null && AppDriver.dialog().isShowing());
        app.step();
        AppDriver.tap(AppDriver.dialog(), R.id.youxin_text_dialog_confirm_tv);
        app.until(CuckooVideoEndEvaluateActivity.class);
        assertEquals(2, c.status);
        // As with voice calls, the caller pays the begun minute at the callee's video price: 5000
        // - 20.
        assertEquals(5000 - 20, BackendServer.store().users.get(MY_ID).coin); // the minute begun
        assertEquals(earnings + 20, BackendServer.store().users.get(OTHER_ID).earnings);
        assertTrue(sentType(sentToOther(), 96));
        phone.leaveChannel();
    }

    @Test
    public void anIncomingVideoCallRingsAndIsAnswered() throws Exception {
        otherLogsIn();
        // The caller's own prices differ from mine, so the charge of 25 below must come from my
        // video price.
        asOther("/user_api/editChatPrice", "voice_price", "30", "video_price", "40");
        login(ME);
        answer(cb -> Api.editChatPrice("12", "25", cb));
        long coin = BackendServer.store().users.get(OTHER_ID).coin;
        String channel = otherCallsMe(2);
        RtcEngine phone = otherJoins(channel);
        otherSendsCustom(obj("type", 95, "sender", other, "callInfo", obj("channel_id", channel), "call_type", 1,
                "is_free", "0", "msg", "视频通话邀请")); // as the video call view sends it

        VideoLineCallWaitActivity ringing = app.until(VideoLineCallWaitActivity.class);
        assertTrue(texts(ringing).contains(OTHER));
        assertTrue(texts(ringing).contains("Invites you to a video call..."));
        AppDriver.tap(ringing, R.id.accept_call);
        VideoLineActivity call = app.until(VideoLineActivity.class);
        assertEquals(1, onlyCall().status);
        assertTrue(texts(call).contains(OTHER));
        app.until("in the channel", () -> otherSawJoin.contains(MY_ID));

        AppDriver.tap(call, R.id.iv_hang_up);
        app.until("the hang-up confirmation", () -> AppDriver.dialog() != null && AppDriver.dialog().isShowing());
        app.step();
        AppDriver.tap(AppDriver.dialog(), R.id.youxin_text_dialog_confirm_tv);
        app.until("the call ended", () -> onlyCall().status == 2);
        // The caller pays one minute at my video price of 25, and my balance stays at 5000.
        assertEquals(coin - 25, BackendServer.store().users.get(OTHER_ID).coin); // the caller pays my video price
        assertEquals(5000, BackendServer.store().users.get(MY_ID).coin);
        phone.leaveChannel();
    }

    @Test
    public void myCallPricesAreSetFromTheSettings() {
        // The path runs Mine tab, then settings, then chat prices. The short runs let each screen
        // finish loading before the next tap.
        MainActivity main = login(ME);
        tapText(main.getWindow().getDecorView(), main.getString(R.string.main_tab_mine));
        app.until("the menu", () -> viewWithText(main.getWindow().getDecorView(), main.getString(R.string.mine_setting)) != null);
        app.run(300);
        tapText(main.getWindow().getDecorView(), main.getString(R.string.mine_setting));
        SettingActivity settings = app.until(SettingActivity.class);
        app.step();
        AppDriver.tap(settings, R.id.ll_chat_price);
        ChatPriceActivity prices = app.until(ChatPriceActivity.class);
        app.run(300);

        AppDriver.tap(prices, R.id.coin_voice_price_rl);
        app.until("the price dialog", () -> AppDriver.dialog() != null);
        ((TextView) AppDriver.dialog().findViewById(R.id.set_price_et)).setText("30");
        AppDriver.tap(AppDriver.dialog(), R.id.set_price_confirm_tv);
        // The server must store the new voice price, the screen must show it, and the untouched
        // video price must stay "0".
        app.until("the price at the server", () -> "30".equals(BackendServer.store().users.get(MY_ID).voicePrice));
        assertTrue(((TextView) prices.findViewById(R.id.coin_voice_price_tv)).getText().toString().startsWith("30"));
        assertEquals("0", BackendServer.store().users.get(MY_ID).videoPrice);
    }

    @Test
    public void theLegacy1v1UserListShowsUsersAndOpensAChat() {
        login(ME);
        // The fragment is hosted in a bare FragmentActivity, so only the list itself is tested and
        // not the screen that normally holds it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserList1v1Fragment users = UserList1v1Fragment.getInstance(UserList1v1Fragment.FLAG_ALL, 0, 18, 60, 0, 0, 100, "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, users).commitNow();
        View root = host.getWindow().getDecorView();
        app.until("the users", () -> AppDriver.texts(root).containsAll(List.of(OTHER, "晚风")));
        // The logged-in user must not be listed among the users to call.
        assertFalse(AppDriver.texts(root).contains("小鹿"));

        View row = viewWithText(root, OTHER);
        // Climbs from the name label to the row that is a direct child of the RecyclerView, so the
        // chat button found is the one in that user's row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.im_chat).performClick();
        UnFollowUserChatActivity chat = app.until(UnFollowUserChatActivity.class);
        assertTrue(texts(chat).contains(OTHER));
        chat.finish();

        // the filter's "same city" (address_type 1): 晚风 lives in my city, 阿杰 does not
        BackendServer.store().users.get(1003).city = BackendServer.store().users.get(MY_ID).city;
        // The fourth argument, 1, is the address type for "same city"; the other filter values are
        // left as in getInstance.
        users.filterData(0, 18, 60, 1, 0, 100, "");
        app.until("only my city's users", () -> !AppDriver.texts(root).contains(OTHER));
        assertTrue(AppDriver.texts(root).contains("晚风"));
        host.finish();
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void withTooFewCoinsAVoiceCallOpensTheRechargeScreen() throws Exception {
        otherLogsIn();
        // A voice price of 99999 is more than the 5000 coins a new account has.
        asOther("/user_api/editChatPrice", "voice_price", "99999", "video_price", "0");
        MainActivity main = login(ME);
        UnFollowUserChatActivity chat = chatWithCallCard(main, 94, "通话已结束");
        tapText(chat.findViewById(R.id.chat_view), "\uD83D\uDCDE 通话已结束");
        app.until(RechargeActivity.class);
        assertEquals(chat.getString(R.string.no_money), AppDriver.toast());
        // The call is refused before the server is asked: no call is stored and no invitation is
        // sent.
        assertTrue(BackendServer.store().calls.isEmpty());
        assertFalse(sentType(sentToOther(), 93));
    }

    @Test
    public void hangingUpWhileItRingsCancelsTheCall() throws Exception {
        otherLogsIn();
        MainActivity main = login(ME);
        UnFollowUserChatActivity chat = chatWithCallCard(main, 94, "通话已结束");
        tapText(chat.findViewById(R.id.chat_view), "\uD83D\uDCDE 通话已结束");
        VoiceLineActivity call = app.until(VoiceLineActivity.class);
        app.until("the invitation sent", () -> sentType(sentToOther(), 93));
        // The short run lets the ringing state settle before hang-up.
        app.run(200);

        AppDriver.tap(call, R.id.hang_up);
        app.until("the caller's cancel sent", () -> sentType(sentToOther(), 94));
        app.until("the call screen closed", () -> !(app.top() instanceof VoiceLineActivity));
        assertEquals(2, onlyCall().status);
        // A call that was never answered charges nothing, so the coins stay at 5000.
        assertEquals(5000, BackendServer.store().users.get(MY_ID).coin);
    }

    @Test
    public void theCallerHangingUpStopsTheRinging() throws Exception {
        otherLogsIn();
        login(ME);
        String channel = otherCallsMe(1);
        otherSendsCustom(obj("type", 93, "sender", other, "callInfo", obj("channel_id", channel, "anchor_id", "1001"),
                "msg", "语音通话邀请"));
        VoiceCallWaitActivity ringing = app.until(VoiceCallWaitActivity.class);

        // The other side cancels in two steps: it ends the call on the server, then sends the end
        // message, type 94, which closes the ringing screen with a toast.
        asOther("/call_api/handUpVideoCall");
        otherSendsCustom(obj("type", 94, "sender", other, "msg", "对方已挂断"));
        app.until(MainActivity.class);
        assertEquals(ringing.getString(R.string.other_close_voice_line), AppDriver.toast());
        assertEquals(2, onlyCall().status);
    }

    @Test
    public void decliningThePriceOfAVideoCallStartsNoCall() throws Exception {
        otherLogsIn();
        asOther("/user_api/editChatPrice", "voice_price", "0", "video_price", "20");
        MainActivity main = login(ME);
        UnFollowUserChatActivity chat = chatWithCallCard(main, 96, "视频通话已结束");
        tapText(chat.findViewById(R.id.chat_view), "\uD83D\uDCF9 视频通话已结束");
        app.until("the price confirmation", () -> AppDriver.dialog() != null);
        // Cancelling the price dialog leaves the chat on top, and no call is ever created.
        AppDriver.tap(AppDriver.dialog(), R.id.youxin_text_dialog_cancel_tv);
        app.run(500);
        assertTrue(app.top() instanceof UnFollowUserChatActivity);
        assertTrue(BackendServer.store().calls.isEmpty());
    }

    @Test
    public void rejectingAnIncomingVideoCallEndsItAndTellsTheCaller() throws Exception {
        otherLogsIn();
        login(ME);
        String channel = otherCallsMe(2);
        // Rejecting a video invitation answers with type 96, the video end message, and sets the
        // stored call to status 2.
        otherSendsCustom(obj("type", 95, "sender", other, "callInfo", obj("channel_id", channel), "call_type", 0,
                "is_free", "0", "msg", "视频通话邀请"));
        VideoLineCallWaitActivity ringing = app.until(VideoLineCallWaitActivity.class);
        AppDriver.tap(ringing, R.id.repulse_call);
        app.until("the caller told", () -> sentType(sentToOther(), 96));
        app.until(MainActivity.class);
        assertEquals(2, onlyCall().status);
    }
}
