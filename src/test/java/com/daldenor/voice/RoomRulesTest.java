package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daldenor.voice.ui.EditAnnouncementActivity;
import com.daldenor.voice.ui.LiveRoomEndActivity;
import com.daldenor.voice.ui.LiveRoomUserListActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.RoomSettingActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.live.LiveRoomActivity;
import com.http.okhttp.base.ConfigModel;
import com.tencent.imsdk.v2.IMStandInServer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** The rules and other branches of the room jobs: who may do what, refused input, the other ways. */
@RunWith(RobolectricTestRunner.class)
public class RoomRulesTest extends RoomJobsBase {

    /** Only the owner, admins and hosts get the online list; a guest's tap opens nothing. */
    @Test
    public void aGuestGetsNoOnlineList() {
        LiveRoomActivity room = enterAs(DEER, WIND_ID);
        AppDriver.tap(room, R.id.tv_room_hot);
        app.run(500);
        assertSame(room, app.top());
    }

    /** Without the overlay permission, back asks; "exit fast" leaves the room. */
    @Test
    public void withoutTheOverlayBackOffersToLeave() {
        LiveRoomActivity room = enterAs(DEER, WIND_ID);
        room.onBackPressed();
        Dialog ask = dialogWith(room.getString(R.string.small_window_tip));
        tapText(ask, room.getString(R.string.line_fast_exit));
        app.until(MainActivity.class);
        assertTrue(room.isFinishing());
        app.until("the server told", () -> !room(WIND_ID).online.contains(DEER_ID));
    }

    /**
     * Without the overlay permission, back asks; the user opens the setting and allows it: the
     * room goes on in a bubble on the main screen.
     */
    @Test
    public void grantingTheOverlayKeepsTheRoomInABubble() {
        MainActivity main = login(DEER);
        LiveRoomActivity room = enter(main, WIND_ID);
        room.onBackPressed();
        Dialog ask = dialogWith(room.getString(R.string.small_window_tip));
        tapText(ask, room.getString(R.string.small_window_open_premission));
        app.until("the permission screen", () -> app.top() != room);
        Activity asking = app.top();
        Intent settings = shadowOf(asking).getNextStartedActivityForResult().intent;
        ShadowSettings.setCanDrawOverlays(true); // the user allows it in the system settings
        shadowOf(asking).receiveResult(settings, Activity.RESULT_OK, null);
        app.until("the main screen again", () -> app.top() == main);
        app.until("the bubble", () -> main.findViewById(R.id.ll_name) != null);
        assertTrue(AppDriver.texts((View) main.findViewById(R.id.ll_name).getParent()).contains("晚风电台"));
        app.run(1000);
        assertFalse("the room closed", room.isFinishing());
        assertTrue(room(WIND_ID).online.contains(DEER_ID));
    }

    /** When the owner leaves (its app tells the room's IM group), a guest's room closes too. */
    @Test
    public void theOwnersLeavingClosesTheRoomForGuests() {
        LiveRoomActivity room = enterAs(DEER, WIND_ID);
        // 晚风's phone, leaving its room, sends the owner's leave message (type 103) to the group
        String leave = "{\"type\":103,\"sender\":{\"id\":\"" + WIND_ID + "\",\"user_nickname\":\"晚风\"}}";
        IMStandInServer.deliverGroup(String.valueOf(WIND_ID), "voice_" + WIND_ID, leave.getBytes(StandardCharsets.UTF_8));
        app.until(MainActivity.class);
        assertTrue(room.isFinishing());
        app.until("the server told", () -> !room(WIND_ID).online.contains(DEER_ID));
    }

    /** An empty announcement is refused on the editor; the server keeps the old one. */
    @Test
    public void anEmptyAnnouncementIsRefused() {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        AppDriver.tap(room, R.id.im_viewer_more);
        tapText(dialogWith(room.getString(R.string.room_more_notify)), room.getString(R.string.room_more_notify));
        AppDriver.tap(dialogShowing(R.id.dialog_boolatn_edit_iv), R.id.dialog_boolatn_edit_iv);
        EditAnnouncementActivity edit = app.until(EditAnnouncementActivity.class);
        AppDriver.type(edit, R.id.announcement_et, "   ");
        AppDriver.tap(edit, R.id.right_btn);
        app.run(500);
        assertEquals(edit.getString(R.string.create_room_note_verity), AppDriver.toast());
        assertSame(edit, app.top());
        assertEquals("点歌请上麦，礼物随意", room(DEER_ID).announcement);
    }

    private RoomSettingActivity openSettings(LiveRoomActivity room) {
        AppDriver.tap(room, R.id.im_viewer_more);
        String item = room.getString(R.string.room_more_room_sett);
        tapText(dialogWith(item), item);
        RoomSettingActivity settings = app.until(RoomSettingActivity.class);
        app.until("the room's themes", () -> AppDriver.texts(settings).contains("电台"));
        return settings;
    }

    /** A lock needs a six-digit password; with one, the room is locked on the server. */
    @Test
    public void aLockNeedsASixDigitPassword() {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        RoomSettingActivity settings = openSettings(room);
        AppDriver.type(settings, R.id.room_setting_pwd_et, "12345");
        AppDriver.tap(settings, R.id.room_setting_lock_iv);
        app.step();
        AppDriver.tap(settings, R.id.right_btn);
        app.run(500);
        assertEquals(settings.getString(R.string.create_room_password_count_verity), AppDriver.toast());
        assertFalse(room(DEER_ID).isLocked());

        AppDriver.type(settings, R.id.room_setting_pwd_et, "123456");
        AppDriver.tap(settings, R.id.right_btn);
        app.until("back in the room", () -> app.top() == room);
        assertEquals("123456", room(DEER_ID).password);
    }

    /** The top seat ends the running demand; the server drops it and the room's timer stops. */
    @Test
    public void theTopSeatReleasesTheDemand() {
        room(DEER_ID).roomType = 2; // 小鹿's room is a dispatch room, with a running demand
        JSONObject order = new JSONObject(true);
        order.put("voice_id", String.valueOf(DEER_ID));
        order.put("game_id", "1");
        order.put("sex", "1");
        order.put("min_price", "10");
        order.put("max_price", "30");
        order.put("remark", "上分");
        order.put("status", "1");
        order.put("time", System.currentTimeMillis() - 65_000);
        store().dispatches.put(DEER_ID, order);
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        AppDriver.tap(room, R.id.linearLayout4);
        Dialog card = dialogShowing(R.id.dispatch_demand_relase_tv);
        app.until("the demand shown", () -> AppDriver.texts(card).contains("上分"));
        AppDriver.tap(card, R.id.dispatch_demand_relase_tv);
        Dialog confirm = dialogShowing(R.id.youxin_text_dialog_confirm_tv);
        AppDriver.tap(confirm, R.id.youxin_text_dialog_confirm_tv);
        app.until("the demand ended", () -> !store().dispatches.containsKey(DEER_ID));
        TextView timer = room.findViewById(R.id.dispatch_detail_time_tv);
        app.until("the room's timer stopped", () -> "00:00".equals(timer.getText().toString()));
    }

    /** Saving the recording needs VIP; others are offered the VIP page. */
    @Test
    public void savingTheSummaryNeedsVip() {
        MainActivity main = login("13800000003"); // 晚风, not VIP
        LiveRoomEndActivity.start(main, "", "晚风电台", "1", 0L, "");
        LiveRoomEndActivity end = app.until(LiveRoomEndActivity.class);
        AppDriver.tap(end, R.id.tv_save);
        Dialog vip = dialogWith(end.getString(R.string.mine_buy_vip));
        AppDriver.tap(vip, R.id.btn_right);
        WebViewActivity page = app.until(WebViewActivity.class);
        String url = page.getIntent().getStringExtra(WebViewActivity.URL);
        assertTrue(url, url.startsWith(ConfigModel.getInitData().getApp_h5().getVip_url()));
    }
}
