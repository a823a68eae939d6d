/*
 * These Robolectric tests drive the app's post, video, reward and discovery screens end to end
 * against the in-process backend. Each test logs in through the base class, taps real views, then
 * polls with app.until until both the screen and the backend Store show the change. Several tests
 * read a Store record once before acting and then poll its fields, so they check the records the
 * backend keeps rather than fresh lookups. Private helpers hold the repeated navigation paths: the
 * dynamic feed, a post's details, the reward sheet, the vertical video player and the meet page.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.ui.AtAllFriendActivity;
import com.daldenor.voice.ui.DiscoverBossListActivity;
import com.daldenor.voice.ui.live.UserHomePagerActivity;
import com.daldenor.voice.ui.DynamicDetailActivity;
import com.daldenor.voice.ui.AtFriendActivity;
import com.daldenor.voice.ui.LoacationActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.PushDynamicActivity;
import com.daldenor.voice.ui.PushVideoNewActivity;
import com.daldenor.voice.ui.ReportUserActivity;
import com.daldenor.voice.ui.RewardRankActivity;
import com.daldenor.voice.ui.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Posts, videos and discovery. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest extends PostProfileJobsBase {

    /** The dynamic tab of the home page (it opens on the hottest posts). */
    private View dynamicTab(MainActivity main) {
        // The home tab has to be selected first, because the community ViewPager lives on it; page
        // 1 of that pager is the post feed.
        mainTab(main, 0);
        ViewPager community = main.findViewById(R.id.roll_view_viewpage);
        // Passing false switches pages without a smooth scroll, so the 300 ms run that follows
        // only has to let the feed page load its list.
        community.setCurrentItem(1, false);
        app.run(300);
        // The whole window is returned rather than the pager, so callers can also reach views
        // outside the page, such as the publish entry push_dynamic_ll.
        return main.getWindow().getDecorView();
    }

    @Test
    public void theFeedListsPostsAndLikesAndDeletesThem() {
        View root = dynamicTab(loggedIn(ME));
        // One of these posts belongs to another author and the other to the logged-in user, so the
        // test can compare the two rows.
        app.until("the posts", () -> shows(root, "晚风电台第 12 期：关于想念") && shows(root, "今晚八点歌房见～"));

        // The record is fetched once, before the tap, and the poll below reads its likes set after
        // the backend has handled the like.
        Store.Post radio = post("晚风电台第 12 期：关于想念");
        View row = row(root, "晚风电台第 12 期：关于想念");
        AppDriver.tap(row, R.id.item_iv_like_count);
        app.until("the like", () -> radio.likes.contains(user("小鹿").id));
        // The row is looked up again on each poll, so the count is read from whichever row shows
        // the post at that moment.
        app.until("the new like count", () -> "1".equals(((TextView) row(root, "晚风电台第 12 期：关于想念")
                .findViewById(R.id.item_tv_like_count)).getText().toString()));

        View mine = row(root, "今晚八点歌房见～");
        // The other author's row hides its delete control.
        assertFalse(row.findViewById(R.id.item_del).isShown()); // only one's own posts can be deleted
        AppDriver.tap(mine, R.id.item_del);
        AlertDialog confirm = (AlertDialog) AppDriver.dialog();
        // The positive button confirms the deletion, and the wait below checks both the Store and
        // the feed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.until("the post gone", () -> post("今晚八点歌房见～") == null && !shows(root, "今晚八点歌房见～"));
        // Only the deleted post leaves the feed; the other author's post stays.
        assertTrue(shows(root, "晚风电台第 12 期：关于想念"));
    }

    @Test
    public void aPostWithAPictureAMentionAndAPlaceIsPublished() throws Exception {
        View feed = dynamicTab(loggedIn(ME));
        // The publish entry opens a chooser dialog, and the view with the same id inside that
        // dialog picks a picture post.
        AppDriver.tap(feed, R.id.push_dynamic_ll);
        AppDriver.tap(AppDriver.dialog(), R.id.push_dynamic_ll);
        PushDynamicActivity editor = app.until(PushDynamicActivity.class);

        AppDriver.type(editor, R.id.et_input, "周末一起唱歌");
        RecyclerView grid = editor.findViewById(R.id.recycler);
        // With no picture chosen yet, child 0 of the grid is the add tile; tapping it opens the
        // PictureSelector gallery that pickMedia answers.
        grid.getChildAt(0).performClick(); // the add tile
        pickMedia("image/png", picture("stage.png"));
        // One step lets the editor handle the gallery result before the grid count is read.
        app.step();
        assertEquals(2, grid.getAdapter().getItemCount()); // the picture and the add tile

        AppDriver.tap(editor, R.id.tv_at);
        AtFriendActivity at = app.until(AtFriendActivity.class);
        // The mention screen offers a link to the full list of followed users.
        AppDriver.tap(at, R.id.click_other_for_friend);
        AtAllFriendActivity follows = app.until(AtAllFriendActivity.class);
        app.until("the people I follow", () -> shows(follows.getWindow().getDecorView(), "阿杰"));
        row(follows.getWindow().getDecorView(), "阿杰").performClick();
        // Picking a user closes two screens in turn: the follow list hands its result to the
        // mention screen, and that screen hands it on to the editor.
        assertEquals(editor, returnFrom(returnFrom(follows)));
        assertEquals("@阿杰", ((TextView) editor.findViewById(R.id.tv_at)).getText().toString());

        AppDriver.tap(editor, R.id.tv_location);
        LoacationActivity places = app.until(LoacationActivity.class);
        app.until("the places nearby", () -> shows(places.getWindow().getDecorView(), "故宫博物院"));
        row(places.getWindow().getDecorView(), "故宫博物院").performClick();
        assertEquals(editor, returnFrom(places));
        assertEquals("故宫博物院", ((TextView) editor.findViewById(R.id.tv_location)).getText().toString());

        // Publishing closes the editor, shows a toast, and adds the post to the feed that is still
        // open underneath without a manual refresh.
        AppDriver.tap(editor, R.id.push_dynamic_btn);
        app.until("the post published", () -> post("周末一起唱歌") != null);
        closed(editor);
        assertEquals("发布成功", AppDriver.toast());
        app.until("the post in the feed, no refresh", () -> shows(feed, "周末一起唱歌"));
        Store.Post p = post("周末一起唱歌");
        assertEquals(user("小鹿").id, p.uid);
        // The mentioned user's id is stored as a string, not a number.
        assertEquals(String.valueOf(user("阿杰").id), p.atUid);
        assertEquals("故宫博物院", p.city);
        assertEquals(1, p.imgs.size());
        // The picture URL holds its upload key after "/upload/"; a URL ending in "/upload/k.png"
        // gives "k.png", which must be a key of the Store's uploads.
        String key = p.imgs.get(0).substring(p.imgs.get(0).indexOf("/upload/") + "/upload/".length());
        assertTrue(p.imgs.get(0), store().uploads.containsKey(key));
    }


    @Test
    public void anEmptyPostIsNotSent() {
        View feed = dynamicTab(loggedIn(ME));
        AppDriver.tap(feed, R.id.push_dynamic_ll);
        AppDriver.tap(AppDriver.dialog(), R.id.push_dynamic_ll);
        PushDynamicActivity editor = app.until(PushDynamicActivity.class);
        // The count is taken first so the test can show that no post was added.
        int before = store().posts.size();
        AppDriver.tap(editor, R.id.push_dynamic_btn);
        // 500 ms gives any request that had been sent time to reach the Store before it is
        // counted.
        app.run(500);
        assertEquals(editor.getString(R.string.content_un_empty), AppDriver.toast());
        // The editor stays in front with its error toast.
        assertEquals(editor, app.top());
        assertEquals(before, store().posts.size());
    }

    /** From the dynamic tab: publish > video, allowed; the gallery opens on videos and this one is picked. */
    private PushVideoNewActivity pickVideoToPublish(java.io.File video) {
        View feed = dynamicTab(loggedIn(ME));
        AppDriver.tap(feed, R.id.push_dynamic_ll);
        // This time the chooser's video entry is picked, and the gallery it opens is answered at
        // once with the given clip.
        AppDriver.tap(AppDriver.dialog(), R.id.push_video_ll);
        pickMedia("video/mp4", video);
        // The video editor is only awaited after the gallery has returned its selection.
        PushVideoNewActivity editor = app.until(PushVideoNewActivity.class);
        app.run(1000); // the user looks at the chosen video (the upload settings arrive meanwhile)
        return editor;
    }

    @Test
    public void aShortVideoIsUploadedWithItsCoverAndTitle() throws Exception {
        // A 20 000 ms clip is under the 60 s limit that the next test checks.
        PushVideoNewActivity editor = pickVideoToPublish(clip("song.mp4", 20_000));
        int before = store().videos.size();
        AppDriver.type(editor, R.id.et_input, "今晚的练习");
        AppDriver.tap(editor, R.id.tv_push);
        closed(editor);
        assertEquals(editor.getString(R.string.upload_success), AppDriver.toast());
        assertEquals(before + 1, store().videos.size());
        // The loop leaves v at the last video in the map's iteration order, and the test takes
        // that one to be the new upload.
        Store.Video v = null;
        for (Store.Video each : store().videos.values()) {
            v = each;
        }
        assertEquals("今晚的练习", v.title);
        assertEquals(user("小鹿").id, v.uid);
        // 8 is the length of "/upload/", so the rest of the URL is the upload key; the file name
        // of the picked clip is kept at its end.
        assertTrue(v.url, v.url.endsWith("song.mp4") && store().uploads.containsKey(v.url.substring(v.url.indexOf("/upload/") + 8)));
        // The cover was uploaded as well; clip registered a frame at its midpoint, which is 10 000
        // 000 µs for this 20 000 ms clip.
        assertTrue(v.cover, store().uploads.containsKey(v.cover.substring(v.cover.indexOf("/upload/") + 8)));
    }

    @Test
    public void aVideoNeedsATitleAndMayNotBeLongerThanTheLimit() throws Exception {
        // 61 000 ms is one second over the limit.
        PushVideoNewActivity editor = pickVideoToPublish(clip("long.mp4", 61_000)); // the limit is 60 s
        int before = store().videos.size();
        // Without a title, the title check fails first, before any length check.
        AppDriver.tap(editor, R.id.tv_push);
        app.run(300);
        assertEquals(editor.getString(R.string.please_full_video_title), AppDriver.toast());
        AppDriver.type(editor, R.id.et_input, "太长了");
        AppDriver.tap(editor, R.id.tv_push);
        app.run(1000);
        // Once the title is filled in, the length check fails, with the limit shown between the
        // two strings as "60".
        assertEquals(editor.getString(R.string.max_video_length) + "60" + editor.getString(R.string.second), AppDriver.toast());
        assertEquals(editor, app.top());
        assertEquals(before, store().videos.size());
    }

    /** From the feed, the post showing this text is opened. */
    private DynamicDetailActivity openPost(String content) {
        View feed = dynamicTab(loggedIn(ME));
        app.until("the post", () -> shows(feed, content));
        // The post's row is clicked as a whole, which opens its detail screen.
        row(feed, content).performClick();
        DynamicDetailActivity detail = app.until(DynamicDetailActivity.class);
        // The feed text is shown before the details are loaded, so the wait is repeated on the
        // detail screen.
        app.until("the post's details", () -> shows(detail.getWindow().getDecorView(), content));
        return detail;
    }

    /**
     * This is a linear search by body that returns the first match, or null when there is none;
     * tests also use the null to check that a comment was deleted.
     */
    private static Store.Comment comment(String body) {
        for (Store.Comment c : store().comments.values()) {
            if (c.body.equals(body)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void aPostIsCommentedRepliedToAndLiked() {
        DynamicDetailActivity detail = openPost("晚风电台第 12 期：关于想念");
        View screen = detail.getWindow().getDecorView();
        Store.Post radio = post("晚风电台第 12 期：关于想念");
        // texts holds whole texts, so this checks that the author's nickname appears as a text of
        // its own.
        assertTrue(AppDriver.texts(screen).contains("晚风"));

        // send fills the field and fires the keyboard's send action, which is how the detail
        // screen submits a comment.
        send(detail, R.id.et_input, "每期都听");
        app.until("the comment listed", () -> shows(screen, "每期都听"));
        assertEquals("评论成功", AppDriver.toast());
        Store.Comment mine = comment("每期都听");
        assertTrue(radio.comments.contains(mine.id));
        // The comment counter reads the comment label followed by " 1" after the first comment.
        assertTrue(shows(screen, detail.getString(R.string.comment) + " 1"));

        row(screen, "每期都听").performClick(); // a tap on a comment answers it
        // After the tap on the comment row, the same field sends a reply to that comment rather
        // than a new comment.
        send(detail, R.id.et_input, "谢谢支持");
        app.until("the reply listed", () -> shows(screen, "谢谢支持"));
        assertEquals("回复成功", AppDriver.toast());
        // The reply records its parent comment's id, and the parent lists the reply among its own.
        assertEquals(mine.id, comment("谢谢支持").replyTo);
        assertTrue(mine.replies.contains(comment("谢谢支持").id));

        AppDriver.tap(detail, R.id.reward_islike_iv);
        app.until("the like", () -> radio.likes.contains(user("小鹿").id));
        // The likers label is tapped while it still reads zero; the wait below expects it to read
        // one and to list the liker.
        tapText(screen, detail.getString(R.string.do_goods) + " 0");
        app.until("the likers", () -> shows(screen, detail.getString(R.string.do_goods) + " 1") && shows(screen, "小鹿"));
    }

    @Test
    public void myOwnCommentCanBeDeletedOthersOnlyReported() {
        DynamicDetailActivity detail = openPost("晚风电台第 12 期：关于想念");
        View screen = detail.getWindow().getDecorView();
        send(detail, R.id.et_input, "写错了");
        app.until("the comment listed", () -> shows(screen, "写错了"));

        // A long click on a comment opens its menu; for one's own comment, that menu offers delete
        // but not report.
        row(screen, "写错了").performLongClick();
        Dialog menu = AppDriver.dialog();
        assertFalse(AppDriver.texts(menu).contains(detail.getString(R.string.report)));
        tapText(menu.getWindow().getDecorView(), detail.getString(R.string.delete));
        app.until("the comment gone", () -> comment("写错了") == null && !shows(screen, "写错了"));
        // The post's comment list is empty, because the deleted comment was its only one.
        assertTrue(post("晚风电台第 12 期：关于想念").comments.isEmpty());
    }

    @Test
    public void aPostsAuthorIsReportedFromItsDetails() {
        DynamicDetailActivity detail = openPost("晚风电台第 12 期：关于想念");
        // The more button opens the share sheet, whose report entry opens the report form.
        AppDriver.tap(detail, R.id.spot_iv);
        AppDriver.tap(AppDriver.dialog(), R.id.share_report_tv);
        ReportUserActivity report = app.until(ReportUserActivity.class);
        app.until("the reasons", () -> shows(report.getWindow().getDecorView(), "广告骚扰"));
        row(report.getWindow().getDecorView(), "广告骚扰").performClick();
        AppDriver.tap(report, R.id.submit_report_info_tv);
        // Any stored report ends the wait; the check below reads the only one expected.
        app.until("the report stored", () -> !store().reports.isEmpty());
        // The report is a JSON object whose to_user_id must be the post's author, not the
        // reporter.
        assertEquals(user("晚风").id, store().reports.get(0).getIntValue("to_user_id"));
    }

    /** From the feed, the reward button of the post showing this text: its details open with the gift sheet. */
    private Dialog rewardPost(String phone, String content) {
        View feed = dynamicTab(loggedIn(phone));
        app.until("the post", () -> shows(feed, content));
        // The reward button of a feed row opens the post's details, which then show the gift sheet
        // by themselves.
        AppDriver.tap(row(feed, content), R.id.ll_reply);
        app.until(DynamicDetailActivity.class);
        // tv_send tells the gift sheet apart from any other dialog, and the wait also lasts until
        // the gift list is loaded.
        app.until("the gift sheet", () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.tv_send) != null
                && shows(AppDriver.dialog().getWindow().getDecorView(), "玫瑰"));
        return AppDriver.dialog();
    }

    @Test
    public void aGiftRewardsThePost() {
        Store.User me = user("小鹿");
        long coins = me.coin;
        Dialog sheet = rewardPost(ME, "晚风电台第 12 期：关于想念");
        View panel = sheet.getWindow().getDecorView();
        // The sheet shows the user's coin balance from before the gift.
        app.until("the balance", () -> String.valueOf(coins).equals(((TextView) panel.findViewById(R.id.tv_diamonds)).getText().toString()));

        row(panel, "玫瑰").performClick();
        AppDriver.tap(panel, R.id.tv_send);
        Store.Post radio = post("晚风电台第 12 期：关于想念");
        app.until("the reward", () -> radio.gifts.containsKey(me.id));
        app.until("the toast", () -> "赠送成功".equals(AppDriver.toast()));
        assertEquals(10L, (long) radio.gifts.get(me.id)); // one rose
        assertEquals(coins - 10, me.coin); // charged once

        // the post's reward ranking (legacy RewardRankActivity, zone_id = the post): its givers, biggest first
        radio.gifts.put(user("北辰").id, 520L); // an earlier reward
        // The activity is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK; the post id is passed as a string extra.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(),
                RewardRankActivity.class).putExtra("id", radio.id + "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        View rank = app.until(RewardRankActivity.class).findViewById(R.id.reward_rank_rv);
        app.until("the post's givers", () -> AppDriver.texts(rank).containsAll(java.util.List.of("北辰", "小鹿")));
        // 520 comes before 10, so the other user's name must come first.
        assertTrue(AppDriver.texts(rank).indexOf("北辰") < AppDriver.texts(rank).indexOf("小鹿"));
    }

    @Test
    public void aRewardThatCostsMoreThanTheBalanceAsksToRecharge() {
        // The 520-coin gift below costs more than this user's 300 coins.
        Store.User me = user("北辰"); // 300 coins
        long coins = me.coin;
        Dialog sheet = rewardPost("13800000004", "晚风电台第 12 期：关于想念");
        View panel = sheet.getWindow().getDecorView();
        row(panel, "城堡").performClick(); // 520
        AppDriver.tap(panel, R.id.tv_send);
        // The wait lasts until a dialog other than the gift sheet is in front.
        app.until("the recharge prompt", () -> AppDriver.dialog() != sheet && AppDriver.dialog() != null);
        assertTrue(AppDriver.texts(AppDriver.dialog()).contains(app.top().getString(R.string.money_insufficient)));
        // The user's coins and the post's gifts are unchanged.
        assertEquals(coins, me.coin);
        assertTrue(post("晚风电台第 12 期：关于想念").gifts.isEmpty());
    }

    @Test
    public void myOwnPostCannotBeRewarded() {
        View feed = dynamicTab(loggedIn(ME));
        app.until("the post", () -> shows(feed, "今晚八点歌房见～"));
        // On one's own post, the reward button gives a refusal toast instead of the gift sheet.
        AppDriver.tap(row(feed, "今晚八点歌房见～"), R.id.ll_reply);
        DynamicDetailActivity detail = app.until(DynamicDetailActivity.class);
        app.until("the refusal", () -> detail.getString(R.string.cant_reward_self).equals(AppDriver.toast()));
        // Either no dialog is open, or the open dialog is not a gift sheet.
        assertTrue(AppDriver.dialog() == null || AppDriver.dialog().findViewById(R.id.tv_send) == null);
    }

    /**
     * This works like comment(): the first video with this exact title, or null when there is
     * none.
     */
    private static Store.Video video(String title) {
        for (Store.Video v : store().videos.values()) {
            if (v.title.equals(title)) {
                return v;
            }
        }
        return null;
    }

    /** Home > video tab > the video with this title: the vertical player opens on it. */
    private VideoListActivity watch(String title) {
        MainActivity main = loggedIn(ME);
        mainTab(main, 0);
        ((ViewPager) main.findViewById(R.id.roll_view_viewpage)).setCurrentItem(2, false);
        View grid = main.getWindow().getDecorView();
        app.until("the videos", () -> shows(grid, title));
        row(grid, title).performClick();
        VideoListActivity player = app.until(VideoListActivity.class);
        app.until("the video playing", () -> shows(player.getWindow().getDecorView(), title));
        return player;
    }

    /** The page of the vertical player showing this video. */
    private static View page(VideoListActivity player, String title) {
        // The vertical pager keeps neighbouring pages as children, so only a child with a visible
        // rectangle that shows the title is taken.
        ViewGroup pager = player.findViewById(R.id.vvp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getGlobalVisibleRect(new Rect()) && shows(page, title)) {
                return page;
            }
        }
        // If no child qualifies, the helper fails the test here instead of returning null.
        throw new AssertionError("no page shows " + title);
    }

    @Test
    public void aVideoOfTheFeedIsWatchedLikedAndItsAuthorFollowed() {
        VideoListActivity player = watch("电台花絮");
        View page = page(player, "电台花絮");
        // The page shows the author's nickname after "@".
        assertTrue(shows(page, "@晚风"));
        Store.Video v = video("电台花絮");
        Store.User me = user("小鹿");

        AppDriver.tap(page, R.id.love_player_img);
        app.until("the like", () -> v.likes.contains(me.id));
        app.until("the like count", () -> "1".equals(((TextView) page.findViewById(R.id.love_player_number)).getText().toString()));

        // After the follow, the follow button is hidden, since the author is now followed.
        AppDriver.tap(page, R.id.this_player_loveme);
        app.until("the follow", () -> me.follows.contains(user("晚风").id));
        app.until("the follow button gone", () -> !page.findViewById(R.id.this_player_loveme).isShown());
    }

    @Test
    public void myOwnVideoIsDeletedFromItsShareSheet() {
        VideoListActivity player = watch("随手唱一段");
        AppDriver.tap(page(player, "随手唱一段"), R.id.video_play_more_iv);
        Dialog sheet = AppDriver.dialog();
        // On one's own video, the share sheet hides report and offers delete.
        assertFalse(sheet.findViewById(R.id.share_report_tv).isShown());
        AppDriver.tap(sheet, R.id.share_delete_video_tv);
        app.until("the video deleted", () -> video("随手唱一段") == null);
        // Deleting the video also closes the player.
        closed(player);
    }

    @Test
    public void aGiftRewardsAVideo() {
        VideoListActivity player = watch("电台花絮");
        Store.Video v = video("电台花絮");
        Store.User me = user("小鹿");
        long coins = me.coin;
        AppDriver.tap(page(player, "电台花絮"), R.id.iv_gift);
        app.until("the gift sheet", () -> AppDriver.dialog() != null && shows(AppDriver.dialog().getWindow().getDecorView(), "麦克风"));
        View panel = AppDriver.dialog().getWindow().getDecorView();
        row(panel, "麦克风").performClick();
        AppDriver.tap(panel, R.id.tv_send);
        // The 66-coin gift is added to the video's coin total, and the same amount is taken from
        // the giver's coins.
        app.until("the reward", () -> v.coin == 66);
        assertEquals(coins - 66, me.coin);
        // The author's earnings are checked as an exact total after the gift.
        assertEquals(12066, user("晚风").earnings); // the author earns the gift
    }

    /** The home tab's meet page (the page the home tab opens on). */
    private View meetPage(MainActivity main) {
        mainTab(main, 0);
        // The pager is returned; its first page, the meet page, holds the people list vp.
        return main.findViewById(R.id.roll_view_viewpage);
    }

    @Test
    public void theMeetPageListsPeopleAndOpensTheirPages() {
        MainActivity main = loggedIn(ME);
        View people = meetPage(main).findViewById(R.id.vp); // the hottest people first
        app.until("the people", () -> shows(people, "阿杰") && shows(people, "晚风"));
        assertFalse(shows(people, "小鹿")); // not oneself
        View row = row(people, "晚风");
        // Each person's row also shows their city.
        assertTrue(AppDriver.texts(row).contains("成都市"));

        row.performClick();
        UserHomePagerActivity page = app.until(UserHomePagerActivity.class);
        // The profile screen receives the user's id as a string in the "str" extra.
        assertEquals(String.valueOf(user("晚风").id), page.getIntent().getStringExtra("str"));
        app.until("her page", () -> shows(page.getWindow().getDecorView(), "晚风"));
    }

    @Test
    public void aBossSeekerFindsTheBigSpendersAndOpensAChat() {
        Store.User bigSpender = user("阿杰");
        // The log is added while holding the Store's monitor, so the change doesn't interleave
        // with other code that synchronizes on the same object.
        synchronized (store()) {
            Store.GiftLog log = new Store.GiftLog();
            log.from = bigSpender.id;
            log.to = user("小鹿").id;
            log.giftId = 4;
            log.count = 1;
            // A 520-coin gift makes this user a spender, and that is what puts them on the boss
            // list.
            log.coin = 520;
            store().giftLogs.add(log);
        }
        MainActivity main = loggedIn(ME); // a talker: she may look for bosses
        View meet = meetPage(main);
        // The boss entry appears only once the logged-in user's role is known, so the test waits
        // for it.
        app.until("the boss entry", () -> main.findViewById(R.id.view_boss).isShown());
        AppDriver.tap(main, R.id.view_boss);
        DiscoverBossListActivity bosses = app.until(DiscoverBossListActivity.class);
        View list = bosses.getWindow().getDecorView();
        app.until("the bosses", () -> shows(list, "阿杰"));
        assertFalse(shows(list, "晚风")); // never spent anything

        // The chat button of the row opens a chat with someone not followed; its chatInfo extra
        // names the other user.
        AppDriver.tap(row(list, "阿杰"), R.id.item_view_chat);
        com.daldenor.voice.ui.live.UnFollowUserChatActivity chat = app.until(com.daldenor.voice.ui.live.UnFollowUserChatActivity.class);
        com.ixnenor.common.bean.PrivateChatUserInfo with = (com.ixnenor.common.bean.PrivateChatUserInfo) chat.getIntent().getSerializableExtra("chatInfo");
        assertEquals(String.valueOf(bigSpender.id), with.getId());
    }

    @Test
    public void theBossEntryIsHiddenFromOthers() {
        MainActivity main = loggedIn("13800000002"); // 阿杰: neither talker nor anchor
        View meet = meetPage(main);
        app.until("the people", () -> shows(meet, "小鹿"));
        // The extra 500 ms lets any late change to the boss entry's visibility happen before the
        // assertion.
        app.run(500);
        assertFalse(main.findViewById(R.id.view_boss).isShown());
    }
}
