/*
 * Robolectric tests that drive the app's profile, Mine, follow, edit, ranking, audio and visitor
 * screens the way a user would, and check both the screen and the backend Store the app talks to.
 * Each test seeds or reads Store users through user(...) and gave(), logs in, then taps through
 * helpers that open a profile, pick a tab or reach the edit screen. Every step that waits on a
 * server answer goes through app.until with a label and a condition, so assertions run only once
 * the screen has loaded. The test writes to the store while holding the store object's monitor.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.live.UnFollowUserChatActivity;
import com.daldenor.voice.ui.live.UserHomePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Profiles and the social parts around them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends PostProfileJobsBase {

    /** From the home tab's meet page, the page of the person with this name. */
    private UserHomePagerActivity openProfile(MainActivity main, String nickname) {
        // Index 0 is the home tab; the people list is the vp pager inside roll_view_viewpage, so
        // the search stays off other lists in the window.
        mainTab(main, 0);
        View people = main.findViewById(R.id.roll_view_viewpage).findViewById(R.id.vp);
        // The list fills from a server answer, so row() is called only after the name is on
        // screen.
        app.until(nickname, () -> shows(people, nickname));
        row(people, nickname).performClick();
        // The click starts the profile screen; this waits for that activity and gets it.
        UserHomePagerActivity page = app.until(UserHomePagerActivity.class);
        // The screen opens before its data arrives, so the name view is polled until it shows this
        // nickname, and callers get a loaded page.
        app.until("the page of " + nickname, () -> nickname.equals(((TextView) page.findViewById(R.id.tv_user_name)).getText().toString()));
        return page;
    }

    /** Taps the tab with this title (of a tab strip on screen). */
    private void tab(View root, String title) {
        // Only shown views are searched, so a strip on a hidden pager page with the same title is
        // skipped.
        com.google.android.material.tabs.TabLayout strip = tabStrip(root, title);
        if (strip == null) {
            // The message lists every text on screen, which shows what was there instead.
            throw new AssertionError("no tab " + title + " on screen: " + AppDriver.texts(root));
        }
        for (int i = 0; i < strip.getTabCount(); i++) {
            com.google.android.material.tabs.TabLayout.Tab t = strip.getTabAt(i);
            View custom = t.getCustomView();
            // && binds tighter than ||: a tab matches on its own text or, when it has a custom
            // view, on any text inside that view; a null tab text becomes "null" and matches no
            // title.
            if (title.equals(String.valueOf(t.getText())) || custom != null && AppDriver.texts(custom).contains(title)) {
                // After selecting, 400 ms let the page change run, drawn() finishes the pagers'
                // scroll, and 100 ms more let the new page settle.
                t.select();
                app.run(400);
                drawn(root);
                app.run(100);
                return;
            }
        }
    }

    /**
     * A frame is drawn: the pagers scroll on to where their page change took them (Robolectric
     * draws no frames, and a pager's smooth scroll moves only while it is drawn).
     */
    private static void drawn(View v) {
        // Only ViewPagers are advanced, but the walk goes on into their children, so nested pagers
        // move too.
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            v.computeScroll();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                drawn(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first, it returns the first shown TabLayout whose texts include the title, or null.
     */
    private static com.google.android.material.tabs.TabLayout tabStrip(View v, String title) {
        // isShown also checks every ancestor, so a hidden subtree is cut off here without visiting
        // its children.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof com.google.android.material.tabs.TabLayout && AppDriver.texts(v).contains(title)) {
            return (com.google.android.material.tabs.TabLayout) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.google.android.material.tabs.TabLayout r = tabStrip(((android.view.ViewGroup) v).getChildAt(i), title);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void aUsersPageShowsTheirInfoAndPostsAndIsFollowed() {
        // 阿杰 is moved to 小鹿's city so the near tab must list him, while 晚风 keeps her own city and
        // must be absent.
        user("阿杰").city = user("小鹿").city; // a neighbour
        MainActivity main = loggedIn(ME);
        mainTab(main, 0);
        View people = main.findViewById(R.id.roll_view_viewpage).findViewById(R.id.vp);
        // The near tab filters people by city; the hot tab, chosen next, is where 晚风 is looked
        // for.
        tab(main.getWindow().getDecorView(), main.getString(R.string.meet_near));
        app.until("my neighbour nearby", () -> shows(people, "阿杰"));
        // This runs after 阿杰 has appeared, so the list has loaded when her absence is checked.
        assertFalse(shows(people, "晚风")); // of another city
        tab(main.getWindow().getDecorView(), main.getString(R.string.meet_hot));
        UserHomePagerActivity page = openProfile(main, "晚风");
        View screen = page.getWindow().getDecorView();
        Store.User her = user("晚风");
        Store.User me = user("小鹿");
        assertTrue(shows(screen, "ID:" + her.id));
        app.until("her info", () -> shows(screen, "夜听电台"));
        // The button starts as "follow", which makes the later change to "followed" a real result
        // of the tap.
        assertEquals(page.getString(R.string.user_follow), ((TextView) page.findViewById(R.id.follow_view)).getText().toString());

        AppDriver.tap(page, R.id.follow_view);
        // The store is checked before the label, so both the server side and the screen are
        // proven.
        app.until("the follow", () -> me.follows.contains(her.id));
        app.until("followed", () -> page.getString(R.string.user_followed).equals(((TextView) page.findViewById(R.id.follow_view)).getText().toString()));

        tab(screen, page.getString(R.string.home_page_dynamic));
        // The dynamic tab lists her posts; this text is one of the seeded posts.
        app.until("her posts", () -> shows(screen, "晚风电台第 12 期：关于想念"));

        AppDriver.tap(page, R.id.ll_chat_with_ll);
        UnFollowUserChatActivity chat = app.until(UnFollowUserChatActivity.class);
        // The chat screen gets a PrivateChatUserInfo extra whose id is a string, hence
        // String.valueOf on the numeric id.
        assertEquals(String.valueOf(her.id), ((com.ixnenor.common.bean.PrivateChatUserInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
    }

    /** The Mine tab, loaded. */
    private View mineTab(MainActivity main) {
        // Index 4 is the Mine tab.
        mainTab(main, 4);
        // The root view covers the whole window, so later text checks see every part of the tab.
        View mine = main.findViewById(R.id.mine_menu_rv).getRootView();
        // The summary counts as loaded once "ID" plus the logged-in id shows; Mine writes it
        // without the colon used on profile pages.
        app.until("my summary", () -> shows(mine, "ID" + SaveData.getInstance().getId()));
        return mine;
    }

    @Test
    public void theMineTabSummarisesMeAndLeadsToMyPagesAndTheH5Features() {
        MainActivity main = loggedIn(ME);
        View mine = mineTab(main);
        Store.User me = user("小鹿");
        assertEquals("小鹿", ((TextView) main.findViewById(R.id.ming_name)).getText().toString());
        // The follow count must equal the size of 小鹿's follows list in the store.
        assertEquals(String.valueOf(me.follows.size()), ((TextView) main.findViewById(R.id.count_follow)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.count_fans)).getText().toString()); // 阿杰 and 北辰
        assertTrue(shows(mine, main.getString(R.string.mine_anchor_union))); // she is a talker
        assertFalse(shows(mine, main.getString(R.string.mine_my_rec_order))); // but no player

        row(mine, main.getString(R.string.mine_my_order)).performClick();
        android.app.Activity orders = app.until(com.daldenor.voice.ui.MyOrderActivity.class);
        // Each opened screen is finished and awaited with closed() so the next tap reaches the
        // main screen again.
        orders.finish();
        closed(orders);

        AppDriver.tap(main, R.id.mine_level_ll);
        com.daldenor.voice.ui.WebViewActivity level = app.until(com.daldenor.voice.ui.WebViewActivity.class);
        assertEquals(main.getString(R.string.mine_my_level), level.getIntent().getStringExtra(com.daldenor.voice.ui.WebViewActivity.TITLE));
        // The level page is a web screen whose URL must point at the anchor level H5 path.
        assertTrue(level.getIntent().getStringExtra(com.daldenor.voice.ui.WebViewActivity.URL).contains("/h5/anchor_level"));
        level.finish();
        closed(level);

        AppDriver.tap(main, R.id.click_mine);
        UserHomePagerActivity myPage = app.until(UserHomePagerActivity.class);
        // The profile screen takes the user id as a string extra under "str".
        assertEquals(String.valueOf(me.id), myPage.getIntent().getStringExtra("str"));
    }

    @Test
    public void myFansAreListedAndFollowedBackThenAmongMyFollows() {
        MainActivity main = loggedIn(ME);
        mineTab(main);
        AppDriver.tap(main, R.id.click_fans);
        com.daldenor.voice.ui.CuckooFollowAndFansActivity lists = app.until(com.daldenor.voice.ui.CuckooFollowAndFansActivity.class);
        View screen = lists.getWindow().getDecorView();
        app.until("my fans", () -> shows(screen, "阿杰") && shows(screen, "北辰"));
        Store.User me = user("小鹿");
        Store.User him = user("北辰");
        // Precondition: 小鹿 does not follow 北辰 yet, so the follow below comes from the tap.
        assertFalse(me.follows.contains(him.id));

        // The button is looked up inside 北辰's row, not taken as the first such button on screen.
        AppDriver.tap(row(screen, "北辰"), R.id.aboutandfans_loveme);
        app.until("followed back", () -> me.follows.contains(him.id));
        // After following back, that row's button reads cancel_attribute.
        app.until("the button", () -> lists.getString(R.string.cancel_attribute).equals(
                ((TextView) row(screen, "北辰").findViewById(R.id.aboutandfans_loveme)).getText().toString()));

        AppDriver.tap(lists, R.id.tv_tab_follow);
        app.run(400);
        // The tab switch moves a pager, which needs a drawn frame to finish scrolling.
        drawn(screen);
        // "北" matches 北辰 and not 阿杰, so the filtered list must show only him.
        AppDriver.type(lists, R.id.search_et, "北"); // the follows page is searched (and so loaded again)
        app.until("him among my follows", () -> shows(screen, "北辰") && !shows(screen, "阿杰"));
        // An empty search restores the whole follows list, which already had 阿杰.
        AppDriver.type(lists, R.id.search_et, "");
        app.until("all my follows", () -> shows(screen, "北辰") && shows(screen, "阿杰"));
    }

    /** Mine > my page > edit. */
    private com.daldenor.voice.ui.EditActivity editMyProfile(MainActivity main) {
        mineTab(main);
        AppDriver.tap(main, R.id.click_mine);
        UserHomePagerActivity myPage = app.until(UserHomePagerActivity.class);
        // The own profile counts as loaded once "ID:" plus the logged-in id shows.
        app.until("my page", () -> shows(myPage.getWindow().getDecorView(), "ID:" + SaveData.getInstance().getId()));
        AppDriver.tap(myPage, R.id.float_meun);
        com.daldenor.voice.ui.EditActivity edit = app.until(com.daldenor.voice.ui.EditActivity.class);
        // The signature is seeded as "唱歌给你听", so its showing means the edit form has the profile.
        app.until("my profile", () -> shows(edit.getWindow().getDecorView(), "唱歌给你听"));
        return edit;
    }

    @Test
    public void myNicknameAndAvatarAreChanged() throws Exception {
        com.daldenor.voice.ui.EditActivity edit = editMyProfile(loggedIn(ME));
        Store.User me = user("小鹿");

        AppDriver.tap(edit, R.id.redact_name);
        com.daldenor.voice.ui.EditNickNameActivity name = app.until(com.daldenor.voice.ui.EditNickNameActivity.class);
        // The nickname field opens filled with the current name.
        assertEquals("小鹿", ((TextView) name.findViewById(R.id.ed_nick_name)).getText().toString());
        AppDriver.type(name, R.id.ed_nick_name, "小鹿鹿");
        AppDriver.tap(name, R.id.redact_savebtn);
        // Saving closes the nickname screen and leads back to the same edit screen.
        assertEquals(edit, closed(name));
        // The store already holds the new name once the screen has closed, so no wait is used
        // here.
        assertEquals("小鹿鹿", me.nickname);
        app.until("the new name", () -> "小鹿鹿".equals(((TextView) edit.findViewById(R.id.redact_nameText)).getText().toString()));
        assertEquals("唱歌给你听", me.signature); // the rest is kept

        AppDriver.tap(edit, R.id.redact_head);
        pickMedia("image/png", picture("me.png"));
        app.until("the new avatar", () -> me.avatar.contains("/upload/") && me.avatar.endsWith("me.png"));
        // "/upload/" has 8 characters, so the key is the path after it: for ".../upload/a/me.png"
        // the key is "a/me.png", which must be among the store's uploads.
        assertTrue(store().uploads.containsKey(me.avatar.substring(me.avatar.indexOf("/upload/") + 8)));
    }

    @Test
    public void aNewCallPriceKeepsMyVoiceIntro() {
        Store.User me = user("小鹿");
        // The voice intro is seeded before login so the edit screen loads it with the profile.
        me.audioFile = "/static/me_intro.mp3";
        me.audioTime = 12;
        com.daldenor.voice.ui.EditActivity edit = editMyProfile(loggedIn(ME));
        AppDriver.tap(edit, R.id.rl_price);
        app.until("the price dialog", () -> AppDriver.dialog() != null);
        ((TextView) AppDriver.dialog().findViewById(R.id.ed_price)).setText("30");
        AppDriver.tap(AppDriver.dialog(), R.id.go_auth);
        // The store keeps the price as the string "30".
        app.until("the new price", () -> "30".equals(me.videoPrice));
        // Saving the price must leave the intro's file and length as seeded.
        assertEquals("/static/me_intro.mp3", me.audioFile);
        assertEquals(12, me.audioTime);
    }

    @Test
    public void aCancelledBirthdayPickKeepsMyBirthday() {
        com.daldenor.voice.ui.EditActivity edit = editMyProfile(loggedIn(ME));
        AppDriver.tap(edit, R.id.rl_basics);
        com.daldenor.voice.ui.BasicActivity basics = app.until(com.daldenor.voice.ui.BasicActivity.class);
        AppDriver.tap(basics, R.id.birthday_rl);
        // The birthday picker is a PopupWindow, reached as the application's latest popup; its
        // cancel button is tapped.
        AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                R.id.cancel_select_birthday_tv);
        app.run(300);
        AppDriver.tap(basics, R.id.preservation);
        assertEquals(edit, closed(basics));
        // The seeded birthday must survive a save after the cancelled pick.
        assertEquals("1999-04-12", user("小鹿").birthday);
    }

    /** My login goes stale while I pick a job: saving it shows the server's refusal and the job screen stays. */
    @Test
    public void aRefusedJobSaveShowsWhyAndKeepsTheJobScreen() {
        com.daldenor.voice.ui.EditActivity edit = editMyProfile(loggedIn(ME));
        AppDriver.tap(edit, R.id.rl_occupation);
        com.daldenor.voice.ui.OccupationActivity jobs = app.until(com.daldenor.voice.ui.OccupationActivity.class);
        View list = jobs.getWindow().getDecorView();
        app.until("the jobs", () -> shows(list, "程序员"));
        // The token is replaced while holding the store's monitor, as gave() does, so the next
        // save carries a token the server no longer knows.
        synchronized (store()) {
            user("小鹿").token = "logged in elsewhere";
        }
        row(list, "程序员").performClick();
        app.run(300);
        AppDriver.tap(jobs, R.id.preservation);
        // Waiting for either a toast or a change of screen lets a wrong success reach the asserts
        // below instead of running out the wait.
        app.until("the save's answer", () -> AppDriver.toast() != null || app.top() != jobs);
        // More time lets any later toast replace the first before it is read.
        app.run(300);
        assertFalse("a success shown", AppDriver.toasted(jobs.getString(R.string.save_success)));
        assertEquals("登录已失效，请重新登录", AppDriver.toast());
        assertEquals(jobs, app.top());
        // The occupation stays at the seeded 学生.
        assertEquals("学生", user("小鹿").occupation);
    }

    /** Earlier, this user gave that one gifts worth so much. */
    private static void gave(String from, String to, long coins) {
        synchronized (store()) {
            Store.GiftLog log = new Store.GiftLog();
            log.from = user(from).id;
            log.to = user(to).id;
            // The gift and count are fixed; only the coin value differs between logs, and the
            // rankings sort on it.
            log.giftId = 2;
            log.count = 1;
            log.coin = coins;
            store().giftLogs.add(log);
        }
    }

    @Test
    public void aUsersContributionRankingListsHerGiversByValue() {
        gave("北辰", "小鹿", 10);
        // 阿杰's 520 against 北辰's 10 must put 阿杰 first.
        gave("阿杰", "小鹿", 520);
        // This phone logs in as 晚风, so she views 小鹿's ranking as another user.
        UserHomePagerActivity page = openProfile(loggedIn("13800000003"), "小鹿");
        View screen = page.getWindow().getDecorView();
        app.until("her info", () -> shows(screen, "唱歌给你听"));
        AppDriver.tap(page, R.id.rl_rank);
        com.daldenor.voice.ui.CuckooVoiceRankActivity rank = app.until(com.daldenor.voice.ui.CuckooVoiceRankActivity.class);
        View list = rank.getWindow().getDecorView();
        // The ranking screen's header shows whose ranking it is.
        assertEquals("小鹿", ((TextView) rank.findViewById(R.id.tv_name)).getText().toString());
        app.until("the givers", () -> shows(list, "阿杰") && shows(list, "北辰"));
        View first = row(list, "阿杰");
        View second = row(list, "北辰");
        // A smaller top means higher on the list: the larger giver comes first.
        assertTrue(first.getTop() < second.getTop());
        assertTrue(AppDriver.texts(first).contains("520"));
        assertFalse(shows(list, "晚风")); // gave nothing
    }

    @Test
    public void theAppRankingsShowTheTopGiversAndReceiversAndTheirRules() {
        gave("阿杰", "晚风", 520);
        // Givers are 阿杰 and 北辰; receivers are 晚风 and 小鹿; so each tab has one name the other must
        // lack.
        gave("北辰", "小鹿", 10);
        MainActivity main = loggedIn(ME); // opens on the room hall
        app.until("the hall", () -> main.findViewById(R.id.home_hall_week_rank_rl).isShown());
        AppDriver.tap(main, R.id.home_hall_week_rank_rl);
        com.daldenor.voice.ui.CuckooMainVoiceRankActivity ranks = app.until(com.daldenor.voice.ui.CuckooMainVoiceRankActivity.class);
        View screen = ranks.getWindow().getDecorView();
        app.until("today's givers", () -> shows(screen, "阿杰") && shows(screen, "北辰"));
        assertFalse(shows(screen, "晚风")); // she only received

        // The rank_meili tab lists receivers, where 阿杰 must not appear.
        tab(screen, ranks.getString(R.string.rank_meili));
        app.until("today's receivers", () -> shows(screen, "晚风") && shows(screen, "小鹿") && !shows(screen, "阿杰"));

        AppDriver.tap(ranks, R.id.right);
        // The rules dialog is recognised by one line of its text.
        app.until("the rules", () -> AppDriver.dialog() != null && shows(AppDriver.dialog().getWindow().getDecorView(), "日榜每天零点"));
    }

    /** My audio bank. (Mine's play-list row is not wired to a click in the app: its real starter is called.) */
    private com.daldenor.voice.ui.MyAudioPlayListActivity myAudios() {
        MainActivity main = loggedInThroughTheLoginScreen(ME);
        // The screen is opened through its own static start method with the main screen as
        // context.
        com.daldenor.voice.ui.MyAudioPlayListActivity.start(main);
        com.daldenor.voice.ui.MyAudioPlayListActivity bank = app.until(com.daldenor.voice.ui.MyAudioPlayListActivity.class);
        app.until("my audios", () -> shows(bank.getWindow().getDecorView(), "晚安曲"));
        return bank;
    }

    /** The device's media player can play what this address serves, this long. */
    private static void playable(String url, int millis) {
        String full = url.startsWith("http") ? url : System.getProperty("server_url", "http://127.0.0.1:" + BackendServer.portFromSetting()) + url;
        // Robolectric's media player plays only data sources registered with media info; here the
        // length is given and the preparation delay is 0.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(full),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    private static Store.Audio audio(String title) {
        // A linear search by title; null when no audio has it, which the delete check relies on.
        for (Store.Audio a : store().audios.values()) {
            if (a.title.equals(title)) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void myAudiosAreTakenOffTheShelfPlayedAndDeleted() {
        com.daldenor.voice.ui.MyAudioPlayListActivity bank = myAudios();
        View screen = bank.getWindow().getDecorView();
        Store.Audio song = audio("晚安曲");
        assertTrue(AppDriver.texts(row(screen, "晚安曲")).contains(bank.getString(R.string.audio_status_on)));
        assertFalse(shows(screen, "电台开场白")); // someone else's

        AppDriver.tap(row(screen, "晚安曲"), R.id.item_iv_more);
        tapText(AppDriver.dialog().getWindow().getDecorView(), bank.getString(R.string.of_shelf));
        // Status 0 is the off-shelf state in the store.
        app.until("taken off the shelf", () -> song.status == 0);
        app.until("the new state", () -> AppDriver.texts(row(screen, "晚安曲")).contains(bank.getString(R.string.audio_status_off)));

        // The song is registered with the fake player before play is tapped.
        playable(song.url, 30_000);
        AppDriver.tap(row(screen, "晚安曲"), R.id.img_play);
        app.until("playing", () -> com.ixnenor.common.voice.AudioPlayer.getInstance().isPlaying());
        // The player holds the full address, so only its end is compared with the stored path.
        assertTrue(com.ixnenor.common.voice.AudioPlayer.getInstance().getPath().endsWith(song.url));

        AppDriver.tap(row(screen, "晚安曲"), R.id.item_iv_more);
        tapText(AppDriver.dialog().getWindow().getDecorView(), bank.getString(R.string.delete));
        app.until("deleted", () -> audio("晚安曲") == null && !shows(screen, "晚安曲"));
        // Deleting the playing song also stops the player.
        assertFalse(com.ixnenor.common.voice.AudioPlayer.getInstance().isPlaying());
    }

    @Test
    public void aUsersAudiosArePlayedAndLikedInThePlayer() {
        UserHomePagerActivity page = openProfile(loggedIn(ME), "晚风");
        app.until("her info", () -> shows(page.getWindow().getDecorView(), "夜听电台"));
        AppDriver.tap(page, R.id.rl_audio);
        com.daldenor.voice.ui.UserAudioPlayListActivity audios = app.until(com.daldenor.voice.ui.UserAudioPlayListActivity.class);
        View list = audios.getWindow().getDecorView();
        app.until("her audios", () -> shows(list, "电台开场白"));
        assertFalse(shows(list, "晚安曲")); // not hers
        Store.Audio intro = audio("电台开场白");
        com.ixnenor.common.voice.AudioPlayer player = com.ixnenor.common.voice.AudioPlayer.getInstance();

        playable(intro.url, 30_000);
        AppDriver.tap(row(list, "电台开场白"), R.id.img_play);
        app.until("playing", player::isPlaying);
        // The same play button pauses a playing track.
        AppDriver.tap(row(list, "电台开场白"), R.id.img_play);
        app.until("paused", player::isPause);

        AppDriver.tap(row(list, "电台开场白"), R.id.ll_info);
        com.daldenor.voice.ui.live.music.AudioPlayerActivity full = app.until(com.daldenor.voice.ui.live.music.AudioPlayerActivity.class);
        app.until("the track", () -> shows(full.getWindow().getDecorView(), "电台开场白"));
        assertTrue(player.isPlaying()); // opening the player resumes it
        AppDriver.tap(full, R.id.ll_like);
        // The like is stored as 小鹿's id in the audio's likes.
        app.until("the like", () -> intro.likes.contains(user("小鹿").id));
        app.until("the like count", () -> "1".equals(((TextView) full.findViewById(R.id.tv_like_num)).getText().toString()));
    }

    @Test
    public void whoVisitedMyPageIsListedAndOpensTheirPage() {
        openProfile(loggedIn("13800000003"), "小鹿"); // 晚风 looks at 小鹿's page
        // Every screen is closed and the app reset before the second user logs in.
        app.closeAll();
        AppDriver.freshInstall();

        MainActivity main = loggedIn(ME);
        mineTab(main);
        // Exactly one visit, 晚风's, is counted.
        assertEquals("1", ((TextView) main.findViewById(R.id.count_look_history)).getText().toString());
        AppDriver.tap(main, R.id.click_look_history);
        com.daldenor.voice.ui.UserLookHistoryActivity visitors = app.until(com.daldenor.voice.ui.UserLookHistoryActivity.class);
        View list = visitors.getWindow().getDecorView();
        app.until("my visitor", () -> shows(list, "晚风"));
        assertFalse(shows(list, "阿杰"));

        row(list, "晚风").performClick();
        UserHomePagerActivity page = app.until(UserHomePagerActivity.class);
        assertEquals(String.valueOf(user("晚风").id), page.getIntent().getStringExtra("str"));
    }

    @Test
    public void anEmptyOrRudeNicknameIsRefused() {
        com.daldenor.voice.ui.EditActivity edit = editMyProfile(loggedIn(ME));
        AppDriver.tap(edit, R.id.redact_name);
        com.daldenor.voice.ui.EditNickNameActivity name = app.until(com.daldenor.voice.ui.EditNickNameActivity.class);
        // Spaces only count as an empty nickname.
        AppDriver.type(name, R.id.ed_nick_name, "   ");
        AppDriver.tap(name, R.id.redact_savebtn);
        app.run(300);
        assertEquals(name.getString(R.string.please_input_nickname), AppDriver.toast());
        AppDriver.type(name, R.id.ed_nick_name, "小傻瓜"); // the config's dirty words
        AppDriver.tap(name, R.id.redact_savebtn);
        app.run(300);
        assertEquals(name.getString(R.string.announcement_sensitive_key), AppDriver.toast());
        // Both refusals keep the nickname screen on top and the stored name unchanged.
        assertEquals(name, app.top());
        assertEquals("小鹿", user("小鹿").nickname);
    }

    /** My page: no chat or play-with of my own; its share button publishes, when I am verified. */
    private UserHomePagerActivity myPage(String phone) {
        MainActivity main = loggedIn(phone);
        mineTab(main);
        AppDriver.tap(main, R.id.click_mine);
        UserHomePagerActivity page = app.until(UserHomePagerActivity.class);
        app.until("my page", () -> shows(page.getWindow().getDecorView(), "ID:" + SaveData.getInstance().getId()));
        // On one's own page the chat and play-with buttons are hidden.
        assertFalse(page.findViewById(R.id.ll_chat_with_ll).isShown());
        assertFalse(page.findViewById(R.id.ll_play_with_ll).isShown());
        // The share tap is left to the caller to check, since what it opens depends on
        // verification.
        AppDriver.tap(page, R.id.ll_share_with_ll);
        return page;
    }

    @Test
    public void fromMyPageAVerifiedUserPublishesAnUnverifiedOneIsSentToVerify() {
        myPage(ME);
        // A verified user gets the choice between a post and a video.
        app.until("the publish choice", () -> AppDriver.dialog() instanceof com.daldenor.voice.dialog.PushDynamicOrVideoDialog);
        AppDriver.tap(AppDriver.dialog(), R.id.push_dynamic_ll);
        app.until(com.daldenor.voice.ui.PushDynamicActivity.class);

        app.closeAll();
        // The app is reset before the unverified user logs in.
        AppDriver.freshInstall();
        UserHomePagerActivity page = myPage("13800000004"); // 北辰 is not verified
        app.until("the prompt", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(page.getString(R.string.please_realename_verfy)));
        // The prompt's to_verfy button leads to the verification screen.
        tapText(AppDriver.dialog().getWindow().getDecorView(), page.getString(R.string.to_verfy));
        app.until(com.daldenor.voice.ui.CertificationActivity.class);
    }
}
