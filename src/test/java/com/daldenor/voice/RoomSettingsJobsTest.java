/*
 * Tests the owner's management screens for room DEER_ID: settings, hosts, the room-ended summary
 * and an older room info page. openSettings reaches the settings screen through the room's More
 * menu and returns once the stored values are shown. Each test then makes one change on screen and
 * checks that it reaches the store through room(DEER_ID) or store(), and where the screen shows
 * it, that it appears there too.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daldenor.backend.Store;
import com.daldenor.voice.ui.LiveRoomEndActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.RoomSettingActivity;
import com.daldenor.voice.ui.fragment.AddAdminSetActivity;
import com.daldenor.voice.ui.fragment.AdminSetActivity;
import com.daldenor.voice.ui.live.LiveRoomActivity;
import com.daldenor.voice.ui.live.OtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The owner's jobs: room settings, admins and hosts, the room-ended summary. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsJobsTest extends RoomJobsBase {

    /**
     * Returns only after the name field and the theme list both show the store's values, so
     * callers edit a loaded form.
     */
    private RoomSettingActivity openSettings(LiveRoomActivity room) {
        AppDriver.tap(room, R.id.im_viewer_more);
        String item = room.getString(R.string.room_more_room_sett);
        tapText(dialogWith(item), item);
        RoomSettingActivity settings = app.until(RoomSettingActivity.class);
        TextView name = settings.findViewById(R.id.room_setting_room_name_et);
        app.until("the room's settings", () -> "小鹿的歌房".equals(name.getText().toString()));
        app.until("the room's themes", () -> AppDriver.texts(settings).contains("电台"));
        return settings;
    }

    /** The owner renames the room in its settings; saved, and the room shows the new name. */
    @Test
    public void theOwnerRenamesTheRoom() {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        RoomSettingActivity settings = openSettings(room);
        // The room tip shown must match the stored text before anything is edited.
        assertEquals("点歌请上麦，礼物随意", ((TextView) settings.findViewById(R.id.room_setting_room_tip_et)).getText().toString());

        AppDriver.type(settings, R.id.room_setting_room_name_et, "小鹿的深夜歌房");
        // right_btn saves and goes back to the room screen. The store's title is checked only
        // after the return.
        AppDriver.tap(settings, R.id.right_btn);
        app.until("back in the room", () -> app.top() == room);
        assertEquals("小鹿的深夜歌房", room(DEER_ID).title);
        app.until("the new name in the room", () -> AppDriver.texts(room).contains("小鹿的深夜歌房"));
    }

    /** The owner makes an online user a host, then takes it back. */
    @Test
    public void theOwnerAddsAndRemovesAHost() {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        RoomSettingActivity settings = openSettings(room);
        AppDriver.tap(settings, R.id.room_setting_host_ll);
        AdminSetActivity hosts = app.until(AdminSetActivity.class);
        // The short run lets the host list load, so the check that 1002 is absent does not pass on
        // a list that has not loaded yet.
        app.run(500);
        assertFalse(AppDriver.texts(hosts).contains("阿杰"));

        AppDriver.tap(hosts, R.id.all_rightbtn);
        AddAdminSetActivity add = app.until(AddAdminSetActivity.class);
        app.until("the online users", () -> AppDriver.texts(add).contains("阿杰"));
        // set_admin in 1002's row adds that user as a host and returns to the host list.
        tapInRow(add, "阿杰", R.id.set_admin);
        app.until("back in the host list", () -> app.top() == hosts);
        assertTrue(room(DEER_ID).hosts.contains(1002));
        app.until("the new host listed", () -> AppDriver.texts(hosts).contains("阿杰"));

        // del in the same row removes the host from the store and from the list.
        tapInRow(hosts, "阿杰", R.id.del);
        app.until("the host removed", () -> !room(DEER_ID).hosts.contains(1002));
        app.until("the list without it", () -> !AppDriver.texts(hosts).contains("阿杰"));
    }

    /** The room-ended summary shows who came, the gifts the owner got and those everyone got in the room. */
    @Test
    public void theRoomEndedSummaryShowsTheServersFigures() {
        MainActivity main = login(DEER);
        Store.Room mine = room(DEER_ID);
        // Two 66-coin gifts from WIND_ID in the owner's room, one to the owner and one to 1002.
        for (int to : new int[] {DEER_ID, 1002}) { // 晚风 gave the owner and 阿杰 a 66-coin gift here
            Store.GiftLog gift = new Store.GiftLog();
            gift.from = WIND_ID;
            gift.to = to;
            gift.roomOwner = DEER_ID;
            gift.coin = 66;
            store().giftLogs.add(gift);
        }
        LiveRoomEndActivity.start(main, mine.avatar, mine.title, "1", 0L, "");
        LiveRoomEndActivity end = app.until(LiveRoomEndActivity.class);
        TextView watch = end.findViewById(R.id.tv_watch);
        // The visitor figure must equal the number of users stored in everJoined.
        app.until("the figures", () -> String.valueOf(mine.everJoined.size()).equals(watch.getText().toString()));
        assertEquals("66", ((TextView) end.findViewById(R.id.tv_income_one)).getText().toString());
        // The owner's own income is 66, and income across the room is 66 + 66 = 132.
        assertEquals("132", ((TextView) end.findViewById(R.id.tv_income_same)).getText().toString());
    }

    /**
     * Legacy part (no present entry: opened with OtherActivity.startRoomInfoDetail): the room
     * info page saves a new title.
     */
    @Test
    public void theLegacyRoomInfoPageSavesANewTitle() {
        MainActivity main = login(DEER);
        Store.Room mine = room(DEER_ID);
        OtherActivity.startRoomInfoDetail(main, mine.title, String.valueOf(DEER_ID), mine.avatar, "voice_" + DEER_ID);
        OtherActivity info = app.until(OtherActivity.class);
        app.until("the room's title", () -> AppDriver.texts(info).contains("小鹿的歌房"));
        AppDriver.type(info, R.id.ed_title, "小鹿的老歌房");
        AppDriver.tap(info, R.id.right);
        // The page finishes after saving, and the new title is then in the store.
        app.until("saved", info::isFinishing);
        assertEquals("小鹿的老歌房", mine.title);
    }
}
