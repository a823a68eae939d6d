/*
 * Exercises the app's messaging screens end to end: BackendServer answers HTTP and IMStandInServer
 * plays the IM service. setUp resets the IM service, logs the IM client out, starts the backend on
 * a fresh install and sets a relay that adds every message this app sends to sent. tearDown closes
 * all screens, clears the relay and stops the backend. login does the HTTP login straight through
 * Api and SaveData instead of the UI, then launches the app and waits for the main screen and the
 * IM login. Screens are driven by finding shown views by text or id and tapping them. Checks wait
 * with app.until because both servers answer asynchronously.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.chat.ChatActivity;
import com.daldenor.voice.json.JsonRequestUserBase;
import com.daldenor.voice.map.MapPoiActivity;
import com.daldenor.voice.ui.ChatSettingActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.ReportUserActivity;
import com.daldenor.voice.ui.WantToKnowActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.UnFollowUserChatActivity;
import com.daldenor.voice.ui.live.UserHomePagerActivity;
import com.daldenor.voice.utils.Utils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.imsdk.v2.IMStandInServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Messaging jobs: the conversation list, private and group chats, chat settings, block,
 * report, sending a place, "want to know me" and the global broadcasts. The other side of a chat
 * is another IM client (IMStandInServer.deliverC2C / deliverGroup); what this app sends reaches
 * the IM service, where the test reads it (its relay).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {

    /**
     * The account this app logs in as, and the other seeded user on the far side of each chat. The
     * Store keys the same users by the ints 1001 and 1002.
     */
    private static final String ME = "13800000001";  // 小鹿, 1001
    private static final String MY_ID = "1001";
    private static final String OTHER_ID = "1002";    // 阿杰
    private static final String OTHER = "阿杰";

    private final AppDriver app = new AppDriver();
    /** What this app's IM client sent, as the IM service got it. */
    private final List<V2TIMMessage> sent = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        IMStandInServer.reset();
        V2TIMManager.getInstance().logout(null); // a new process: nobody logged in to IM
        AppDriver.startBackend();
        AppDriver.freshInstall();
        IMStandInServer.setRelay(sent::add);
    }

    @After
    public void tearDown() {
        app.closeAll();
        IMStandInServer.setRelay(null);
        BackendServer.stop();
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Logs in as the phone's user: the code the server sent and the server's login answer, kept
     * by the app's SaveData (the rules were agreed to on an earlier launch, so the app starts its
     * SDKs); then the launcher opens the main screen, which logs in to IM.
     */
    private MainActivity login(String phone) {
        // The code request must finish first, so that lastSmsCode has a code for the login call
        // below.
        answer(cb -> Api.sendCode(phone, "86", cb));
        String s = answer(cb -> Api.doMobileLogin(phone, BackendServer.lastSmsCode(phone), "86", "", "", "test", cb));
        // The data of the server's JSON login answer is what SaveData keeps as the logged-in user.
        SaveData.loginSuccess(JsonRequestUserBase.getJsonObj(s).getData());
        // These three steps mark the SDK agreement and the rules as already accepted. Launch then
        // skips the rules dialog, and the SDKs are running as after an agreed launch.
        Utils.setSDKAgreement();
        SPUtils.getInstance().put("isShowRuleDialog", false);
        CuckooApplication.getInstances().initSDK();
        app.launch();
        MainActivity main = app.until(MainActivity.class);
        // The main screen logs in to IM asynchronously. Until the IM login user is MY_ID, messages
        // delivered to MY_ID would not reach this client.
        app.until("IM login", () -> MY_ID.equals(V2TIMManager.getInstance().getLoginUser()));
        return main;
    }

    /** Sends one request through the app's Api and waits for the server's answer. */
    private String answer(Consumer<StringCallback> request) {
        // A one-element array lets the anonymous callback hand the answer out. Only onSuccess is
        // overridden, so a failed request leaves it null and never satisfies the wait below.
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

    /** The shown view whose text is exactly this, or null. */
    private static View viewWithText(View root, String text) {
        // Searches depth first and returns the first match in child order. A view that is not
        // VISIBLE hides its whole subtree. The text must match exactly after trimming, so "1" does
        // not match "10".
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A tap on the shown text (the nearest view around it that takes taps gets it). */
    private static void tapText(View root, String text) {
        View v = viewWithText(root, text);
        if (v == null) {
            throw new AssertionError("no '" + text + "' in " + AppDriver.texts(root));
        }
        // Climbs from the text view to the nearest ancestor with a click listener, since rows
        // often keep the listener on the container. If none has one, the climb stops at the
        // topmost View and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    private static List<String> texts(Activity a) {
        return AppDriver.texts(a);
    }

    /** The other user's IM client sends me a text. Answers 0 or the IM service's refusal. */
    private static int otherSends(String text) {
        // The text message is created with this process's message manager, but deliverC2C marks it
        // as sent by OTHER_ID to MY_ID.
        return IMStandInServer.deliverC2C(OTHER_ID, MY_ID, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** The messages tab of the main screen. */
    private View messagesTab(MainActivity main) {
        // The tab is tapped by its label. The 300 ms wait lets the tab switch before the list
        // container is looked up.
        tapText(main, main.getString(R.string.main_tab_msg));
        app.run(300);
        return main.findViewById(R.id.conversation_layout);
    }

    /** From the main screen to the other user's page, and its "chat" button. */
    private UnFollowUserChatActivity chatFromProfile(MainActivity main, String userId) {
        Common.jumpUserPage(main, userId);
        UserHomePagerActivity page = app.until(UserHomePagerActivity.class);
        // The profile loads from the server, so the test waits until the chat button is shown
        // before tapping it.
        app.until("the profile", () -> page.findViewById(R.id.ll_chat_with_ll).isShown());
        AppDriver.tap(page, R.id.ll_chat_with_ll);
        return app.until(UnFollowUserChatActivity.class);
    }

    /** A group conversation opened as the conversation list opens one: the all-users group. */
    private ChatActivity groupChat(MainActivity main) {
        // The group id comes from the server's config. The title only labels the chat.
        ConversationInfo info = new ConversationInfo();
        info.setGroup(true);
        info.setId(ConfigModel.getInitData().getGroup_id());
        info.setTitle("全服大厅");
        Common.startChatActivity(main, info);
        ChatActivity chat = app.until(ChatActivity.class);
        app.run(300);
        return chat;
    }

    private static EditText input(View chatRoot) {
        return first(chatRoot, EditText.class);
    }

    /**
     * Returns the first shown view of the type, depth first. isShown needs every ancestor to be
     * visible, so a hidden bar's children are skipped.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Types a message in the chat's input bar and taps "send". */
    private void typeAndSend(Activity chat, View chatRoot, String text) {
        // The text is set on the first shown EditText directly instead of being typed key by key.
        input(chatRoot).setText(text);
        tapText(chatRoot, chat.getString(R.string.tuikit_send));
    }

    /**
     * A text message yields its text. A custom message yields its data decoded as UTF-8, which is
     * how group JSON and place payloads are read. A message with neither yields null.
     */
    private static String textOf(V2TIMMessage m) {
        if (m.getTextElem() != null) {
            return m.getTextElem().getText();
        }
        return m.getCustomElem() == null ? null : new String(m.getCustomElem().getData(), StandardCharsets.UTF_8);
    }

    /**
     * Users are keyed by Integer id; an unknown id gives null.
     */
    private Store.User user(int id) {
        return BackendServer.store().users.get(id);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void aReceivedMessageIsListedWithItsUnreadCountAndReadWhenOpened() {
        MainActivity main = login(ME);
        View list = messagesTab(main);

        otherSends("晚上一起开黑吗");
        // The row must show the other user's name, the last message and an unread count of "1".
        app.until("the conversation row", () -> AppDriver.texts(list).containsAll(List.of(OTHER, "晚上一起开黑吗", "1")));
        // The badge is looked for only among the main screen's first five texts.
        app.until("the tab's unread count", () -> texts(main).subList(0, 5).contains("1"));

        tapText(list, OTHER);
        UnFollowUserChatActivity chat = app.until(UnFollowUserChatActivity.class);
        app.until("the message in the chat", () -> texts(chat).contains("晚上一起开黑吗"));
        // Leaving the chat marks it read: the row loses its "1" but keeps the last message.
        chat.onBackPressed();
        app.until(MainActivity.class);
        app.until("the row read", () -> !AppDriver.texts(list).contains("1"));
        assertTrue(AppDriver.texts(list).contains("晚上一起开黑吗"));
    }

    @Test
    public void aPrivateChatFromAProfileSendsAndReceives() {
        MainActivity main = login(ME);
        UnFollowUserChatActivity chat = chatFromProfile(main, OTHER_ID);
        assertTrue(texts(chat).contains(OTHER));

        // The private chat's root is R.id.chat_view, while the group chat uses R.id.chat_layout.
        typeAndSend(chat, chat.findViewById(R.id.chat_view), "你好，我是小鹿");
        app.until("my message shown", () -> texts(chat).contains("你好，我是小鹿"));
        app.until("the message at the IM service", () -> !sent.isEmpty());
        // On a one-to-one message, getUserID is the receiver, so it must be the other user.
        assertEquals(OTHER_ID, sent.get(0).getUserID());
        assertEquals("你好，我是小鹿", textOf(sent.get(0)));

        otherSends("你好呀");
        app.until("the reply shown", () -> texts(chat).contains("你好呀"));
    }

    @Test
    public void aGroupChatShowsTheGroupsMessagesAndSendsToIt() {
        MainActivity main = login(ME);
        String group = ConfigModel.getInitData().getGroup_id();
        ChatActivity chat = groupChat(main);

        // Group messages arrive as custom JSON data. Type 0 carries its text under "text".
        IMStandInServer.deliverGroup(OTHER_ID, group,
                "{\"type\":0,\"text\":\"大家晚上好\"}".getBytes(StandardCharsets.UTF_8));
        app.until("the group's message", () -> texts(chat).contains("大家晚上好"));

        typeAndSend(chat, chat.findViewById(R.id.chat_layout), "晚上好");
        app.until("my message at the group", () -> !sent.isEmpty());
        // A group message carries the group id instead of a user id.
        assertEquals(group, sent.get(0).getGroupID());
        assertEquals("晚上好", textOf(sent.get(0)));
        app.until("my message shown", () -> texts(chat).contains("晚上好"));
    }

    @Test
    public void blockingAUserInChatSettingsStopsTheirMessagesUntilUnblocked() {
        MainActivity main = login(ME);
        UnFollowUserChatActivity chat = chatFromProfile(main, OTHER_ID);
        // In this chat, the attention button opens the chat settings.
        AppDriver.tap(chat, R.id.attention);
        ChatSettingActivity settings = app.until(ChatSettingActivity.class);
        app.until("the contact's name", () -> texts(settings).contains(OTHER));

        AppDriver.tap(settings, R.id.checkbox_state_iv);
        app.until("the confirmation", () -> AppDriver.dialog() != null);
        app.step(); // a tap right after another is dropped (debounced clicks)
        AppDriver.tap(AppDriver.dialog(), R.id.confim_text_tv);
        // The block reaches the server as 1002 in user 1001's blacks set.
        app.until("blocked at the server", () -> user(1001).blacks.contains(1002));
        app.run(300);
        // While blocked, the IM service refuses the other user's message with a nonzero result.
        assertNotEquals(0, otherSends("在吗"));

        // The second tap unblocks with no confirmation dialog to pass.
        AppDriver.tap(settings, R.id.checkbox_state_iv);
        app.until("unblocked at the server", () -> !user(1001).blacks.contains(1002));
        app.run(300);
        // Once unblocked, delivery succeeds again with 0.
        assertEquals(0, otherSends("在吗"));
    }

    @Test
    public void reportingAUserSendsTheChosenReason() {
        MainActivity main = login(ME);
        UnFollowUserChatActivity chat = chatFromProfile(main, OTHER_ID);
        AppDriver.tap(chat, R.id.attention);
        ChatSettingActivity settings = app.until(ChatSettingActivity.class);
        AppDriver.tap(settings, R.id.chat_setting_report_rl);
        ReportUserActivity report = app.until(ReportUserActivity.class);
        app.until("the reasons", () -> texts(report).contains("广告骚扰"));

        // Submitting with no reason chosen only toasts and stores no report.
        AppDriver.tap(report, R.id.submit_report_info_tv);
        app.run(300);
        assertEquals(report.getString(R.string.please_chose_report_type), AppDriver.toast());
        assertTrue(BackendServer.store().reports.isEmpty());

        tapText(report, "广告骚扰");
        AppDriver.tap(report, R.id.submit_report_info_tv);
        app.until("the report stored", () -> !BackendServer.store().reports.isEmpty());
        // A successful report closes its screen and brings the settings back on top.
        app.until("the report screen closed", () -> app.top() == settings);
        assertEquals(report.getString(R.string.report_success), AppDriver.toast());
        assertEquals(1002, BackendServer.store().reports.get(0).getIntValue("to_user_id"));
        // The chosen reason reaches the server as reason_id 2, against the reported user's id.
        assertEquals(2, BackendServer.store().reports.get(0).getIntValue("reason_id"));
    }

    @Test
    public void aPlacePickedOnTheMapIsSentIntoTheChat() {
        // Location and storage permissions are granted up front, so the map screen and the map
        // picture upload proceed without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = login(ME);
        ChatActivity chat = groupChat(main);
        View chatRoot = chat.findViewById(R.id.chat_layout);
        // This tap opens the panel that holds the location action tapped next.
        tapText(chatRoot, "\u2295");
        app.run(300);
        tapText(chatRoot, chat.getString(R.string.tuikit_action_location));
        MapPoiActivity map = app.until(MapPoiActivity.class);
        // Confirming needs a place in the list, so the test waits until the POI adapter has at
        // least one item.
        app.until("the places nearby", () -> ((androidx.recyclerview.widget.RecyclerView) map.findViewById(R.id.map_poi_rv))
                .getAdapter().getItemCount() > 0);
        AppDriver.tap(map, R.id.cinfim_tv);
        app.until(ChatActivity.class);
        app.until("the place at the IM service", () -> !sent.isEmpty());
        String data = textOf(sent.get(0));
        // The place is sent as custom data containing "isMap":"map", addressed to the group.
        assertTrue(data, data.contains("\"isMap\":\"map\""));
        assertEquals(ConfigModel.getInitData().getGroup_id(), sent.get(0).getGroupID());
        // A non-empty uploads list shows that the map picture reached the backend.
        assertFalse(BackendServer.store().uploads.isEmpty()); // the map picture
    }

    @Test
    public void wantToKnowCardsSkipAndOpenAChat() {
        MainActivity main = login(ME);
        // The screen is opened directly by intent.
        main.startActivity(new Intent(main, WantToKnowActivity.class));
        WantToKnowActivity know = app.until(WantToKnowActivity.class);
        app.until("the first card", () -> texts(know).contains("晚风"));

        AppDriver.tap(know, R.id.music_meet_dis_like_btn);
        // Skipping a card records that user's id in user 1001's notInterested set at the server,
        // then shows the next card.
        app.until("skipped at the server", () -> user(1001).notInterested.contains(1003));
        app.until("the next card", () -> texts(know).contains("北辰"));

        AppDriver.tap(know, R.id.music_meet_like_btn);
        // Liking a card opens a chat with that card's user.
        UnFollowUserChatActivity chat = app.until(UnFollowUserChatActivity.class);
        assertTrue(texts(chat).contains("北辰"));
    }

    @Test
    public void allServerGiftsAndBoxWinsAreShownOnTheScreenInFront() {
        MainActivity main = login(ME);
        app.run(500);
        View bar = main.findViewById(R.id.view_all_gift_danmu);
        // Before any broadcast, the gift bar is hidden.
        assertFalse(bar.isShown());
        // The broadcast goes to the all-users group as custom JSON. It carries a type, a sender
        // with id and nickname, and the message to show.
        IMStandInServer.deliverGroup(OTHER_ID, ConfigModel.getInitData().getGroup_id(),
                ("{\"type\":777,\"sender\":{\"id\":\"1002\",\"user_nickname\":\"阿杰\"},"
                        + "\"msg\":\"阿杰 送给 小鹿 超级火箭 x1\"}").getBytes(StandardCharsets.UTF_8));
        // The bar crosses the screen and hides again; under Robolectric the crossing takes no
        // time, so the screen is watched task by task.
        for (int i = 0; i < 100 && !bar.isShown(); i++) {
            // At most 100 tasks are run, so a bar that never shows ends the loop and fails the
            // assertion below.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(bar.isShown());
        assertTrue(AppDriver.texts(bar).containsAll(List.of("阿杰 送给 小鹿 超级火箭 x1", OTHER)));

        // a box win, on the game bar
        View games = main.findViewById(R.id.view_all_zadan_gift_danmu);
        // This second broadcast has a different type and is_all_notify 1, and it must land on the
        // game bar, not the gift bar.
        IMStandInServer.deliverGroup(OTHER_ID, ConfigModel.getInitData().getGroup_id(),
                ("{\"type\":90,\"sender\":{\"id\":\"1002\",\"user_nickname\":\"阿杰\"},"
                        + "\"msg\":\"阿杰 在宝箱中开出 超级火箭\",\"is_all_notify\":1}").getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < 100 && !games.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(AppDriver.texts(games).contains("阿杰 在宝箱中开出 超级火箭"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void aDeletedConversationLeavesTheList() {
        MainActivity main = login(ME);
        View list = messagesTab(main);
        otherSends("晚上一起开黑吗");
        app.until("the conversation row", () -> AppDriver.texts(list).contains(OTHER));

        // Climbs from the name to the first long-clickable ancestor, the row that opens the delete
        // menu.
        View row = viewWithText(list, OTHER);
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        app.run(100);
        // Tapping the delete entry of the long-press menu removes the row.
        tapText(list, main.getString(R.string.tuikit_delete));
        app.until("the row gone", () -> !AppDriver.texts(list).contains(OTHER));
        // The count starts at -1, since a real count is never negative. onError leaves it at -1,
        // so an error never satisfies the wait.
        long[] total = {-1};
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new com.tencent.imsdk.v2.V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long n) {
                total[0] = n;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        app.until("the IM service's count", () -> total[0] >= 0);
        // Deleting the conversation also clears its unread count at the IM service.
        assertEquals(0, total[0]);
    }

    @Test
    public void noChatOpensWithSomeoneWhoBlockedMe() {
        // The block is set before login, so the server already refuses a chat when the profile's
        // chat button is tapped.
        user(1002).blacks.add(1001); // 阿杰 blocked me earlier
        MainActivity main = login(ME);
        Common.jumpUserPage(main, OTHER_ID);
        UserHomePagerActivity page = app.until(UserHomePagerActivity.class);
        app.until("the profile", () -> page.findViewById(R.id.ll_chat_with_ll).isShown());
        AppDriver.tap(page, R.id.ll_chat_with_ll);
        app.until("the server's refusal", () -> "对方已将你拉黑".equals(AppDriver.toast()));
        app.run(300);
        // After the refusal no chat opens and the profile stays on top.
        assertTrue(app.top() instanceof UserHomePagerActivity);
    }
}
