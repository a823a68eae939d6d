package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.ui.live.music.LocalMusicUtils;
import com.daldenor.voice.ui.live.music.MusicSelActivity;
import com.daldenor.voice.ui.live.music.MusicSelectActivity;
import com.hjq.permissions.Permission;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import com.daldenor.voice.base.VoiceBaseActivity;
import com.daldenor.voice.ui.dialog.EffectDialog;
import com.daldenor.voice.ui.live.service.RTCManager;
import io.agora.rtc.RtcEngine;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.daldenor.backend.Store;
import com.daldenor.voice.peiwan.activity.MoreGamesClassActivity;
import com.daldenor.voice.ui.DispatchActivity;
import com.daldenor.voice.ui.DispatchCenterActivity;
import com.daldenor.voice.ui.DispatchDemandEditActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.live.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Room extras: music, sound effects, mini-games, dispatch rooms and the dispatch hall. */
@RunWith(RobolectricTestRunner.class)
public class RoomExtrasJobsTest extends RoomJobsBase {

    /** The user's swipe to the game at index on the room's game banner, and tap on it. */
    private void tapGame(LiveRoomActivity room, int index) {
        ViewGroup banner = room.findViewById(R.id.rv_game);
        ViewPager pager = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(i);
            }
        }
        ViewPager p = pager;
        app.until("the room's games", () -> p != null && p.getAdapter() != null && p.getAdapter().getCount() > index);
        p.setCurrentItem(index, false);
        app.step();
        for (int i = 0; i < p.getChildCount(); i++) {
            View page = p.getChildAt(i);
            if (page.getWidth() > 0 && page.getLeft() == index * p.getWidth()) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("game " + index + " not on the banner");
    }

    /** A game of the room's banner opens in a web dialog, with the user's login and the room. */
    @Test
    public void aRoomGameOpensInAWebDialog() {
        LiveRoomActivity room = enterAs(DEER, WIND_ID);
        tapGame(room, 0);
        app.until("the game dialog", () -> room.getSupportFragmentManager().findFragmentByTag("liveWebViewDialogFragment") != null);
        DialogFragment game = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("liveWebViewDialogFragment");
        app.step();
        WebView web = game.getView().findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.contains("/h5/shop_url?uid=" + DEER_ID + "&token=" + store().users.get(DEER_ID).token));
        assertTrue(url, url.endsWith("voice_id=" + WIND_ID));
    }

    /** A full-screen game of the banner opens in a popup over the room, with the user's login. */
    @Test
    public void aFullScreenGameOpensOverTheRoom() {
        LiveRoomActivity room = enterAs(DEER, WIND_ID);
        tapGame(room, 2);
        app.until("the game's page", () -> room.findViewById(R.id.cus_web_view) != null
                && shadowOf((WebView) room.findViewById(R.id.cus_web_view)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) room.findViewById(R.id.cus_web_view)).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/room_game_wheel?uid=" + DEER_ID + "&token="));

        app.step(); // the game drawn over the room
        room.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        room.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertNull("back closes the game over the room", room.findViewById(R.id.cus_web_view));
    }

    /** The blind box of the room's games: one draw is paid, and the gifts won are shown and kept in the bag. */
    @Test
    public void theBlindBoxDrawsGiftsForItsPrice() {
        LiveRoomActivity room = enterAs(DEER, WIND_ID);
        long coins = store().users.get(DEER_ID).coin;
        java.util.Map<Integer, Integer> bagBefore = new java.util.HashMap<>(store().users.get(DEER_ID).bag);
        tapGame(room, 1);
        Dialog box = dialogWith("开1次");
        tapText(box, "开1次");
        Dialog confirm = dialogWith("确定");
        assertTrue(AppDriver.texts(confirm).contains("是否花费20" + ConfigModel.getInitData().getCurrency_name() + "开启宝箱?"));
        tapText(confirm, "确定");
        app.until("the draw paid", () -> store().users.get(DEER_ID).coin == coins - 20);
        assertEquals(1, store().boxWins.size());
        String won = store().boxWins.get(0).getString("name");
        app.until("the gifts won shown", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(won + " x1"));
        int wonId = store().boxWins.get(0).getIntValue("id");
        assertEquals(Integer.valueOf(bagBefore.getOrDefault(wonId, 0) + 1), store().users.get(DEER_ID).bag.get(wonId));
    }

    /** 北辰 (1004, phone 13800000004) owns 王者开黑车队, the seed's dispatch room, with a running order. */
    private static final int BEI_ID = 1004;

    /** No present entry (opened with its Intent): the dispatch hall lists the dispatch rooms; a row enters the room. */
    @Test
    public void theDispatchHallListsRoomsAndEntersOne() {
        MainActivity main = login(DEER);
        grantMicrophone();
        main.startActivity(new Intent(main, DispatchActivity.class));
        DispatchActivity hall = app.until(DispatchActivity.class);
        app.until("the dispatch rooms", () -> AppDriver.texts(hall).contains("王者开黑车队"));
        assertFalse(AppDriver.texts(hall).contains("晚风电台"));
        tapText(hall, "王者开黑车队");
        LiveRoomActivity room = app.until(LiveRoomActivity.class);
        app.until("the room loaded", () -> room.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertTrue(room(BEI_ID).online.contains(DEER_ID));
    }

    /** No present entry (opened with its Intent): the dispatch center lists the running orders; a row enters its room. */
    @Test
    public void theDispatchCenterListsRunningOrdersAndEntersTheRoom() {
        MainActivity main = login(DEER);
        grantMicrophone();
        main.startActivity(new Intent(main, DispatchCenterActivity.class));
        DispatchCenterActivity center = app.until(DispatchCenterActivity.class);
        app.until("the running order", () -> AppDriver.texts(center).contains("王者荣耀"));
        assertTrue(String.join(" ", AppDriver.texts(center)).contains("来个会打野的"));
        assertTrue("the seeded order asks for a male player", String.join(" ", AppDriver.texts(center)).contains(center.getString(R.string.man_one)));
        tapText(center, "王者荣耀");
        LiveRoomActivity room = app.until(LiveRoomActivity.class);
        app.until("the room loaded", () -> room.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertTrue(room(BEI_ID).online.contains(DEER_ID));
    }

    /** In a dispatch room, a guest's "want order" queues them for the guest seat; they don't sit down yet. */
    @Test
    public void aGuestsWantOrderJoinsTheDispatchQueue() {
        LiveRoomActivity room = enterAs(DEER, BEI_ID);
        AppDriver.tap(room, R.id.dispatch_order_manger);
        AppDriver.tap(dialogWith(room.getString(R.string.want_order)), R.id.up);
        app.until("queued", () -> room(BEI_ID).applies.contains(DEER_ID));
        assertNull(room(BEI_ID).seatOf(DEER_ID));
        app.until("told", () -> (room.getString(R.string.already) + room.getString(R.string.room_apply_open_mic))
                .equals(AppDriver.toast()));
    }

    /** The owner on the top seat opens the dispatch queue and puts the queued guest on the guest seat. */
    @Test
    public void theOwnerSeatsAQueuedGuest() {
        RoomJobsSupport.appliedFor(DEER_ID, BEI_ID, 2); // as 小鹿's "want order" left it
        Store.Room dispatch = room(BEI_ID);
        LiveRoomActivity room = enterAs("13800000004", BEI_ID);
        AppDriver.tap(room, R.id.dispatch_order_manger);
        tapText(dialogWith("小鹿"), room.getString(R.string.room_open_mic));
        app.until("小鹿 on the guest seat", () -> dispatch.seats[1].userId == DEER_ID);
        assertFalse(dispatch.applies.contains(DEER_ID));
    }

    /**
     * In a dispatch room, the owner on the top seat publishes a demand (game, sex, price,
     * remark): the server holds it, the room's order timer runs, and the demand card shows it.
     */
    @Test
    public void theOwnerPublishesADispatchDemand() {
        room(DEER_ID).roomType = 2; // 小鹿's room is a dispatch room
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        AppDriver.tap(room, R.id.linearLayout4);
        Dialog card = dialogShowing(R.id.dispatch_demand_edit_tv);
        AppDriver.tap(card, R.id.dispatch_demand_edit_tv);
        DispatchDemandEditActivity edit = app.until(DispatchDemandEditActivity.class);
        AppDriver.tap(edit, R.id.dispatch_demand_select_game_rl);
        MoreGamesClassActivity picker = app.until(MoreGamesClassActivity.class);
        app.until("the games", () -> AppDriver.texts(picker).contains("和平精英"));
        tapText(picker, "和平精英");
        returnResult(picker, edit);
        app.until("back on the form", () -> app.top() == edit);
        AppDriver.tap(edit, R.id.dispatch_demand_select_sex_woman_tv);
        app.step();
        AppDriver.type(edit, R.id.dispatch_demand_select_min_price_tv, "10");
        AppDriver.type(edit, R.id.dispatch_demand_select_max_price_tv, "30");
        AppDriver.type(edit, R.id.dispatch_demand_select_remark_tv, "来两个会玩的");
        AppDriver.tap(edit, R.id.dispatch_demand_submit_tv);
        app.until("back in the room", () -> app.top() == room);

        JSONObject order = store().dispatches.get(DEER_ID);
        assertEquals("2", order.getString("game_id"));
        assertEquals("2", order.getString("sex"));
        assertEquals("30", order.getString("max_price"));
        assertEquals("来两个会玩的", order.getString("remark"));
        TextView timer = room.findViewById(R.id.dispatch_detail_time_tv);
        app.until("the order's timer running", () -> !"00:00".equals(timer.getText().toString())
                && !timer.getText().toString().isEmpty());

        AppDriver.tap(room, R.id.linearLayout4);
        Dialog again = dialogShowing(R.id.dispatch_demand_edit_tv);
        app.until("the demand shown", () -> AppDriver.texts(again).contains("来两个会玩的"));
        assertTrue(AppDriver.texts(again).contains("和平精英"));
    }

    /** On a seat, More > voice manager shows the voice presets side by side; a tap sets the voice's reverb. */
    @Test
    public void aVoicePresetSetsTheReverb() {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        AppDriver.tap(room, R.id.im_viewer_more);
        String item = room.getString(R.string.room_more_voice_manger);
        tapText(dialogWith(item), item);
        Dialog tuning = dialogWith(room.getString(R.string.tuning_spund_normal));
        assertTrue(AppDriver.texts(tuning).containsAll(Arrays.asList(room.getString(R.string.tuning_spund_deep),
                room.getString(R.string.tuning_spund_k_song))));
        tapText(tuning, room.getString(R.string.tuning_spund_deep));
        app.until("the deep voice", () -> rtc(room).getLocalVoiceReverbPreset() == 7);
    }

    /** The room's RTC engine (the room screen keeps it in VoiceBaseActivity.mRTCManage). */
    private static RtcEngine rtc(LiveRoomActivity room) {
        try {
            Field f = VoiceBaseActivity.class.getDeclaredField("mRTCManage");
            f.setAccessible(true);
            return ((RTCManager) f.get(room)).getRtcEngine();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * No present entry (LiveRoomActivity.clickEffectMenu is never called): the effects row,
     * opened on the room as that method does, lists the effects the login screen copied from the
     * app's assets; a tap plays the effect's file in the room.
     */
    @Test
    public void aSoundEffectPlaysInTheRoom() throws Exception {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        new EffectDialog(room).show(room);
        Dialog effects = dialogWith("欢呼");
        assertTrue(AppDriver.texts(effects).containsAll(Arrays.asList("鼓掌", "笑声", room.getString(R.string.setting))));
        tapText(effects, "欢呼");
        app.step();
        String played = rtc(room).getLastPlayedEffect();
        assertNotNull(played);
        assertTrue(played, played.endsWith("effect/cheer.wav"));
        assertTrue(new File(played).length() > 0);
    }

    /**
     * On a seat (the owner's), More > music (storage allowed) opens the music screen; a song
     * of the server's catalogue downloads, is found among the local songs and plays in the room.
     */
    @Test
    public void aDownloadedSongPlaysInTheRoom() throws Exception {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        assertFalse("no music icon before music plays", room.findViewById(R.id.music_ll).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        AppDriver.tap(room, R.id.im_viewer_more);
        String item = room.getString(R.string.room_more_music);
        tapText(dialogWith(item), item);
        MusicSelActivity music = app.until(MusicSelActivity.class);
        ViewPager tabs = music.findViewById(R.id.vp);
        tabs.setCurrentItem(1, false); // the user swipes to the catalogue
        app.until("the catalogue", () -> AppDriver.texts(music).contains("晴天"));
        tapInRow(music, "晴天", R.id.remove);
        File song = new File(LocalMusicUtils.getMusicDir(), "晴天.mp3");
        app.until("the song downloaded", song::exists);

        tabs.setCurrentItem(0, false); // back to the local songs
        AppDriver.type(music, R.id.ed_music, "晴天");
        app.until("the song among the local ones", () -> shows(music, "晴天"));
        tapText(music, "晴天");
        app.until("the song playing", () -> rtc(room).isAudioMixingPlaying());
        assertEquals(song.getAbsolutePath(), rtc(room).getAudioMixingFile());
        View player = music.findViewById(R.id.view_music_control);
        app.until("the player shown", () -> player.isShown() && AppDriver.texts(player).contains("晴天"));

        // paused and played again on the music screen: back in the room, its music icon opens the controller
        AppDriver.tap(music, R.id.play_center);
        app.until("paused", () -> !rtc(room).isAudioMixingPlaying());
        app.step();
        AppDriver.tap(music, R.id.play_center);
        app.until("playing again", () -> rtc(room).isAudioMixingPlaying());
        music.finish();
        app.until(LiveRoomActivity.class);
        AppDriver.tap(room, R.id.music_ll);
    }

    /**
     * The user pulls the list down from its top, far enough to refresh it, and lets go. The
     * spinner's animation then ends, which starts the refresh: Robolectric draws no frames, and a
     * view's animation moves only while it is drawn, so its last frames are drawn here.
     */
    private void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull, View list) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float step = 30 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 1, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, 1 + i * step, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x, 1 + 10 * step, 0));
        for (int i = 0; i < pull.getChildCount(); i++) {
            android.view.animation.Animation spinner = pull.getChildAt(i).getAnimation();
            if (spinner != null) {
                spinner.setStartTime(pull.getDrawingTime() - spinner.getDuration()); // its time is up
            }
        }
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                pull.getWidth(), pull.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        pull.draw(frame); // the animation's last frame
        pull.draw(frame); // and the one after, which ends it
        app.step();
    }

    /** On the music screen, a search cleared and then a pull to refresh list all the local songs again. */
    @Test
    public void aClearedMusicSearchThenAPullListsAllLocalSongs() throws Exception {
        LiveRoomActivity room = enterAs(DEER, DEER_ID);
        for (int i = 1; i <= 3; i++) { // the library's songs, downloaded earlier
            try (java.io.InputStream in = new java.net.URL(standin.StandInSettings.serverUrl(RuntimeEnvironment.getApplication())
                    + "/static/music_" + i + ".mp3").openStream()) {
                java.nio.file.Files.copy(in, new File(LocalMusicUtils.getMusicDir(), "song" + i + ".mp3").toPath());
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        AppDriver.tap(room, R.id.im_viewer_more);
        String item = room.getString(R.string.room_more_music);
        tapText(dialogWith(item), item);
        MusicSelActivity music = app.until(MusicSelActivity.class);
        TextView count = music.findViewById(R.id.count);
        app.until("all local songs", () -> "共3首".equals(count.getText().toString()));

        AppDriver.type(music, R.id.ed_music, "song2");
        app.until("the song found", () -> "共1首".equals(count.getText().toString()));
        AppDriver.type(music, R.id.ed_music, "");
        app.until("all local songs again", () -> "共3首".equals(count.getText().toString()));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = music.findViewById(R.id.swip);
        pullToRefresh(pull, music.findViewById(R.id.recy));
        app.run(1000);
        assertFalse("the refresh has run", pull.isRefreshing());
        assertEquals("共3首", count.getText().toString());
        assertTrue(shows(music, "song1") && shows(music, "song2") && shows(music, "song3"));
    }

    /** Legacy MusicSelectActivity: "get more music" opens the music page while the library has songs not downloaded. */
    @Test
    public void getMoreMusicOpensTheMusicPageWhileSongsAreLeftToGet() throws Exception {
        login(DEER);
        for (int i = 1; i <= 3; i++) { // the library's songs (seed), all downloaded
            try (java.io.InputStream in = new java.net.URL(standin.StandInSettings.serverUrl(RuntimeEnvironment.getApplication())
                    + "/static/music_" + i + ".mp3").openStream()) {
                java.nio.file.Files.copy(in, new File(LocalMusicUtils.getMusicDir(), "song" + i + ".mp3").toPath());
            }
        }
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(),
                MusicSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        MusicSelectActivity select = app.until(MusicSelectActivity.class);
        AppDriver.tap(select, R.id.ll_int_music);
        app.run(1000);
        assertTrue(app.top() instanceof MusicSelectActivity); // nothing left to get

        assertTrue(new File(LocalMusicUtils.getMusicDir(), "song3.mp3").delete());
        AppDriver.tap(select, R.id.ll_int_music);
        app.until(com.daldenor.voice.ui.WebViewActivity.class);
    }
}
