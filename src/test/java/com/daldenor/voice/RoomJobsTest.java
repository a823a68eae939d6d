/*
 * Drives the voice-room screens end to end under Robolectric. Each test logs in a seeded user by
 * phone number, then taps and types through the app's activities and dialogs with AppDriver, using
 * app.until to wait for a screen or condition before going on. It then checks both the views and
 * the backend's Store, read through BackendServer.store(). The assertions tie each phone number to
 * a user id by its last digits; for example, 13800000003 turns up online as 1003. Tests that check
 * outgoing IM traffic call recordSent first and then match entries of sent, each of which starts
 * with the group name voice_<roomId> followed by a JSON body whose type field tells the kinds
 * apart.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.CertificationActivity;
import com.daldenor.voice.ui.CuckooSearchActivity;
import com.daldenor.voice.ui.RoomBackgroundActivity;
import com.daldenor.voice.ui.RoomSettingActivity;
import android.content.Intent;
import com.daldenor.voice.ui.live.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice-room jobs: the hall, search, the own room, entering a room, its chat and emoji. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest extends RoomJobsSupport {

    /** The hall lists the server's rooms by category; a card opens its room. */
    @Test
    public void theHallListsRoomsByCategoryAndACardOpensItsRoom() {
        MainActivity main = login("13800000004"); // follows 1001
        // Waits for all three seeded room names on the hall page, then checks separately that the
        // recommended block holds the same three.
        app.until("the recommended rooms", () -> AppDriver.texts(hallPage(main))
                .containsAll(java.util.Arrays.asList("小鹿的歌房", "晚风电台", "王者开黑车队")));
        View three = main.findViewById(R.id.recommend_view_rv); // the block of the three recommended rooms
        app.until("the three recommended rooms", () -> AppDriver.texts(three)
                .containsAll(java.util.Arrays.asList("小鹿的歌房", "晚风电台", "王者开黑车队")));

        // The radio category keeps the radio room 晚风电台 and drops the singing room, so the wait
        // needs both the presence and the absence to hold at once.
        tapText(hallTabs(main), "电台");
        app.until("only the radio rooms", () -> AppDriver.texts(hallPage(main)).contains("晚风电台")
                && !AppDriver.texts(hallPage(main)).contains("小鹿的歌房"));

        // The attribute tab lists rooms whose owners the user follows; with user 1004 following
        // 1001, only room 1001 stays and the radio room goes.
        tapText(hallTabs(main), main.getString(R.string.home_hall_attribute));
        app.until("only the followed owners' rooms", () -> AppDriver.texts(hallPage(main)).contains("小鹿的歌房")
                && !AppDriver.texts(hallPage(main)).contains("晚风电台"));

        tapText(hallPage(main), "小鹿的歌房");
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        // A card starts LiveRoomActivity with the room id as a string extra, here "1001" for the
        // card tapped.
        assertEquals("1001", live.getIntent().getStringExtra(LiveRoomActivity.VOICE_ROOM_ID));
    }

    /** Legacy HomeMakeFriendFragment: the make-friends page lists the make-friends rooms (type 2). */
    @Test
    public void theMakeFriendsPageListsTheMakeFriendsRooms() {
        login("13800000004");
        // A plain FragmentActivity hosts the legacy fragment on its own, outside MainActivity.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric
                .buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views are in the window before the
        // page is read.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.daldenor.voice.ui.fragment.HomeMakeFriendFragment()).commitNow();
        View page = host.getWindow().getDecorView();
        app.until("the make-friends room", () -> AppDriver.texts(page).contains("王者开黑车队"));
        // Only the make-friends rooms are listed, so the singing room seen in the hall must be
        // absent here.
        assertFalse(AppDriver.texts(page).contains("小鹿的歌房"));
        host.finish();
    }

    /** The hall's search finds rooms and users by a keyword; a found room opens. */
    @Test
    public void searchFindsRoomsAndUsersAndOpensAFoundRoom() {
        MainActivity main = login("13800000002");
        AppDriver.tap(main, R.id.live_room_search_icon);
        CuckooSearchActivity search = app.until(CuckooSearchActivity.class);
        // Searching with an empty box is refused with the please-input-keyword toast.
        AppDriver.tap(search, R.id.tv_search);
        app.until("the keyword prompt", () -> search.getString(R.string.please_input_keyword).equals(AppDriver.toast()));

        AppDriver.type(search, R.id.search_et, "晚风");
        AppDriver.tap(search, R.id.tv_search);
        app.until("the user found", () -> AppDriver.texts(search.findViewById(R.id.rv_user)).contains("晚风"));
        // The user results show first, so the room tab is selected before the room results are
        // read.
        AppDriver.tap(search, R.id.tv_tab_room);
        View rooms = search.findViewById(R.id.fl_room);
        app.until("the room found", () -> AppDriver.texts(rooms).contains("晚风电台"));
        // The keyword filters rooms by title: the room without 晚风 in its name must not appear.
        assertFalse(AppDriver.texts(rooms).contains("小鹿的歌房"));

        tapText(rooms, "晚风电台");
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        app.until("the room loaded", () -> AppDriver.texts(live).contains("晚风电台"));
        // Opening a found room registers the searcher, user 1002, as online in room 1003 on the
        // server.
        assertTrue(BackendServer.store().roomOf(1003).online.contains(1002));
    }

    /** A verified user without a room fills the create form and is taken into the new room. */
    @Test
    public void aVerifiedUserCreatesTheirRoomAndEntersIt() throws Exception {
        MainActivity main = login("13800000002"); // verified, no room yet
        // Checks both that the icon is inflated and that it is shown, since findViewById gives
        // null until the hall's layout is in place.
        app.until("the hall", () -> main.findViewById(R.id.iv_live_self_room) != null
                && main.findViewById(R.id.iv_live_self_room).isShown());
        AppDriver.tap(main, R.id.iv_live_self_room);
        RoomSettingActivity form = app.until(RoomSettingActivity.class);
        // The theme chips load from the server; waiting for 电台 makes sure they exist before one is
        // tapped.
        app.until("the themes", () -> AppDriver.texts(form).contains("电台"));

        AppDriver.tap(form, R.id.room_icon_info_rl);
        app.pickPicture(form, "cover.png");
        // The picked picture uploads under a dialog; the dialog going away marks the upload as
        // done, and the stored avatar later contains /upload/.
        app.until("the cover uploaded", () -> AppDriver.dialog() == null);
        AppDriver.type(form, R.id.room_setting_room_name_et, "阿杰的车队");
        AppDriver.type(form, R.id.room_setting_room_tip_et, "周末开黑");
        tapText(form, "电台");
        AppDriver.tap(form, R.id.room_setting_background_ll);
        RoomBackgroundActivity backgrounds = app.until(RoomBackgroundActivity.class);
        RecyclerView list = backgrounds.findViewById(R.id.recy);
        app.until("the backgrounds", () -> list.getChildCount() > 0);
        // Picks the second background (index 1), matching the bgId of 2 asserted after creation.
        list.getChildAt(1).performClick();
        AppDriver.tap(backgrounds, R.id.room_setting_creat_room_ll);
        app.until("back on the form", () -> app.top() == form);
        // Robolectric does not pass results between activities by itself, so the background
        // screen's result is handed to the form by hand, with the extra key spelled bacground and
        // value "2".
        shadowOf(form).receiveResult(new Intent(form, RoomBackgroundActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("bacground", "2"));
        // Lets the form process the delivered result before the create button is tapped.
        app.step();

        AppDriver.tap(form, R.id.room_setting_creat_room_ll);
        // roomOf(1002) stays null until the create request reaches the server, so its appearance
        // marks the room as created.
        app.until("the room created", () -> BackendServer.store().roomOf(1002) != null);
        Store.Room room = BackendServer.store().roomOf(1002);
        assertEquals("阿杰的车队", room.title);
        assertEquals("周末开黑", room.announcement);
        // Tapping the 电台 chip earlier set theme 2.
        assertEquals(2, room.themeId);
        assertEquals(2, room.bgId);
        assertTrue(room.avatar, room.avatar.contains("/upload/"));
        app.until("back on the hall", () -> app.top() == main);
        // Delivers the form's OK result to the hall, which then opens the new room.
        shadowOf(main).receiveResult(new Intent(main, RoomSettingActivity.class), Activity.RESULT_OK, new Intent());

        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        app.until("the new room", () -> AppDriver.texts(live).containsAll(java.util.Arrays.asList("阿杰的车队", "阿杰")));
        // The creator is seated on seat 0 of the new room.
        assertEquals(1002, room.seats[0].userId);
    }

    /** The room icon takes an owner straight into their room; an unverified user is asked to verify. */
    @Test
    public void theRoomIconOpensTheOwnersRoomAndAsksOthersToVerify() {
        MainActivity owner = login("13800000001");
        app.until("the hall", () -> owner.findViewById(R.id.iv_live_self_room).isShown());
        AppDriver.tap(owner, R.id.iv_live_self_room);
        // User 1001 already owns room 1001, so the icon opens that room directly rather than the
        // create form.
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        assertEquals("1001", live.getIntent().getStringExtra(LiveRoomActivity.VOICE_ROOM_ID));
        app.until("the own room", () -> AppDriver.texts(live).contains("小鹿的歌房"));
        // Closing every screen and simulating a fresh install lets the second user log in from a
        // clean state.
        app.closeAll();
        newInstall();

        MainActivity unverified = login("13800000004");
        app.until("the hall", () -> unverified.findViewById(R.id.iv_live_self_room).isShown());
        AppDriver.tap(unverified, R.id.iv_live_self_room);
        app.until("the verify prompt", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(unverified.getString(R.string.please_realename_verfy)));
        // Being asked to verify leaves the user in no room on the server, with inRoom still 0.
        assertEquals(0, BackendServer.store().users.get(1004).inRoom);
        tapText(AppDriver.dialog().getWindow().getDecorView(), unverified.getString(R.string.to_verfy));
        // The dialog's to-verify button leads to the certification screen.
        app.until(CertificationActivity.class);
    }

    /** Entering a room shows it with its seats, puts the user in it and in its chat group. */
    @Test
    public void enteringARoomShowsItsSeatsAndItsChat() {
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        app.until("the room and its seated users", () -> AppDriver.texts(live)
                .containsAll(java.util.Arrays.asList("小鹿的歌房", "小鹿", "阿杰")));
        // The header shows the room id through the live_room_id format string, here with "1001".
        assertTrue(AppDriver.texts(live).contains(live.getString(R.string.live_room_id, "1001")));
        Store.Room room = BackendServer.store().roomOf(1001);
        assertTrue(room.online.contains(1003));
        // Entering sets two server records: user 1003 joins the room's online set, and that user's
        // inRoom becomes 1001.
        assertEquals(1001, BackendServer.store().users.get(1003).inRoom);

        // The client posts its own join notice into the chat list; the test waits for it so the
        // owner's message is sent only after the room's IM group is joined.
        app.until("my joining in the chat", () -> chat(live).contains(live.getString(R.string.join_room)));
        say(1001, "欢迎晚风"); // the owner, in the room's IM group
        // The owner's group message shows in the chat together with the sender's nickname.
        app.until("the owner's message", () -> chat(live).containsAll(java.util.Arrays.asList("小鹿", "欢迎晚风")));
    }

    /** A text typed in the room's input goes to the room's group and shows in the room's chat. */
    @Test
    public void aMessageTypedInTheRoomGoesToItsChat() {
        // Recording has to start before entering, so that every message the room sends lands in
        // sent.
        recordSent();
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        android.app.Dialog input = openInput(live);
        ((TextView) input.findViewById(R.id.msg_ed)).setText("大家好");
        AppDriver.tap(input, R.id.msg_send);
        app.until("my message in the chat", () -> chat(live).contains("大家好"));
        // The typed text goes to group voice_1001 as a type 0 message whose content field is the
        // exact text.
        app.until("my message sent to the room", () -> sent.stream().anyMatch(m -> m.startsWith("voice_1001 ")
                && m.contains("\"type\":0") && m.contains("\"content\":\"大家好\"")));
        // A successful send also closes the input dialog.
        assertNull(AppDriver.dialog());
    }

    /** The emoji panel's dice rolls for everyone; a face emoji needs a seat. */
    @Test
    public void theDiceRollsInTheChatAndAFaceNeedsASeat() {
        recordSent();
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        AppDriver.tap(live, R.id.click_emoj);
        app.until("the emoji panel", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("鼓掌"));
        android.app.Dialog panel = AppDriver.dialog();
        com.google.android.material.tabs.TabLayout tabs = panel.findViewById(R.id.gift_indicator);
        // Switches the emoji panel to its second tab, where the dice item is tapped next.
        tabs.getTabAt(1).view.performClick();
        // Lets the tab change lay out before the dice is looked up by text.
        app.step();
        tapText(panel.getWindow().getDecorView(), live.getString(R.string.game_dice));
        app.until("the roll sent to the room", () -> sent.toString().contains("\"type\":68"));
        // Takes the latest recorded message and checks that it went to room 1001's group with
        // gameType "2".
        String roll = sent.get(sent.size() - 1);
        assertTrue(roll, roll.startsWith("voice_1001 ") && roll.contains("\"gameType\":\"2\""));
        app.until("the roll in the chat", () -> AppDriver.texts(live.findViewById(R.id.view_live_msg_list))
                .stream().anyMatch(t -> t.contains(live.getString(R.string.get).trim())));
        // Rolling the dice also closes the panel.
        assertNull(AppDriver.dialog());

        AppDriver.tap(live, R.id.click_emoj);
        app.until("the emoji panel again", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("鼓掌"));
        tapText(AppDriver.dialog().getWindow().getDecorView(), "鼓掌");
        // The user has no seat, so a face emoji is refused with the seat tip toast.
        app.until("the seat tip", () -> live.getString(R.string.send_emojy_tip).equals(AppDriver.toast()));
    }

    /** A locked room asks for its password; a wrong one keeps the user out. */
    @Test
    public void aLockedRoomLetsInOnlyWithItsPassword() {
        // Sets the password while holding the store's monitor, the same lock any other code
        // synchronizing on the store uses.
        synchronized (BackendServer.store()) {
            BackendServer.store().roomOf(1003).password = "1234";
        }
        MainActivity main = login("13800000004");
        app.until("the hall's rooms", () -> AppDriver.texts(hallPage(main)).contains("晚风电台"));
        tapText(hallPage(main), "晚风电台");
        // A locked room shows a password box with an ed field instead of opening the room.
        app.until("the password box", () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.ed) != null);
        android.app.Dialog box = AppDriver.dialog();
        ((TextView) box.findViewById(R.id.ed)).setText("0000");
        AppDriver.tap(box, R.id.ok);
        app.until("the wrong password", () -> "密码错误~".equals(AppDriver.toast()));
        // Gives the app half a second, so the assertion that follows would catch a room screen
        // opened after the refusal.
        app.run(500);
        assertTrue(app.top() instanceof MainActivity);

        ((TextView) box.findViewById(R.id.ed)).setText("1234");
        AppDriver.tap(box, R.id.ok);
        LiveRoomActivity live = app.until(LiveRoomActivity.class);
        app.until("the locked room", () -> AppDriver.texts(live).contains("晚风电台"));
        // Only after the right password is user 1004 online in room 1003.
        assertTrue(BackendServer.store().roomOf(1003).online.contains(1004));
    }

    /** An empty message or one with a banned word is not sent. */
    @Test
    public void emptyOrBannedWordsAreNotSent() {
        recordSent();
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        android.app.Dialog input = openInput(live);
        AppDriver.tap(input, R.id.msg_send);
        // An empty text is refused with the say-something toast.
        app.until("the empty prompt", () -> live.getString(R.string.say_something).equals(AppDriver.toast()));
        app.step(); // the user types after the prompt (a tap right away is ignored as a double tap)
        ((TextView) input.findViewById(R.id.msg_ed)).setText("你是傻瓜");
        AppDriver.tap(input, R.id.msg_send);
        // A banned word is refused with the im_send_msg_have_sex string plus an exclamation mark
        // as the toast.
        app.until("the banned word", () -> (live.getString(R.string.im_send_msg_have_sex) + "!").equals(AppDriver.toast()));
        app.run(500);
        // After both refusals the input dialog is still open.
        assertTrue(input.isShowing());
        // No type 0 message was sent and the banned text never reached the chat.
        assertFalse(sent.toString(), sent.stream().anyMatch(m -> m.contains("\"type\":0")));
        assertFalse(chat(live).contains("你是傻瓜"));
    }

    /** On a seat a face shows over the user's seat for the room; a second one within 5 s is refused. */
    @Test
    public void aFaceOnASeatShowsForTheRoomOncePerFiveSeconds() {
        recordSent();
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        // Puts user 1003 on seat 3, as a face emoji needs a seat.
        sitOn(live, 3, "晚风");
        AppDriver.tap(live, R.id.click_emoj);
        app.until("the emoji panel", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("鼓掌"));
        tapText(AppDriver.dialog().getWindow().getDecorView(), "鼓掌");
        // The face goes to the room as a type 66 message naming emoji_clap.png.
        app.until("the face sent to the room", () -> sent.stream().anyMatch(m -> m.contains("\"type\":66")
                && m.contains("emoji_clap.png")));
        // The face view over seat 3 becomes visible for the room.
        app.until("the face over my seat", () -> seat(live, 3).findViewById(R.id.view_face).isShown());

        AppDriver.tap(live, R.id.click_emoj);
        app.until("the emoji panel again", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("鼓掌"));
        tapText(AppDriver.dialog().getWindow().getDecorView(), "鼓掌");
        // A second face within five seconds is refused with the semd_to_far toast.
        app.until("too soon", () -> live.getString(R.string.semd_to_far).equals(AppDriver.toast()));
        // Exactly one face message went out, which shows the refused second face was never sent.
        assertEquals(1, sent.stream().filter(m -> m.contains("\"type\":66")).count());
    }
}
