/*
 * Drives the voice-room screen of an app hosted by Robolectric against an in-process backend
 * store, checking after each user action both what the screen shows and what the store records.
 * Tests arrange store state before entering room 1001, such as a pending application, a seated
 * user, gift logs, a kicked user or an apply-only seat, so the screen loads that state on entry.
 * Each test then taps seats, menus and the gift panel, and polls with app.until until the store
 * and the visible texts agree. A Listener on the room tracks who is on the air and who is muted.
 * Seat numbers in the screen helpers start at 1, while room.seats starts at 0, so screen seat 3 is
 * seats[2].
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.CuckooVoiceRankAllActivity;
import com.daldenor.voice.ui.live.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice-room jobs: seats, the own microphone, seat management, moderation, gifts and charm. */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatJobsTest extends RoomJobsSupport {

    /** An empty seat takes the user on it (and on the air); leaving it takes them off. */
    @Test
    public void anEmptySeatPutsTheUserOnTheAirAndLeavingTakesThemOff() throws Exception {
        // User 1003 enters from the hall as a listener, and the mic control stays hidden until the
        // user holds a seat.
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        Store.Room room = BackendServer.store().roomOf(1001);
        // The listener is attached before sitting, so it sees the user join the speakers rather
        // than finding the user there already.
        Listener audience = listenTo(room);
        assertFalse(live.findViewById(R.id.iv_sound_control).isShown());

        // Sitting on screen seat 3 writes the user into seats[2], because the store's seat array
        // starts at index 0.
        sitOn(live, 3, "晚风");
        assertEquals(1003, room.seats[2].userId);
        // Going on the air reaches the listener asynchronously, so it is polled rather than
        // asserted at once.
        app.until("heard in the room", () -> audience.speakers.contains(1003));
        assertTrue(live.findViewById(R.id.iv_sound_control).isShown());

        // The close-mic entry in the user's own seat menu takes the user off the seat, so the test
        // checks that the store seat is empty (userId 0) and that the seat no longer shows the
        // name.
        seatMenu(live, 3, live.getString(R.string.room_close_mic));
        app.until("off the seat", () -> room.seats[2].userId == 0 && !"晚风".equals(seatName(live, 3)));
        app.until("off the air", () -> !audience.speakers.contains(1003));
        assertFalse(live.findViewById(R.id.iv_sound_control).isShown());
    }

    /** The mic button turns the user's microphone on and off for the room; the volume is kept. */
    @Test
    public void theMicButtonSwitchesMyMicrophoneAndTheVolumeIsKept() throws Exception {
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        Store.Room room = BackendServer.store().roomOf(1001);
        Listener audience = listenTo(room);
        sitOn(live, 3, "晚风");
        // A fresh seat starts with the microphone muted: the user is among the speakers and the
        // muted at the same time.
        app.until("on the air, the microphone off", () -> audience.speakers.contains(1003) && audience.muted.contains(1003));

        // Each tap toggles the microphone, and the store's seat follows with voiceStatus 1 for
        // open and 0 for muted.
        AppDriver.tap(live, R.id.iv_sound_control);
        app.until("heard", () -> !audience.muted.contains(1003));
        assertEquals(1, room.seats[2].voiceStatus);
        AppDriver.tap(live, R.id.iv_sound_control);
        app.until("muted again", () -> audience.muted.contains(1003));
        assertEquals(0, room.seats[2].voiceStatus);

        AppDriver.tap(live, R.id.im_viewer_more);
        app.until("the more menu", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(live.getString(R.string.room_more_volume)));
        // The volume slider sits behind the More menu's volume entry and opens as its own dialog.
        tapText(AppDriver.dialog().getWindow().getDecorView(), live.getString(R.string.room_more_volume));
        app.until("the volume", () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.seek) != null);
        android.widget.SeekBar volume = AppDriver.dialog().findViewById(R.id.seek);
        // The slider starts at 50.
        assertEquals(50, volume.getProgress());
        volume.setProgress(150);
        AppDriver.dialog().dismiss();
        // step lets the dismissal settle before the menu is opened again.
        app.step();

        // Reopening builds a new dialog, so reading 150 back shows the volume is kept outside the
        // dialog that set it.
        AppDriver.tap(live, R.id.im_viewer_more);
        app.until("the more menu", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(live.getString(R.string.room_more_volume)));
        tapText(AppDriver.dialog().getWindow().getDecorView(), live.getString(R.string.room_more_volume));
        app.until("the volume again", () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.seek) != null);
        assertEquals(150, ((android.widget.SeekBar) AppDriver.dialog().findViewById(R.id.seek)).getProgress());
    }

    /** The owner sees the applications, agrees to one and sets an empty seat to need applications. */
    @Test
    public void theOwnerAgreesToAnApplicationAndSetsASeatsMode() {
        // User 1003's application for seat 4 is stored before the owner enters, so the line-up
        // counter reads one.
        appliedFor(1003, 1001, 4);
        LiveRoomActivity live = enterOwnRoom("13800000001");
        Store.Room room = BackendServer.store().roomOf(1001);
        // people_line_up is a format string, filled here with the count 1 under Locale.CHINA.
        app.until("one application waiting", () -> AppDriver.texts(live)
                .contains(String.format(java.util.Locale.CHINA, live.getString(R.string.people_line_up), 1)));

        AppDriver.tap(live, R.id.rl_man);
        app.until("the mic manager", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("晚风"));
        View managerList = AppDriver.dialog().getWindow().getDecorView();
        View row = rowOf(managerList, "晚风");
        // For an applicant, the row's button reads the agree text followed by the open-mic text.
        assertEquals(live.getString(R.string.agree) + live.getString(R.string.room_open_mic),
                ((TextView) row.findViewById(R.id.mic_up)).getText().toString());
        // Agreeing seats the applicant on screen seat 4 (seats[3]) and removes the applicant from
        // room.applies.
        row.findViewById(R.id.mic_up).performClick();
        app.until("晚风 on seat 4", () -> room.seats[3].userId == 1003 && "晚风".equals(seatName(live, 4)));
        assertFalse(room.applies.contains(1003));
        // the same row now takes 晚风 off the seat again
        String takeOff = live.getString(R.string.hold) + live.getString(R.string.room_close_mic);
        // After the applicant is seated, the same button switches to the hold-plus-close-mic text,
        // which the test waits for before pressing it again.
        app.until("the row offers the take-off", () -> takeOff.equals(((TextView) rowOf(managerList, "晚风")
                .findViewById(R.id.mic_up)).getText().toString()));
        rowOf(managerList, "晚风").findViewById(R.id.mic_up).performClick();
        app.until("晚风 off seat 4", () -> room.seats[3].userId == 0 && !"晚风".equals(seatName(live, 4)));
        // Taking another user off a seat must leave the owner's room screen open.
        assertFalse(live.isFinishing());

        // Tapping the head of empty seat 5 opens the owner's seat menu for that seat.
        seat(live, 5).findViewById(R.id.iv_head).performClick();
        app.until("the seat menu", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog())
                .contains(live.getString(R.string.seat_set_apply)));
        // click_sqsm sets applyOnly on seats[4]. seats[5] is checked afterwards to show that the
        // setting changes only the chosen seat.
        AppDriver.tap(AppDriver.dialog(), R.id.click_sqsm);
        app.until("seat 5 needs an application", () -> room.seats[4].applyOnly);
        assertFalse(room.seats[5].applyOnly);
    }

    /** The owner bans a seated user's chat messages and then kicks the user out of the room. */
    @Test
    public void theOwnerBansAUsersChatAndKicksThemOut() {
        // User 1003 sits on seat 4 before the owner enters, and recordSent starts collecting the
        // messages the app sends into sent.
        seatedIn(1003, 1001, 4);
        recordSent();
        LiveRoomActivity live = enterOwnRoom("13800000001");
        Store.Room room = BackendServer.store().roomOf(1001);
        app.until("晚风 on seat 4", () -> "晚风".equals(seatName(live, 4)));

        // The chat ban is checked twice: in the store's banSpeak set, and as a room message of
        // type 4 carrying the user's id and is_kick_out 1.
        seatMenu(live, 4, live.getString(R.string.ban_voice));
        app.until("the chat ban", () -> room.banSpeak.contains(1003));
        app.until("the ban told to the room", () -> sent.stream().anyMatch(m -> m.contains("\"type\":4")
                && m.contains("\"id\":\"1003\"") && m.contains("\"is_kick_out\":1")));
        // step lets the first menu close before the kick menu is opened.
        app.step();
        seatMenu(live, 4, live.getString(R.string.get_out_liveroom));
        app.until("the confirmation", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(live.getString(R.string.determine)));
        // Kicking needs the determine button of a confirmation dialog before anything changes.
        tapText(AppDriver.dialog().getWindow().getDecorView(), live.getString(R.string.determine));
        // A kick adds the user to kicked, removes the user from online and empties the seat
        // (seats[3].userId 0). The room is then told by a type 63 message.
        app.until("kicked out", () -> room.kicked.contains(1003) && !room.online.contains(1003));
        assertEquals(0, room.seats[3].userId);
        app.until("the kick told to the room", () -> sent.stream().anyMatch(m -> m.contains("\"type\":63")
                && m.contains("\"id\":\"1003\"")));
        app.until("seat 4 empty", () -> !"晚风".equals(seatName(live, 4)));
    }

    /** The other side of a ban and a kick: a chat ban stops the user's messages; a kick closes the room. */
    @Test
    public void aBannedUserCannotChatAndAKickedUserIsPutOut() {
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        // Waiting for the join line in the chat means the room's message handling is running
        // before the owner's messages are sent.
        app.until("in the room's chat", () -> chat(live).contains(live.getString(R.string.join_room)));
        // The owner sends user 1003 a type 4 message with is_kick_out 1, the same fields the
        // owner's side was seen sending.
        ownerTells(1001, 4, 1003, ",\"is_kick_out\":1");
        app.until("the ban in the chat", () -> chat(live).stream().anyMatch(t -> t.contains(live.getString(R.string.shut_up_user))));
        // Pressing send while banned gives the you_cant_speak toast, and assertNull shows that no
        // input dialog opens.
        AppDriver.tap(live, R.id.tv_send_msg);
        app.until("the ban's toast", () -> live.getString(R.string.you_cant_speak).equals(AppDriver.toast()));
        assertNull(AppDriver.dialog());

        // A type 63 message with no extra fields is the kick: a toast appears, then the room
        // screen leaves the top of the stack.
        ownerTells(1001, 63, 1003, "");
        app.until("the kick's toast", () -> live.getString(R.string.you_have_been_kicked_out_of_room).equals(AppDriver.toast()));
        app.until("out of the room", () -> !(app.top() instanceof LiveRoomActivity));
    }

    /** A gift to the owner's seat costs the giver, raises the room's charm and shows in the chat. */
    @Test
    public void aGiftToTheOwnerCostsTheGiverAndShowsInTheRoom() {
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001); // 晚风 has 800 coins
        Store.Room room = BackendServer.store().roomOf(1001);
        Store.User giver = BackendServer.store().users.get(1003);
        Store.User owner = BackendServer.store().users.get(1001);
        // Room heat and the owner's earnings are read before the gift, so the asserts below
        // compare changes rather than absolute values.
        long heat = room.heat;
        long earnings = owner.earnings;
        android.app.Dialog panel = openGifts(live, 2); // 小鹿 and 阿杰 are seated
        app.until("the balance", () -> AppDriver.texts(panel).contains("800"));

        // Pressing send with no gift picked gives the text_common1 toast. With a gift but no
        // receiver it gives please_select_user, so each check is reached in turn.
        AppDriver.tap(panel, R.id.tv_send);
        app.until("pick a gift first", () -> live.getString(R.string.text_common1).equals(AppDriver.toast()));
        tapText(panel.getWindow().getDecorView(), "玫瑰");
        AppDriver.tap(panel, R.id.tv_send);
        app.until("pick a receiver first", () -> live.getString(R.string.please_select_user).equals(AppDriver.toast()));
        ((RecyclerView) panel.findViewById(R.id.user_list)).getChildAt(0).performClick(); // the owner's seat
        // Child 0 of user_list is the owner's seat, picked above as the receiver.
        AppDriver.tap(panel, R.id.tv_send);

        // The rose costs 10, and one gift moves that same 10 everywhere: the giver goes from 800
        // to 790 coins, and the owner's earnings and the room heat each rise by 10.
        app.until("the gift paid", () -> giver.coin == 790);
        assertEquals(earnings + 10, owner.earnings);
        assertEquals(heat + 10, room.heat);
        app.until("the new balance", () -> AppDriver.texts(panel).contains("790"));
        // The chat line names the receiver and the count ×1.
        app.until("the gift in the chat", () -> chat(live).stream().anyMatch(t -> t.contains("小鹿") && t.contains("×1")));
        app.until("the owner's charm", () -> "10".equals(((TextView) seat(live, 1).findViewById(R.id.tv_gift_num)).getText().toString()));
    }

    /** In a room of another type the guest's seat-2 badge shows the pick; after a turn of the device the panel opens again. */
    @Test
    public void theGiftPanelMarksAPickedGuestAndOpensAgainAfterATurn() {
        // roomType is changed in the store before entry, so the panel lists seat 2 as the guest's
        // seat.
        BackendServer.store().roomOf(1001).roomType = 2; // seat 2 is the guest's (嘉宾)
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        android.app.Dialog panel = openGifts(live, 2);
        View guest = ((RecyclerView) panel.findViewById(R.id.user_list)).getChildAt(1);
        guest.performClick();
        // The click rebinds the list, so the row view is looked up again before its background is
        // read.
        app.step();
        guest = ((RecyclerView) panel.findViewById(R.id.user_list)).getChildAt(1);
        // getCreatedFromResId shows which drawable resource the seat badge's background was
        // inflated from, which here must be the selected guest style.
        assertEquals(R.drawable.bg_live_gift_user_roomer_select,
                org.robolectric.Shadows.shadowOf(guest.findViewById(R.id.rl_roomer_location).getBackground()).getCreatedFromResId());

        // recreate stands for turning the device. assertNull shows the old panel does not stay on
        // screen, and openGifts then checks that the panel opens on the new activity.
        LiveRoomActivity again = (LiveRoomActivity) app.recreate();
        app.step();
        assertNull(AppDriver.dialog()); // the panel made again without its room closed
        openGifts(again, 2);
    }

    /** A gift the giver cannot pay for asks them to recharge and costs nothing. */
    @Test
    public void aGiftBeyondTheBalanceAsksForARecharge() {
        // User 1004 enters with 300 coins, so the 520-coin castle is more than the balance.
        LiveRoomActivity live = enterRoomFromHall("13800000004", 1001); // 北辰 has 300 coins
        android.app.Dialog panel = openGifts(live, 2);
        tapText(panel.getWindow().getDecorView(), "城堡"); // 520
        ((RecyclerView) panel.findViewById(R.id.user_list)).getChildAt(0).performClick();
        AppDriver.tap(panel, R.id.tv_send);
        // The recharge prompt must be a dialog other than the gift panel, and the balance stays at
        // 300, so a refused gift takes no coins.
        app.until("the recharge prompt", () -> AppDriver.dialog() != panel && AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains("去充值"));
        assertEquals(300, BackendServer.store().users.get(1004).coin);
    }

    /** The seat's charm opens who gave to its user; the header's top givers open the room's ranking. */
    @Test
    public void theCharmAndTheTopGiversOpenTheRoomsRankings() {
        gave(1002, 1001, 1001, 520);
        // Both gifts go to the owner in the owner's room, so the owner's seat charm is 520 + 100 =
        // 620.
        gave(1003, 1001, 1001, 100);
        LiveRoomActivity live = enterRoomFromHall("13800000004", 1001);
        TextView charm = seat(live, 1).findViewById(R.id.tv_gift_num);
        app.until("the owner's charm", () -> "620".equals(charm.getText().toString()));

        charm.performClick();
        app.until("小鹿's givers", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).containsAll(java.util.Arrays.asList("阿杰", "晚风")));
        java.util.List<String> givers = AppDriver.texts(AppDriver.dialog());
        // Givers are listed by amount, so the 520 giver comes before the 100 giver.
        assertTrue(givers.toString(), givers.indexOf("阿杰") < givers.indexOf("晚风"));
        assertTrue(givers.toString(), givers.contains("520") && givers.contains("100"));
        // Viewer 1004 is not a manager, so the clear button stays hidden.
        assertFalse(AppDriver.dialog().findViewById(R.id.bt_clear_this_ticket).isShown()); // for managers only
        AppDriver.dialog().dismiss();
        app.step();

        // Waiting for the second rank slot means both givers have loaded into the header.
        app.until("the top givers", () -> live.findViewById(R.id.rl_rank_2).isShown());
        AppDriver.tap(live, R.id.rl_rank_1);
        // Tapping the first rank slot opens the room's full ranking screen.
        CuckooVoiceRankAllActivity ranking = app.until(CuckooVoiceRankAllActivity.class);
        app.until("the room's givers", () -> AppDriver.texts(ranking).containsAll(java.util.Arrays.asList("阿杰", "晚风")));
    }

    /** The owner clears a seat's charm from its list: the list starts again from the gifts given since. */
    @Test
    public void clearingASeatsCharmStartsItsListAgain() {
        // A 66-coin gift to 1002 in room 1001 makes screen seat 2 show 66.
        gave(1003, 1002, 1001, 66);
        LiveRoomActivity live = enterOwnRoom("13800000001");
        TextView charm = seat(live, 2).findViewById(R.id.tv_gift_num);
        app.until("阿杰's charm", () -> "66".equals(charm.getText().toString()));
        charm.performClick();
        app.until("阿杰's givers", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("晚风"));
        // The owner's clear button resets this seat's charm to 0.
        AppDriver.tap(AppDriver.dialog(), R.id.bt_clear_this_ticket);
        app.until("the seat's charm cleared", () -> "0".equals(charm.getText().toString()));

        gave(1004, 1002, 1001, 10); // 北辰 gives after the clear
        // The extra second covers the seat's limit of one tap a second, so the next click is not
        // dropped.
        app.run(1000); // a seat takes one tap a second
        charm.performClick();
        app.until("阿杰's givers since", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("北辰"));
        // After the clear, the list holds only givers since the clear, so the earlier giver is
        // gone.
        assertFalse(AppDriver.texts(AppDriver.dialog()).toString(), AppDriver.texts(AppDriver.dialog()).contains("晚风"));
    }

    /** The owner turns the room's charm off from More: the seats' charm goes back to 0 for everyone. */
    @Test
    public void theOwnerTurnsTheRoomsCharmOff() {
        gave(1003, 1002, 1001, 66);
        LiveRoomActivity live = enterOwnRoom("13800000001");
        TextView charm = seat(live, 2).findViewById(R.id.tv_gift_num);
        app.until("阿杰's charm", () -> "66".equals(charm.getText().toString()));
        Store.Room room = BackendServer.store().roomOf(1001);

        AppDriver.tap(live, R.id.im_viewer_more);
        app.until("the owner's more menu", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(live.getString(R.string.room_more_charm)));
        // The charm switch sits behind the More menu's charm entry and is shown only to the owner.
        tapText(AppDriver.dialog().getWindow().getDecorView(), live.getString(R.string.room_more_charm));
        app.until("the charm switch", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(live.getString(R.string.close_meli_show)));
        tapText(AppDriver.dialog().getWindow().getDecorView(), live.getString(R.string.close_meli_show));
        app.until("the charm off", () -> !room.charmOn);
        // Turning charm off also zeroes the stored earnings of seats[1], which is screen seat 2,
        // and the seat shows 0.
        assertEquals(0, room.seats[1].earnings);
        app.until("the seat's charm cleared", () -> "0".equals(charm.getText().toString()));
    }

    /** A seat that needs an application queues the user; the user can withdraw the application. */
    @Test
    public void anApplicationSeatQueuesTheUserWhoCanWithdraw() {
        Store.Room room = BackendServer.store().roomOf(1001);
        // The seat is set to apply-only while holding the store's monitor, so the change does not
        // interleave with other code synchronized on that store.
        synchronized (BackendServer.store()) {
            room.seats[2].applyOnly = true;
        }
        recordSent();
        LiveRoomActivity live = enterRoomFromHall("13800000003", 1001);
        // On an apply-only seat the tap queues an application instead of seating: appliedSeats
        // records screen seat 3, while the seat's userId stays 0.
        seat(live, 3).findViewById(R.id.iv_head).performClick();
        app.until("the application", () -> room.applies.contains(1003));
        assertEquals(Integer.valueOf(3), room.appliedSeats.get(1003));
        assertEquals(0, room.seats[2].userId);
        app.until("the application toast", () -> (live.getString(R.string.already)
                + live.getString(R.string.room_apply_open_mic)).equals(AppDriver.toast()));

        // iv_up_wheat_bit opens the queue, where the up button withdraws the user's own
        // application.
        AppDriver.tap(live, R.id.iv_up_wheat_bit);
        app.until("the queue", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("晚风")
                && AppDriver.texts(AppDriver.dialog()).contains(live.getString(R.string.room_cancel_apply_open_mic_title)));
        AppDriver.tap(AppDriver.dialog(), R.id.up);
        app.until("the application withdrawn", () -> !room.applies.contains(1003));
        app.until("the withdrawal toast", () -> (live.getString(R.string.already)
                + live.getString(R.string.room_cancel_apply_open_mic)).equals(AppDriver.toast()));
    }

    /** A user kicked out of a room cannot enter it again. */
    @Test
    public void aKickedUserCannotComeBack() {
        synchronized (BackendServer.store()) {
            // User 1004 is marked as kicked before logging in, so the refusal comes from the
            // server on entry.
            BackendServer.store().roomOf(1001).kicked.add(1004);
        }
        MainActivity main = login("13800000004");
        app.until("the hall's rooms", () -> AppDriver.texts(hallPage(main)).contains("小鹿的歌房"));
        tapText(hallPage(main), "小鹿的歌房");
        app.until("the server's refusal", () -> "你已被踢出该房间".equals(AppDriver.toast()));
        // After the refusal the app must stay on the main screen, and the user must not be counted
        // online in the room.
        app.run(500);
        assertTrue(app.top() instanceof MainActivity);
        assertFalse(BackendServer.store().roomOf(1001).online.contains(1004));
    }
}
