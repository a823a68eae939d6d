package com.daldenor.voice;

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
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.BogoVoiceLoginSendCodeActivity;
import com.daldenor.voice.ui.live.micview.MicChildView;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import com.daldenor.voice.ui.fragment.HomeHallFragment;
import com.tencent.imsdk.v2.IMStandInServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.LiveRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the voice-room job tests share: a new install logged in with the phone code, the way into a
 * room (the hall's card or the owner's room icon), the room's parts (seats, chat, dialogs), the
 * server's state for other users, and another phone listening in the room's audio channel.
 */
@Config(qualifiers = "w360dp-h1280dp") // a phone; Robolectric's text lines are about twice a device's height
abstract class RoomJobsSupport {

    final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        newInstall();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** A new install on a phone just switched on: nothing stored, nobody signed in to IM, no room being joined. */
    static void newInstall() {
        AppDriver.freshInstall();
        V2TIMManager.getInstance().logout(null);
        SPUtils.getInstance("voice").clear();
        Common.IS_END_JOIN_VOICE_ROOM_ACTION = true;
    }

    @After
    public void tearDown() {
        app.closeAll();
        BackendServer.stop();
        IMStandInServer.reset();
        RtcEngine.destroy(); // the other phones listening in leave too
    }

    /** Logs in with the code the server sends to the phone; the main screen opens on the hall. */
    MainActivity login(String phone) {
        BogoVoiceLoginSendCodeActivity codeScreen = app.askForCode(phone);
        AppDriver.type(codeScreen, R.id.et_code, BackendServer.lastSmsCode(phone));
        AppDriver.tap(codeScreen, R.id.btn_login);
        return app.until(MainActivity.class);
    }

    /** The user's tap on the visible text (its nearest clickable parent takes it). */
    static void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    static void tapText(View root, String text) {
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

    static View find(View v, String text) {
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
    static androidx.viewpager.widget.ViewPager hallPager(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeHallFragment) {
                return f.getView().findViewById(R.id.vp);
            }
        }
        throw new AssertionError("no hall tab");
    }

    /** The category page the hall shows (the pager's current one; its scroll is not animated here). */
    static View hallPage(MainActivity main) {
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
    LiveRoomActivity enterRoomFromHall(String phone, int owner) {
        MainActivity main = login(phone);
        String title = BackendServer.store().roomOf(owner).title;
        app.until("the hall's room " + title, () -> AppDriver.texts(hallPage(main)).contains(title));
        tapText(hallPage(main), title);
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        app.until("the room loaded", () -> !live.findViewById(R.id.ll_loading).isShown());
        return live;
    }

    /** The hall's category tabs. */
    static View hallTabs(MainActivity main) {
        return ((View) hallPager(main).getParent()).findViewById(R.id.qmui_tab_segment);
    }

    /** A room message of type 0 that user (by id) says, as the IM service hands it to the room's group. */
    static void say(int userId, String text) {
        Store.User u = BackendServer.store().users.get(userId);
        String json = "{\"type\":0,\"content\":\"" + text + "\",\"sender\":{\"id\":\"" + u.id
                + "\",\"user_id\":\"" + u.id + "\",\"user_nickname\":\"" + u.nickname + "\",\"avatar\":\"" + u.avatar + "\"}}";
        IMStandInServer.deliverGroup(String.valueOf(userId), "voice_" + u.inRoom, json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The room's input box, opened from the bottom bar. */
    android.app.Dialog openInput(LiveRoomActivity live) {
        AppDriver.tap(live, R.id.tv_send_msg);
        app.until("the input box", () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.msg_ed) != null);
        return AppDriver.dialog();
    }

    /** The texts of the room's chat list. */
    static java.util.List<String> chat(LiveRoomActivity live) {
        return AppDriver.texts(live.findViewById(R.id.view_live_msg_list));
    }

    /** The room's messages sent to the IM service by this phone: "group json". */
    final java.util.List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

    void recordSent() {
        IMStandInServer.setRelay(m -> sent.add(m.getGroupID() + " " + new String(m.getCustomElem().getData(),
                java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** The seat at location (1 the owner's, then the grid). */
    static MicChildView seat(LiveRoomActivity live, int location) {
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

    static String seatName(LiveRoomActivity live, int location) {
        return String.valueOf(((TextView) seat(live, location).findViewById(R.id.name)).getText());
    }

    /** Another phone in the room's audio channel, listening: what it hears of the others. */
    static final class Listener extends IRtcEngineEventHandler {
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

    static Listener listenTo(Store.Room room) throws Exception {
        Listener l = new Listener();
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "rtc-stand-in", l);
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        engine.joinChannel("", String.valueOf(room.owner), "", 9999); // the room's voice id
        return l;
    }

    /** Sits down on the empty seat at location (a seat anyone may take) and waits until it shows. */
    void sitOn(LiveRoomActivity live, int location, String myName) {
        seat(live, location).findViewById(R.id.iv_head).performClick();
        app.until("on seat " + location, () -> myName.equals(seatName(live, location)));
    }

    /** The server's state when user is inside the owner's room and has asked for the seat at location. */
    static void appliedFor(int user, int owner, int location) {
        Store st = BackendServer.store();
        synchronized (st) {
            Store.Room room = st.roomOf(owner);
            room.online.add(user);
            st.users.get(user).inRoom = owner;
            room.applies.add(user);
            room.appliedSeats.put(user, location);
        }
    }

    /** The owner enters their room from the hall's room icon. */
    LiveRoomActivity enterOwnRoom(String phone) {
        MainActivity main = login(phone);
        app.until("the hall", () -> main.findViewById(R.id.iv_live_self_room).isShown());
        AppDriver.tap(main, R.id.iv_live_self_room);
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        app.until("the room loaded", () -> !live.findViewById(R.id.ll_loading).isShown());
        return live;
    }

    /** The list row (of a dialog or screen) that shows text. */
    static View rowOf(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no row " + text + " in " + AppDriver.texts(root));
        }
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The server's state when user is inside the owner's room on the seat at location. */
    static void seatedIn(int user, int owner, int location) {
        Store st = BackendServer.store();
        synchronized (st) {
            Store.Room room = st.roomOf(owner);
            room.online.add(user);
            st.users.get(user).inRoom = owner;
            room.seats[location - 1].userId = user;
        }
    }

    /** Taps the seat at location and then the entry of the menu it opens. */
    void seatMenu(LiveRoomActivity live, int location, String entry) {
        app.run(1000); // a seat takes one tap a second
        seat(live, location).findViewById(R.id.iv_head).performClick();
        app.until("the seat's menu with " + entry, () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(entry));
        tapText(AppDriver.dialog().getWindow().getDecorView(), entry);
    }

    /** A room notice of type about user (by id), sent to the room's group by the room's owner. */
    static void ownerTells(int owner, int type, int user, String extra) {
        Store.User u = BackendServer.store().users.get(user);
        String json = "{\"type\":" + type + extra + ",\"sender\":{\"id\":\"" + u.id + "\",\"user_nickname\":\""
                + u.nickname + "\"}}";
        IMStandInServer.deliverGroup(String.valueOf(owner), "voice_" + owner, json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The gift panel from the bottom bar, once its receivers and gifts have loaded. */
    android.app.Dialog openGifts(LiveRoomActivity live, int receivers) {
        AppDriver.tap(live, R.id.im_viewer_gift);
        app.until("the gift panel", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("玫瑰")
                && ((RecyclerView) AppDriver.dialog().findViewById(R.id.user_list)).getChildCount() == receivers);
        return AppDriver.dialog();
    }

    /** The server's record of a gift given in the owner's room (what the rankings add up). */
    static void gave(int from, int to, int owner, long coin) {
        Store st = BackendServer.store();
        synchronized (st) {
            Store.GiftLog log = new Store.GiftLog();
            log.from = from;
            log.to = to;
            log.roomOwner = owner;
            log.giftId = 2;
            log.count = 1;
            log.coin = coin;
            st.giftLogs.add(log);
            Store.Room room = st.roomOf(owner);
            room.spent.merge(from, coin, Long::sum);
            room.received.merge(to, coin, Long::sum);
            Store.Seat seat = room.seatOf(to);
            if (seat != null) {
                seat.earnings += coin;
            }
        }
    }
}
