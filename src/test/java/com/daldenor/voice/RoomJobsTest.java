package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.blankj.utilcode.util.SPUtils;
import com.daldenor.voice.json.JsonRequestUserBase;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.live.micview.MicChildView;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import com.daldenor.voice.ui.CertificationActivity;
import com.daldenor.voice.ui.CuckooSearchActivity;
import com.daldenor.voice.ui.RoomBackgroundActivity;
import com.daldenor.voice.ui.RoomSettingActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import android.content.Intent;
import com.daldenor.voice.ui.fragment.HomeHallFragment;
import com.tencent.imsdk.v2.IMStandInServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.LiveRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The voice-room jobs: the hall, entering a room, chat, seats, gifts and rankings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a phone; Robolectric's text lines are about twice a device's height
public class RoomJobsTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        AppDriver.freshInstall();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // a new process: nobody signed in to IM, no room being joined
        V2TIMManager.getInstance().logout(null);
        SPUtils.getInstance("voice").clear();
        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
    }

    @After
    public void tearDown() {
        app.closeAll();
        BackendServer.stop();
        IMStandInServer.reset();
    }

    /**
     * Logs in as the phone's user: the code the server sent and the server's login answer, kept
     * by the app's SaveData; then the app is launched (its rules were agreed to before) and opens
     * the main screen on the hall.
     */
    private MainActivity login(String phone) {
        answer(cb -> Api.sendCode(phone, "86", cb));
        String s = answer(cb -> Api.doMobileLogin(phone, BackendServer.lastSmsCode(phone), "86", "", "", "test", cb));
        SaveData.loginSuccess(JsonRequestUserBase.getJsonObj(s).getData());
        SPUtils.getInstance().put("isShowRuleDialog", false);
        app.launch();
        return app.until(MainActivity.class);
    }

    /** Sends one request through the app's Api and waits for the server's answer. */
    private String answer(java.util.function.Consumer<StringCallback> request) {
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

    /** The user's tap on the visible text (its nearest clickable parent takes it). */
    private static void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    private static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no visible text " + text + " in " + AppDriver.texts(root));
        }
        while (v != null && !v.hasOnClickListeners() && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing takes a tap on " + text);
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The hall's category pager. */
    private static androidx.viewpager.widget.ViewPager hallPager(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeHallFragment) {
                return f.getView().findViewById(R.id.vp);
            }
        }
        throw new AssertionError("no hall tab");
    }

    /** The category page the hall shows (the pager's current one; its scroll is not animated here). */
    private static View hallPage(MainActivity main) {
        androidx.viewpager.widget.ViewPager vp = hallPager(main);
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (page.getLeft() == vp.getCurrentItem() * vp.getWidth()) {
                return ((ViewGroup) page).getChildAt(0);
            }
        }
        return vp;
    }

    /** Logs in, opens the room's card from the hall's recommended list, and waits until it loaded. */
    private LiveRoomActivity enterRoomFromHall(String phone, int owner) {
        MainActivity main = login(phone);
        String title = BackendServer.store().roomOf(owner).title;
        app.until("the hall's room " + title, () -> AppDriver.texts(hallPage(main)).contains(title));
        tapText(hallPage(main), title);
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        app.until("the room loaded", () -> !live.findViewById(R.id.ll_loading).isShown());
        return live;
    }

    /** The hall's category tabs. */
    private static View hallTabs(MainActivity main) {
        return ((View) hallPager(main).getParent()).findViewById(R.id.qmui_tab_segment);
    }

    /** A room message of type 0 that user (by id) says, as the IM service hands it to the room's group. */
    private static void say(int userId, String text) {
        Store.User u = BackendServer.store().users.get(userId);
        String json = "{\"type\":0,\"content\":\"" + text + "\",\"sender\":{\"id\":\"" + u.id
                + "\",\"user_id\":\"" + u.id + "\",\"user_nickname\":\"" + u.nickname + "\",\"avatar\":\"" + u.avatar + "\"}}";
        IMStandInServer.deliverGroup(String.valueOf(userId), "voice_" + u.inRoom, json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** R01: the hall lists the server's rooms by category; a card opens its room. */
    @Test
    public void r01_theHallListsRoomsByCategoryAndACardOpensItsRoom() {
        MainActivity main = login("13800000004"); // follows 1001
        app.until("the recommended rooms", () -> AppDriver.texts(hallPage(main))
                .containsAll(java.util.Arrays.asList("小鹿的歌房", "晚风电台", "王者开黑车队")));

        tapText(hallTabs(main), "电台");
        app.until("only the radio rooms", () -> AppDriver.texts(hallPage(main)).contains("晚风电台")
                && !AppDriver.texts(hallPage(main)).contains("小鹿的歌房"));

        tapText(hallTabs(main), main.getString(R.string.home_hall_attribute));
        app.until("only the followed owners' rooms", () -> AppDriver.texts(hallPage(main)).contains("小鹿的歌房")
                && !AppDriver.texts(hallPage(main)).contains("晚风电台"));

        tapText(hallPage(main), "小鹿的歌房");
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        assertEquals("1001", live.getIntent().getStringExtra(LiveRoomActivity.VOICE_ROOM_ID));
    }

    /** R04: entering a room shows it with its seats, puts the user in it and in its chat group. */
    @Test
    public void r04_enteringARoomShowsItsSeatsAndItsChat() {
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        app.until("the room and its seated users", () -> AppDriver.texts(live)
                .containsAll(java.util.Arrays.asList("小鹿的歌房", "小鹿", "阿杰")));
        Store.Room room = BackendServer.store().roomOf(1001);
        assertTrue(room.online.contains(1003));
        assertEquals(1001, BackendServer.store().users.get(1003).inRoom);

        app.until("my joining in the chat", () -> chat(live).contains(live.getString(R.string.join_room)));
        say(1001, "欢迎晚风"); // the owner, in the room's IM group
        app.until("the owner's message", () -> chat(live).containsAll(java.util.Arrays.asList("小鹿", "欢迎晚风")));
    }

    /** R05: a text typed in the room's input goes to the room's group and shows in the room's chat. */
    @Test
    public void r05_aMessageTypedInTheRoomGoesToItsChat() {
        recordSent();
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        android.app.Dialog input = openInput(live);
        ((TextView) input.findViewById(R.id.msg_ed)).setText("大家好");
        AppDriver.tap(input, R.id.msg_send);
        app.until("my message in the chat", () -> chat(live).contains("大家好"));
        app.until("my message sent to the room", () -> sent.stream().anyMatch(m -> m.startsWith("voice_1001 ")
                && m.contains("\"type\":0") && m.contains("\"content\":\"大家好\"")));
        assertNull(AppDriver.dialog());
    }

    /** The room's input box, opened from the bottom bar. */
    private android.app.Dialog openInput(LiveRoomActivity live) {
        AppDriver.tap(live, R.id.tv_send_msg);
        app.until("the input box", () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.msg_ed) != null);
        return AppDriver.dialog();
    }

    /** The texts of the room's chat list. */
    private static java.util.List<String> chat(LiveRoomActivity live) {
        return AppDriver.texts(live.findViewById(R.id.view_live_msg_list));
    }

    /** R02: the hall's search finds rooms and users by a keyword; a found room opens. */
    @Test
    public void r02_searchFindsRoomsAndUsersAndOpensAFoundRoom() {
        MainActivity main = login("13800000002");
        AppDriver.tap(main, R.id.live_room_search_icon);
        CuckooSearchActivity search = app.until(CuckooSearchActivity.class);
        AppDriver.tap(search, R.id.tv_search);
        app.until("the keyword prompt", () -> search.getString(R.string.please_input_keyword).equals(AppDriver.toast()));

        AppDriver.type(search, R.id.search_et, "晚风");
        AppDriver.tap(search, R.id.tv_search);
        app.until("the user found", () -> AppDriver.texts(search.findViewById(R.id.rv_user)).contains("晚风"));
        AppDriver.tap(search, R.id.tv_tab_room);
        View rooms = search.findViewById(R.id.fl_room);
        app.until("the room found", () -> AppDriver.texts(rooms).contains("晚风电台"));
        assertFalse(AppDriver.texts(rooms).contains("小鹿的歌房"));

        tapText(rooms, "晚风电台");
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        app.until("the room loaded", () -> AppDriver.texts(live).contains("晚风电台"));
        assertTrue(BackendServer.store().roomOf(1003).online.contains(1002));
    }

    /**
     * The user picks one picture in the gallery the screen opened: the gallery closes with it and
     * the screen gets it.
     */
    private void pickPicture(Activity screen) throws Exception {
        app.until("the gallery", () -> app.top() instanceof PictureSelectorActivity);
        java.io.File file = new java.io.File(screen.getCacheDir(), "cover.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        Intent result = PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media)));
        Activity gallery = app.top();
        gallery.setResult(Activity.RESULT_OK, result);
        gallery.finish();
        app.until("back from the gallery", () -> app.top() == screen);
        shadowOf(screen).receiveResult(new Intent(screen, PictureSelectorActivity.class), Activity.RESULT_OK, result);
        app.step();
    }

    /** R03: a verified user without a room fills the create form and is taken into the new room. */
    @Test
    public void r03_aVerifiedUserCreatesTheirRoomAndEntersIt() throws Exception {
        MainActivity main = login("13800000002"); // verified, no room yet
        app.until("the hall", () -> main.findViewById(R.id.iv_live_self_room) != null
                && main.findViewById(R.id.iv_live_self_room).isShown());
        AppDriver.tap(main, R.id.iv_live_self_room);
        RoomSettingActivity form = app.until(RoomSettingActivity.class);
        app.until("the themes", () -> AppDriver.texts(form).contains("电台"));

        AppDriver.tap(form, R.id.room_icon_info_rl);
        pickPicture(form);
        app.until("the cover uploaded", () -> AppDriver.dialog() == null);
        AppDriver.type(form, R.id.room_setting_room_name_et, "阿杰的车队");
        AppDriver.type(form, R.id.room_setting_room_tip_et, "周末开黑");
        tapText(form, "电台");
        AppDriver.tap(form, R.id.room_setting_background_ll);
        RoomBackgroundActivity backgrounds = app.until(RoomBackgroundActivity.class);
        RecyclerView list = backgrounds.findViewById(R.id.recy);
        app.until("the backgrounds", () -> list.getChildCount() > 0);
        list.getChildAt(1).performClick();
        AppDriver.tap(backgrounds, R.id.room_setting_creat_room_ll);
        app.until("back on the form", () -> app.top() == form);
        shadowOf(form).receiveResult(new Intent(form, RoomBackgroundActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("bacground", "2"));
        app.step();

        AppDriver.tap(form, R.id.room_setting_creat_room_ll);
        app.until("the room created", () -> BackendServer.store().roomOf(1002) != null);
        Store.Room room = BackendServer.store().roomOf(1002);
        assertEquals("阿杰的车队", room.title);
        assertEquals("周末开黑", room.announcement);
        assertEquals(2, room.themeId);
        assertEquals(2, room.bgId);
        assertTrue(room.avatar, room.avatar.contains("/upload/"));
        app.until("back on the hall", () -> app.top() == main);
        shadowOf(main).receiveResult(new Intent(main, RoomSettingActivity.class), Activity.RESULT_OK, new Intent());

        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        app.until("the new room", () -> AppDriver.texts(live).containsAll(java.util.Arrays.asList("阿杰的车队", "阿杰")));
        assertEquals(1002, room.seats[0].userId);
    }

    /** R03: the room icon takes an owner straight into their room; an unverified user is asked to verify. */
    @Test
    public void r03_theRoomIconOpensTheOwnersRoomAndAsksOthersToVerify() {
        MainActivity owner = login("13800000001");
        app.until("the hall", () -> owner.findViewById(R.id.iv_live_self_room).isShown());
        AppDriver.tap(owner, R.id.iv_live_self_room);
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        assertEquals("1001", live.getIntent().getStringExtra(LiveRoomActivity.VOICE_ROOM_ID));
        app.until("the own room", () -> AppDriver.texts(live).contains("小鹿的歌房"));
        app.closeAll();

        MainActivity unverified = login("13800000004");
        app.until("the hall", () -> unverified.findViewById(R.id.iv_live_self_room).isShown());
        AppDriver.tap(unverified, R.id.iv_live_self_room);
        app.until("the verify prompt", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(unverified.getString(R.string.please_realename_verfy)));
        assertEquals(0, BackendServer.store().users.get(1004).inRoom);
        tapText(AppDriver.dialog().getWindow().getDecorView(), unverified.getString(R.string.to_verfy));
        app.until(CertificationActivity.class);
    }

    /** The room's messages sent to the IM service by this phone: "group json". */
    private final java.util.List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

    private void recordSent() {
        IMStandInServer.setRelay(m -> sent.add(m.getGroupID() + " " + new String(m.getCustomElem().getData(),
                java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** The seat at location (1 the owner's, then the grid). */
    private static MicChildView seat(LiveRoomActivity live, int location) {
        if (location == 1) {
            return live.findViewById(R.id.roomer_mic_mcv);
        }
        java.util.List<MicChildView> seats = new java.util.ArrayList<>();
        ViewGroup grid = live.findViewById(R.id.view_mic_list);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                seats.add((MicChildView) row.getChildAt(c));
            }
        }
        return seats.get(location - 2);
    }

    private static String seatName(LiveRoomActivity live, int location) {
        return String.valueOf(((TextView) seat(live, location).findViewById(R.id.name)).getText());
    }

    /** Another phone in the room's audio channel, listening: what it hears of the others. */
    private static final class Listener extends IRtcEngineEventHandler {
        final java.util.Set<Integer> speakers = java.util.concurrent.ConcurrentHashMap.newKeySet();
        final java.util.Set<Integer> muted = java.util.concurrent.ConcurrentHashMap.newKeySet();

        @Override
        public void onUserJoined(int uid, int elapsed) {
            speakers.add(uid);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            speakers.remove(uid);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean isMuted) {
            if (isMuted) {
                muted.add(uid);
            } else {
                muted.remove(uid);
            }
        }
    }

    private static Listener listenTo(Store.Room room) throws Exception {
        Listener l = new Listener();
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "rtc-stand-in", l);
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        engine.joinChannel("", String.valueOf(room.owner), "", 9999); // the room's voice id
        return l;
    }

    /** R06: the emoji panel's dice rolls for everyone; a face emoji needs a seat. */
    @Test
    public void r06_theDiceRollsInTheChatAndAFaceNeedsASeat() {
        recordSent();
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        AppDriver.tap(live, R.id.click_emoj);
        app.until("the emoji panel", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("鼓掌"));
        android.app.Dialog panel = AppDriver.dialog();
        com.google.android.material.tabs.TabLayout tabs = panel.findViewById(R.id.gift_indicator);
        tabs.getTabAt(1).view.performClick();
        app.step();
        tapText(panel.getWindow().getDecorView(), live.getString(R.string.game_dice));
        app.until("the roll sent to the room", () -> sent.toString().contains("\"type\":68"));
        String roll = sent.get(sent.size() - 1);
        assertTrue(roll, roll.startsWith("voice_1001 ") && roll.contains("\"gameType\":\"2\""));
        app.until("the roll in the chat", () -> AppDriver.texts(live.findViewById(R.id.view_live_msg_list))
                .stream().anyMatch(t -> t.contains(live.getString(R.string.get))));
        assertNull(AppDriver.dialog());

        AppDriver.tap(live, R.id.click_emoj);
        app.until("the emoji panel again", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("鼓掌"));
        tapText(AppDriver.dialog().getWindow().getDecorView(), "鼓掌");
        app.until("the seat tip", () -> live.getString(R.string.send_emojy_tip).equals(AppDriver.toast()));
    }

    /** R07: an empty seat takes the user on it (and on the air); leaving it takes them off. */
    @Test
    public void r07_anEmptySeatPutsTheUserOnTheAirAndLeavingTakesThemOff() throws Exception {
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        Store.Room room = BackendServer.store().roomOf(1001);
        Listener audience = listenTo(room);
        assertFalse(live.findViewById(R.id.iv_sound_control).isShown());

        sitOn(live, 3, "晚风");
        assertEquals(1003, room.seats[2].userId);
        app.until("heard in the room", () -> audience.speakers.contains(1003));
        assertTrue(live.findViewById(R.id.iv_sound_control).isShown());

        seat(live, 3).findViewById(R.id.iv_head).performClick();
        app.until("the seat menu", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(live.getString(R.string.room_close_mic)));
        tapText(AppDriver.dialog().getWindow().getDecorView(), live.getString(R.string.room_close_mic));
        app.until("off the seat", () -> room.seats[2].userId == 0 && !"晚风".equals(seatName(live, 3)));
        app.until("off the air", () -> !audience.speakers.contains(1003));
        assertFalse(live.findViewById(R.id.iv_sound_control).isShown());
    }

    /** Sits down on the empty seat at location (a seat anyone may take) and waits until it shows. */
    private void sitOn(LiveRoomActivity live, int location, String myName) {
        seat(live, location).findViewById(R.id.iv_head).performClick();
        app.until("on seat " + location, () -> myName.equals(seatName(live, location)));
    }

    /** R08: the mic button turns the user's microphone on and off for the room; the volume is kept. */
    @Test
    public void r08_theMicButtonSwitchesMyMicrophoneAndTheVolumeIsKept() throws Exception {
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        Store.Room room = BackendServer.store().roomOf(1001);
        Listener audience = listenTo(room);
        sitOn(live, 3, "晚风");
        app.until("on the air, the microphone off", () -> audience.speakers.contains(1003) && audience.muted.contains(1003));

        AppDriver.tap(live, R.id.iv_sound_control);
        app.until("heard", () -> !audience.muted.contains(1003));
        assertEquals(1, room.seats[2].voiceStatus);
        AppDriver.tap(live, R.id.iv_sound_control);
        app.until("muted again", () -> audience.muted.contains(1003));
        assertEquals(0, room.seats[2].voiceStatus);

        AppDriver.tap(live, R.id.im_viewer_more);
        app.until("the more menu", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(live.getString(R.string.room_more_volume)));
        tapText(AppDriver.dialog().getWindow().getDecorView(), live.getString(R.string.room_more_volume));
        app.until("the volume", () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.seek) != null);
        android.widget.SeekBar volume = AppDriver.dialog().findViewById(R.id.seek);
        assertEquals(50, volume.getProgress());
        volume.setProgress(150);
        AppDriver.dialog().dismiss();
        app.step();

        AppDriver.tap(live, R.id.im_viewer_more);
        app.until("the more menu", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(live.getString(R.string.room_more_volume)));
        tapText(AppDriver.dialog().getWindow().getDecorView(), live.getString(R.string.room_more_volume));
        app.until("the volume again", () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.seek) != null);
        assertEquals(150, ((android.widget.SeekBar) AppDriver.dialog().findViewById(R.id.seek)).getProgress());
    }
}
