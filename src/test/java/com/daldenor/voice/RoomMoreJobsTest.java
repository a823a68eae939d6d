/*
 * Covers what a user does inside a voice room beyond entering it: the online list, following,
 * collecting, sharing and reporting, leaving or minimising to a floating bubble, editing the
 * announcement, and private messages. Each test logs DEER in, through enterAs or through login
 * followed by enter, and DEER_ID or WIND_ID picks whose room is entered, so DEER is the owner in
 * some tests and a guest in others. Actions go through the room's buttons and through the More and
 * close menus, which dialogWith finds by their text. Results are then checked on the views and on
 * the backend Store's records, such as online, follows, collectors, shares, reports and inRoom.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.daldenor.backend.Store;
import com.daldenor.voice.event.EventShowFloatVoiceRoom;
import com.daldenor.voice.ui.EditAnnouncementActivity;
import com.daldenor.voice.ui.LiveRoomUserListActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.ReportActivity;
import com.daldenor.voice.ui.live.LiveRoomActivity;
import com.daldenor.voice.ui.live.UnFollowUserChatActivity;
import com.daldenor.voice.ui.live.UserHomePagerActivity;
import com.tencent.imsdk.v2.IMStandInServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** Jobs in a room: who is online, follow / collect / share / report, leaving, the announcement, private messages. */
@RunWith(RobolectricTestRunner.class)
public class RoomMoreJobsTest extends RoomJobsBase {

    /** The owner taps the online count and sees who else is in the room; a row opens the profile. */
    @Test
    public void theOwnerSeesWhoIsOnlineAndOpensAProfile() {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        // In the owner's own room, the hot count opens the list of online users.
        AppDriver.tap(room, R.id.tv_room_hot);
        LiveRoomUserListActivity list = app.until(LiveRoomUserListActivity.class);
        app.until("the online users", () -> AppDriver.texts(list).contains("阿杰"));
        assertTrue(AppDriver.texts(list).contains("ID：1002"));
        // The list shows other online users with their IDs, here 1002, and leaves out the viewer.
        assertFalse(AppDriver.texts(list).contains("小鹿")); // not oneself

        tapText(list, "阿杰");
        UserHomePagerActivity profile = app.until(UserHomePagerActivity.class);
        // The profile screen receives the tapped user's id as the str extra.
        assertEquals("1002", profile.getIntent().getStringExtra("str"));
    }

    /** A guest follows the owner, collects the room, shares it and reports it. */
    @Test
    public void aGuestFollowsCollectsSharesAndReportsTheRoom() {
        LiveRoomActivity room = enterAs(DEER, WIND_ID);
        Store.User me = store().users.get(DEER_ID);
        TextView follow = room.findViewById(R.id.header_follow);
        assertEquals(room.getString(R.string.user_follow), follow.getText().toString());
        AppDriver.tap(room, R.id.header_follow);
        // The header button text changes from follow to followed once the server has stored
        // WIND_ID in the guest's follows.
        app.until("followed", () -> room.getString(R.string.user_followed).equals(follow.getText().toString()));
        assertTrue(me.follows.contains(WIND_ID));

        AppDriver.tap(room, R.id.vlive_close);
        // The close button opens a menu; its collect item adds the guest to the room's collectors
        // and answers with a success toast.
        tapText(dialogWith(room.getString(R.string.collection_room)), room.getString(R.string.collection_room));
        app.until("collected", () -> "收藏成功".equals(AppDriver.toast()));
        assertTrue(room(WIND_ID).collectors.contains(DEER_ID));

        AppDriver.tap(room, R.id.vlive_close);
        AppDriver.tap(dialogWith("Share room"), R.id.share_room_tv);
        // The share item opens a share dialog, and the step lets it show before AppDriver.dialog()
        // picks it up.
        app.step();
        Dialog share = AppDriver.dialog();
        AppDriver.tap(share, R.id.share_wechat_tv);
        app.until("the share told to the server", () -> !store().shares.isEmpty());
        // The server records each share; the first record carries the sharer's uid.
        assertEquals(DEER_ID, store().shares.get(0).getIntValue("uid"));

        AppDriver.tap(room, R.id.im_viewer_more);
        tapText(dialogWith(room.getString(R.string.room_more_report)), room.getString(R.string.room_more_report));
        ReportActivity report = app.until(ReportActivity.class);
        app.until("the reasons", () -> AppDriver.texts(report).size() > 1);
        // The reasons load from the server; 广告骚扰 is sent as reason_id 2, with the room owner as
        // to_user_id.
        tapText(report, "广告骚扰");
        AppDriver.tap(report, R.id.submit_report_info_tv);
        app.until("the report sent", () -> !store().reports.isEmpty());
        assertEquals(WIND_ID, store().reports.get(0).getIntValue("to_user_id"));
        assertEquals(2, store().reports.get(0).getIntValue("reason_id"));
        app.until("the report's answer", () -> room.getString(R.string.report_success).equals(AppDriver.toast()));
    }

    /**
     * Close, then exit: the screen closes, the server no longer has the user in the room, and no
     * floating window is left waiting for the room just left.
     */
    @Test
    public void exitingLeavesTheRoom() {
        EventBus.getDefault().removeStickyEvent(EventShowFloatVoiceRoom.class); // what earlier tests left
        LiveRoomActivity room = enterAs(DEER, WIND_ID);
        // Checks the precondition that the guest is online before exiting.
        assertTrue(room(WIND_ID).online.contains(DEER_ID));

        AppDriver.tap(room, R.id.vlive_close);
        AppDriver.tap(dialogWith("Exit room"), R.id.exit_room_tv);
        // Exit returns to the main screen, finishes the room activity and clears both the online
        // entry and inRoom on the server.
        app.until(MainActivity.class);
        assertTrue(room.isFinishing());
        app.until("the server told", () -> !room(WIND_ID).online.contains(DEER_ID));
        assertEquals(0, store().users.get(DEER_ID).inRoom);
        assertNull("a floating window waits for the room left", EventBus.getDefault().getStickyEvent(EventShowFloatVoiceRoom.class));
    }

    /**
     * Back makes the room a bubble on the main screen the user had; the user stays in the room,
     * and the bubble opens it again.
     */
    @Test
    public void backMinimisesToABubbleThatReturnsToTheRoom() {
        // With the overlay permission granted, back minimises the room rather than asking to
        // leave.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = login(DEER);
        LiveRoomActivity room = enter(main, WIND_ID);
        room.onBackPressed();
        app.until("the main screen again", () -> app.top() == main);
        app.until("the bubble", () -> main.findViewById(R.id.ll_name) != null);
        // The bubble is found as the parent of its name view, and it also holds the room title and
        // the close button.
        View bubble = (View) main.findViewById(R.id.ll_name).getParent();
        assertTrue(AppDriver.texts(bubble).contains("晚风电台"));
        // After a second of run time, the room must still not be finishing and the server must
        // still count the user as online.
        app.run(1000);
        assertFalse(room.isFinishing());
        assertTrue(room(WIND_ID).online.contains(DEER_ID));

        AppDriver.tap(main, R.id.ll_name);
        // Tapping the bubble brings the same LiveRoomActivity instance back to the top.
        app.until("the room again", () -> app.top() == room);
        assertTrue(AppDriver.texts(room).contains("晚风电台"));
        assertTrue(room(WIND_ID).online.contains(DEER_ID));
    }

    /** The bubble's close button leaves the minimised room, on the phone and on the server. */
    @Test
    public void theBubblesCloseLeavesTheRoom() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = login(DEER);
        LiveRoomActivity room = enter(main, WIND_ID);
        room.onBackPressed();
        app.until("the bubble", () -> main.findViewById(R.id.ll_name) != null);
        // The bubble's own close button finishes the minimised room and clears the user's online
        // entry and inRoom on the server.
        AppDriver.tap((View) main.findViewById(R.id.ll_name).getParent(), R.id.close);
        app.until("the room closed", room::isFinishing);
        app.until("the server told", () -> !room(WIND_ID).online.contains(DEER_ID));
        assertEquals(0, store().users.get(DEER_ID).inRoom);
    }

    /** The owner opens the announcement from More, edits it, and the room shows the new one. */
    @Test
    public void theOwnerEditsTheAnnouncement() {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        AppDriver.tap(room, R.id.im_viewer_more);
        tapText(dialogWith(room.getString(R.string.room_more_notify)), room.getString(R.string.room_more_notify));
        // The notice dialog is found by the announcement the owner's room had before the edit.
        Dialog notice = dialogWith("点歌请上麦，礼物随意");
        AppDriver.tap(notice, R.id.dialog_boolatn_edit_iv);
        EditAnnouncementActivity edit = app.until(EditAnnouncementActivity.class);
        AppDriver.type(edit, R.id.announcement_et, "今晚八点开唱");
        AppDriver.tap(edit, R.id.right_btn);
        app.until("back in the room", () -> app.top() == room);
        // Saving with right_btn stores the new text on the server and returns to the room.
        assertEquals("今晚八点开唱", room(DEER_ID).announcement);

        // Lets a second pass before More is opened again; the final dialogWith then has to find a
        // dialog showing the new text.
        app.run(1000);
        AppDriver.tap(room, R.id.im_viewer_more);
        tapText(dialogWith(room.getString(R.string.room_more_notify)), room.getString(R.string.room_more_notify));
        dialogWith("今晚八点开唱");
    }

    /** A guest reads the announcement but has no edit button. */
    @Test
    public void aGuestOnlyReadsTheAnnouncement() {
        LiveRoomActivity room = enterAs(DEER, WIND_ID);
        AppDriver.tap(room, R.id.im_viewer_more);
        tapText(dialogWith(room.getString(R.string.room_more_notify)), room.getString(R.string.room_more_notify));
        Dialog notice = dialogWith("深夜电台，聊聊心事");
        // A guest gets the same notice dialog, but with the edit icon hidden.
        assertFalse(notice.findViewById(R.id.dialog_boolatn_edit_iv).isShown());
    }

    /** In the room, the message button lists the private conversations; one opens the chat. */
    @Test
    public void privateMessagesOpenFromTheRoom() {
        MainActivity main = login(DEER);
        // Delivers a private text from WIND_ID to DEER_ID before the room is entered, and asserts
        // that the delivery returns 0.
        assertEquals(0, IMStandInServer.deliverC2C(String.valueOf(WIND_ID), String.valueOf(DEER_ID),
                V2TIMManager.getMessageManager().createTextMessage("在房间里吗？")));
        LiveRoomActivity room = enter(main, DEER_ID);
        AppDriver.tap(room, R.id.click_msg);
        // The message button lists the conversations in a dialog showing the sender's nickname and
        // the last text.
        app.until("the conversation", () -> AppDriver.dialog() != null && AppDriver.texts(AppDriver.dialog()).contains("晚风"));
        assertTrue(AppDriver.texts(AppDriver.dialog()).contains("在房间里吗？"));

        tapText(AppDriver.dialog(), "晚风");
        UnFollowUserChatActivity chat = app.until(UnFollowUserChatActivity.class);
        // Opening the conversation shows the earlier message in the chat screen.
        app.until("the message in the chat", () -> AppDriver.texts(chat).contains("在房间里吗？"));
    }
}
