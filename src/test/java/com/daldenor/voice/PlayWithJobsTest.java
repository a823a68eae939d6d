/*
 * Robolectric tests drive the play-with screens end to end against the in-process backend store,
 * then check both what the screens show and the records the store holds. Static helpers read or
 * plant store records: skill finds a seed skill by player and game, orders snapshots every order,
 * and order plants a paid order and debits its buyer. Each test logs in a seed user through the
 * base class, opens a screen, taps through it with the app driver and waits with app.until for
 * asynchronous loads. Order tests follow the status numbers the assertions prove: 2 after paying,
 * 3 after accepting, 4 after serving, 5 after confirming, 6 after reviewing, and 7 after refusing.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.peiwan.activity.AccompanyGameInfoActivity;
import com.daldenor.voice.peiwan.activity.AccompanySkillDetailActivity;
import com.daldenor.voice.peiwan.activity.AvatarCertificationActivity;
import com.daldenor.voice.peiwan.activity.GameAccompanyActivity;
import com.daldenor.voice.peiwan.activity.MoreGamesActivity;
import com.daldenor.voice.peiwan.activity.PublishInformationActivity;
import com.daldenor.voice.peiwan.activity.SkillCertificationActivity;
import com.daldenor.voice.peiwan.activity.AccompanyUserActivity;
import com.daldenor.voice.peiwan.activity.ConfimOrderActivity;
import com.daldenor.voice.peiwan.activity.PublishOrderSuccessActivity;
import com.daldenor.voice.peiwan.dialog.AccompanyPayDialog;
import com.daldenor.voice.ui.EvaluateDetailsActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.MyOrderActivity;
import com.daldenor.voice.ui.OrderDetailsActivity;
import com.daldenor.voice.ui.ReceivingCenterActivity;
import com.daldenor.voice.ui.ToEvaluateActivity;
import com.daldenor.voice.ui.live.UserHomePagerActivity;
import com.daldenor.voice.widget.Star;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Play-with: browsing players, skill detail, ordering, orders, reviews, order centre, skills. */
@RunWith(RobolectricTestRunner.class)
public class PlayWithJobsTest extends WalletCertPlayJobsBase {

    /** The seed's skill of this player for this game. */
    private static Store.Skill skill(int uid, int gameId) {
        // Scans every stored skill in turn; the first match of both uid and game wins, in the
        // map's iteration order.
        for (Store.Skill s : BackendServer.store().skills.values()) {
            if (s.uid == uid && s.gameId == gameId) {
                return s;
            }
        }
        // Throwing here makes a missing seed skill fail the test at the lookup, not later as a
        // null.
        throw new AssertionError("no skill " + uid + "/" + gameId);
    }

    private static List<Store.PlayOrder> orders() {
        // Puts the current values into a new list so a test can check its size and index it with
        // get(0); the order objects themselves are the store's own.
        return new ArrayList<>(BackendServer.store().playOrders.values());
    }

    /** An order the server holds in this state (a paid order of buyer for the skill). */
    private static Store.PlayOrder order(Store.User buyer, Store.Skill skill, int status) {
        Store.PlayOrder o = new Store.PlayOrder();
        // The id is 9000 plus the current order count, so the first planted order gets 9000 and a
        // second one 9001.
        o.id = 9000 + BackendServer.store().playOrders.size();
        o.uid = buyer.id;
        o.touid = skill.uid;
        o.skillId = skill.id;
        o.num = 1;
        // The skill's price string must parse as a whole number; with a price of "20" and num 1,
        // both coin and total become 20.
        o.coin = Long.parseLong(skill.price);
        o.total = o.coin;
        // The review test expects the details screen to show this same time with seconds appended.
        o.time = "2030-01-01 20:00";
        o.status = status;
        // Adding the order and debiting the buyer under the store's monitor makes them one step
        // for any code that synchronizes on the same store.
        synchronized (BackendServer.store()) {
            BackendServer.store().playOrders.put(o.id, o);
            // Debits the buyer as if they had paid, so the refusal test can see the money come
            // back: 800 − 20 = 780 here, then 800 again after the refund.
            buyer.coin -= o.total;
        }
        return o;
    }

    private AccompanySkillDetailActivity skillDetail(Store.Skill skill) {
        // The page takes the skill id as a string extra named rid, the same extra the list test
        // reads from the page that a card opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccompanySkillDetailActivity.class)
                .putExtra("rid", skill.id + "");
        return open(intent, AccompanySkillDetailActivity.class);
    }

    /**
     * The play-with tab lists the games and the followed players' offers; a game's player list shows its
     * players, narrowed by the filter's feature; a card opens that player's skill.
     */
    @Test
    public void aGamesPlayerListOpensThePlayersSkill() {
        // login returns the user record; adding player 1002 to its follows before the main screen
        // loads is what puts that player's offer on the follow page.
        login("13800000003").follows.add(1002); // 晚风 follows 阿杰
        MainActivity main = open(MainActivity.class);
        tapText(main.findViewById(R.id.tab), main.getString(R.string.main_tab_accompany));
        waitText(main.findViewById(R.id.accompany_games_rv), "王者荣耀");
        tapText(main.findViewById(R.id.accompany_tab), main.getString(R.string.accompany_tab_follow));
        // The follow page is the pager adapter's item 1; its list is read straight from that
        // fragment's view.
        androidx.viewpager.widget.ViewPager pages = main.findViewById(R.id.accompany_vp);
        View followed = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView()
                .findViewById(R.id.rv_content_list);
        app.until("the followed players' offers", () -> AppDriver.texts(followed).contains("阿杰"));
        // Player 1004 is not followed, so its offer must stay off the follow page even after
        // 1002's shows.
        assertFalse(AppDriver.texts(followed).contains("北辰"));
        tapText(main.findViewById(R.id.accompany_games_rv), "王者荣耀");
        // Waiting on a class returns the activity once it is on top, here the game's player list.
        AccompanyUserActivity list = app.until(AccompanyUserActivity.class);
        waitText(list, "阿杰");
        assertTrue(AppDriver.texts(list).contains("王者荣耀"));
        androidx.recyclerview.widget.RecyclerView cards = list.findViewById(R.id.accompany_list_rv);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().size()); // 小鹿's skill is another game's

        // the filter's feature 中单: only 北辰's offer holds it (seed); the screen loads the game's options first
        app.until("the game's filter options", () -> org.robolectric.util.ReflectionHelpers.getField(list, "featuresList") != null);
        tap(list, R.id.game_accompany_filter_ll);
        // The filter is a popup window, and Robolectric's shadow application exposes the content
        // view of the latest one shown.
        View filter = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitText(filter, "中单");
        tapText(filter, "中单");
        // Confirming the filter reloads the list; the wait ends when player 1002's card is gone.
        AppDriver.tap(filter, R.id.filter_look_tv);
        app.until("only 北辰's offer", () -> !AppDriver.texts(cards).contains("阿杰"));
        scrollAndTap(cards, View.NO_ID, "北辰");
        AccompanySkillDetailActivity detail = app.until(AccompanySkillDetailActivity.class);
        // The card opens the detail page with player 1004's game-1 skill id as its rid extra.
        assertEquals(skill(1004, 1).id + "", detail.getIntent().getStringExtra("rid"));
    }

    /** The players of the screen's list, in its order. */
    private static List<String> players(android.app.Activity screen) {
        // Reads the adapter's data, not the views, so the names follow the list's data order,
        // including rows that are off screen.
        List<String> names = new ArrayList<>();
        androidx.recyclerview.widget.RecyclerView cards = screen.findViewById(R.id.accompany_list_rv);
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards.getAdapter()).getData()) {
            // Each row must be a HomeTypeListBean.DataBean, or the cast throws.
            names.add(((com.daldenor.voice.peiwan.adaper.HomeTypeListBean.DataBean) row).getUser_nickname());
        }
        return names;
    }

    /** A sort entry orders a game's players as its label says; the city filter keeps one's city (北京市, the location's). */
    @Test
    public void aSortChoiceOrdersTheGamesPlayersAndTheCityFilterKeepsOnesCity() {
        login("13800000003");
        // The location permissions are granted before the list opens, so the city filter can turn
        // on from the device location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = open(MainActivity.class);
        tapText(main.findViewById(R.id.tab), main.getString(R.string.main_tab_accompany));
        waitText(main.findViewById(R.id.accompany_games_rv), "王者荣耀");
        tapText(main.findViewById(R.id.accompany_games_rv), "王者荣耀");
        AccompanyUserActivity list = app.until(AccompanyUserActivity.class);
        // The stored order lists player 1002 (price 20) above player 1004 (price 15).
        app.until("阿杰 (20) above 北辰 (15), as stored", () -> players(list).equals(java.util.Arrays.asList("阿杰", "北辰")));
        tap(list, R.id.game_first_sel_ll);
        // Picks the price-first entry from the sort popup; the cheaper offer, 15, then comes
        // first.
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                list.getString(R.string.filter_show_price_first));
        app.until("by price: 北辰 above 阿杰", () -> players(list).equals(java.util.Arrays.asList("北辰", "阿杰")));

        app.until("the game's filter options", () -> org.robolectric.util.ReflectionHelpers.getField(list, "featuresList") != null);
        tap(list, R.id.game_accompany_filter_ll);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        androidx.recyclerview.widget.RecyclerView options = filter.findViewById(R.id.publish_information_rv);
        options.scrollToPosition(options.getAdapter().getItemCount() - 1); // down to the prices and the city
        // One step lets the RecyclerView lay out the scrolled rows, so the city toggle exists
        // before it is tapped.
        app.step();
        AppDriver.tap(filter, R.id.publish_information_location_title_tv); // the city: on
        AppDriver.tap(filter, R.id.filter_look_tv);
        // Only player 1004's offer has the location's city, so it alone remains.
        app.until("only the player of 北京市", () -> players(list).equals(java.util.Arrays.asList("北辰")));
    }

    /** The legacy player list of 王者荣耀 (GameAccompanyActivity), opened with its starter's Intent. */
    private GameAccompanyActivity gamesPlayers() {
        // Builds the same game extra that the screen's starter passes; only the id and name are
        // set.
        com.daldenor.voice.peiwan.json.GameBeanX game = new com.daldenor.voice.peiwan.json.GameBeanX();
        game.setId(1);
        game.setName("王者荣耀");
        return open(new Intent(RuntimeEnvironment.getApplication(), GameAccompanyActivity.class)
                .putExtra("game", game), GameAccompanyActivity.class);
    }

    /** Legacy GameAccompanyActivity: "Experts first" puts the highest game level first (北辰's 王者). */
    @Test
    public void theGameListsExpertsFirstPutsTheHighestLevelFirst() {
        login("13800000003");
        GameAccompanyActivity list = gamesPlayers();
        app.until("the stored order", () -> players(list).equals(java.util.Arrays.asList("阿杰", "北辰")));
        // Opens the sort popup, from which the experts-first entry is picked.
        tap(list, R.id.game_accompany_only_tv);
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                list.getString(R.string.filter_show_god_first));
        app.until("experts first: 北辰 above 阿杰", () -> players(list).equals(java.util.Arrays.asList("北辰", "阿杰")));
    }

    /** Legacy GameAccompanyActivity: the filter drawer's price tier leaves the offers of that price. */
    @Test
    public void theGameListsPriceTierFilterLeavesTheOffersOfThatPrice() {
        login("13800000003");
        GameAccompanyActivity list = gamesPlayers();
        waitText(list, "北辰");
        tap(list, R.id.game_accompany_filter_tv);
        androidx.drawerlayout.widget.DrawerLayout drawer = list.findViewById(R.id.drawer_layout);
        app.until("the drawer open", () -> { // the frames drawn slide it in
            // The drawer only settles as computeScroll advances its slide, so without this call
            // each check could still see it closed.
            drawer.computeScroll();
            return drawer.isDrawerOpen(android.view.Gravity.RIGHT);
        });
        scrollAndTap(list.findViewById(R.id.publish_information_rv), View.NO_ID, "20"); // 阿杰 asks 20, 北辰 15
        // Applying the tier reloads the list; player 1004 asks 15, so only player 1002's offer is
        // left.
        tap(list, R.id.filter_sure);
        app.until("only 阿杰's offer", () -> !AppDriver.texts(list).contains("北辰"));
        assertTrue(AppDriver.texts(list).contains("阿杰"));
    }

    /** The skill page shows the player, price and declaration; follow reaches the server. */
    @Test
    public void theSkillPageShowsTheOfferAndFollowsThePlayer() {
        Store.User me = login("13800000003");
        AccompanySkillDetailActivity detail = skillDetail(skill(1002, 1));
        waitText(detail, "阿杰");
        List<String> shown = AppDriver.texts(detail);
        assertTrue(shown.toString(), shown.contains("国服打野带飞"));
        assertTrue(shown.toString(), shown.contains("20钻石/局"));
        // The price appears on its own and inside the buy button, which is built from the
        // buy_order string followed by the price in brackets.
        assertTrue(shown.toString(), shown.contains(detail.getString(R.string.buy_order) + "(20钻石/局)"));

        // This header view is the follow control; the wait ends once the server has added player
        // 1002 to this user's follows.
        tap(detail, R.id.skill_detail_head_attribute_tv);
        app.until("the follow", () -> me.follows.contains(1002));
    }

    /** The order form takes a time and a quantity; paying from the balance places the order. */
    @Test
    public void anOrderWithTimeAndQuantityIsPaidFromTheBalance() {
        Store.User me = login("13800000003");
        ConfimOrderActivity form = orderForm();

        // Submitting before a time is chosen only toasts the select-time prompt, and no dialog
        // opens.
        tap(form, R.id.accompany_home_top_attribute_iv);
        assertEquals(form.getString(R.string.select_service_time), AppDriver.toast());
        String time = chooseTomorrow(form);
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} 10:00"));
        AppDriver.type(form, R.id.confim_order_bottom_buy_num_et, ""); // an emptied box counts from none
        // A minus tap on the emptied box goes no lower, so the two plus taps end at a quantity of
        // 2, which the stored order's num confirms.
        tap(form, R.id.confim_order_bottom_buy_num_left);
        tap(form, R.id.confim_order_bottom_buy_num_right);
        tap(form, R.id.confim_order_bottom_buy_num_right);

        tap(form, R.id.accompany_home_top_attribute_iv);
        // AppDriver.dialog gives the latest dialog shown; with enough balance, the pay dialog's
        // button places the order.
        Dialog pay = AppDriver.dialog();
        assertTrue(pay instanceof AccompanyPayDialog);
        tap(pay, R.id.pay_dialog_pay_tv);
        PublishOrderSuccessActivity done = app.until(PublishOrderSuccessActivity.class);
        assertEquals("下单成功", AppDriver.toast());
        assertTrue(AppDriver.texts(done).contains("阿杰"));
        // substring(5) drops the year and its dash, because the success screen shows the time
        // without the year.
        assertEquals(done.getString(R.string.service_time) + "：" + time.substring(5), text(done, R.id.publish_order_addtime_tv));
        assertEquals(1, orders().size());
        Store.PlayOrder order = orders().get(0);
        assertEquals(me.id, order.uid);
        assertEquals(1002, order.touid);
        assertEquals(2, order.num);
        // Two rounds at 20 each make 40, and the balance falls from 800 to 760.
        assertEquals(40, order.total);
        assertEquals(time, order.time);
        // A newly paid order is stored with status 2, the state that the order-centre tests plant.
        assertEquals(2, order.status);
        assertEquals(760, me.coin);

        // The success screen's order link opens the buyer's orders, where the new order shows the
        // tolerance state label.
        tap(done, R.id.publish_order_orderdetail_tv);
        MyOrderActivity mine = app.until(MyOrderActivity.class);
        waitText(mine, mine.getString(R.string.order_state_tolerance));
    }

    /** Opens the order form of 阿杰's skill. */
    private ConfimOrderActivity orderForm() {
        AccompanySkillDetailActivity detail = skillDetail(skill(1002, 1));
        waitText(detail, "阿杰");
        tap(detail, R.id.accompany_skill_detail_buy_tv);
        ConfimOrderActivity form = app.until(ConfimOrderActivity.class);
        // The form writes its price with a space before the unit, unlike the skill page.
        waitText(form, "20钻石/ 局");
        return form;
    }

    /** Picks tomorrow at the first open hour in the time picker; gives the time the form shows. */
    private String chooseTomorrow(ConfimOrderActivity form) {
        // The appointed-time row opens a picker dialog, whose three NumberPickers are found by
        // walking its views.
        tap(form, R.id.confim_order_bottom_appointed_time_rl);
        Dialog picker = AppDriver.dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectPickers(picker.getWindow().getDecorView(), wheels);
        assertEquals(3, wheels.size());
        // Sets the first wheel to 1 (tomorrow) and leaves the others at their defaults, which the
        // caller's check expects to give 10:00.
        wheels.get(0).setValue(1);
        tapText(picker.getWindow().getDecorView(), form.getString(R.string.dialog_confirm));
        // Returns the time as the form shows it, and the order test compares that with the stored
        // order's time.
        return text(form, R.id.confim_order_bottom_appointed_time_tv);
    }

    /** An order above the balance is not placed; the pay button leads to recharging. */
    @Test
    public void anOrderAboveTheBalanceLeadsToRecharging() {
        Store.User me = login("13800000003");
        ConfimOrderActivity form = orderForm();
        chooseTomorrow(form);
        // Fifty rounds at 20 cost 1000, above the 800 balance, so the pay dialog's button becomes
        // the recharge entry.
        AppDriver.type(form, R.id.confim_order_bottom_buy_num_et, "50");
        tap(form, R.id.accompany_home_top_attribute_iv);
        Dialog pay = AppDriver.dialog();
        assertEquals(form.getString(R.string.accompany_pay_recharge), text(pay, R.id.pay_dialog_pay_tv));
        tap(pay, R.id.pay_dialog_pay_tv);
        app.until(com.daldenor.voice.ui.RechargeActivity.class);
        // Following the recharge entry places no order and leaves the balance as it was.
        assertTrue(orders().isEmpty());
        assertEquals(800, me.coin);
    }

    private static String text(Dialog dialog, int id) {
        // The view must exist in the dialog and be a TextView; String.valueOf turns a null text
        // into "null".
        return String.valueOf(((android.widget.TextView) dialog.findViewById(id)).getText());
    }

    /**
     * A depth-first walk; when a NumberPicker is found, its own children are not searched.
     */
    private static void collectPickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectPickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A served order waits for the buyer; confirming it finishes the service and pays the player. */
    @Test
    public void theBuyerConfirmsAServedOrderAndThePlayerIsPaid() {
        Store.User me = login("13800000003");
        // Status 4 is a served order waiting for the buyer, as the wait_confim label shows.
        Store.PlayOrder order = order(me, skill(1002, 1), 4);
        // Takes the player's earnings before confirming, so the rise can be checked as a
        // difference.
        long earnings = user(1002).earnings;
        MyOrderActivity mine = open(MyOrderActivity.class);
        waitText(mine, mine.getString(R.string.order_state_wait_confim));
        assertTrue(AppDriver.texts(mine).contains("阿杰"));

        // Confirming goes through a YouXinStyleTextDialog; the order then moves to status 5 and
        // the player's earnings rise by the one-round price of 20.
        tap(mine, R.id.confirm);
        Dialog ask = AppDriver.dialog();
        assertTrue(ask instanceof YouXinStyleTextDialog);
        tap(ask, R.id.youxin_text_dialog_confirm_tv);
        waitText(mine, mine.getString(R.string.order_state_wait_comment));
        assertEquals(5, order.status);
        assertEquals(earnings + 20, user(1002).earnings);
    }

    /** A finished order is reviewed with a label, stars and text; the review detail shows it. */
    @Test
    public void aFinishedOrderIsReviewedAndTheReviewShows() {
        Store.User me = login("13800000003");
        // A status-5 order is finished and not yet reviewed; the details screen takes its id as a
        // string extra.
        Store.PlayOrder order = order(me, skill(1002, 1), 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", order.id + "");
        OrderDetailsActivity details = open(intent, OrderDetailsActivity.class);
        app.until("the review button", () -> details.findViewById(R.id.toevaluate).isShown());
        app.until("the order's details", () -> !text(details, R.id.service_date).isEmpty()); // the button shows before they come
        // The details screen shows the stored service time with seconds appended.
        assertEquals("2030-01-01 20:00:00", text(details, R.id.service_date));
        // The screen must show the order's creation stamp to the second, in this pattern.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(order.created), text(details, R.id.order_time));

        tap(details, R.id.toevaluate);
        ToEvaluateActivity review = app.until(ToEvaluateActivity.class);
        waitText(review, "技术好");
        AppDriver.type(review, R.id.evaluate_et, "带飞成功");
        // Submitting with text and no label is refused with the select-label toast.
        tap(review, R.id.submit);
        assertEquals(review.getString(R.string.please_select_sign), AppDriver.toast());
        tapText(review, "技术好");
        ((Star) review.findViewById(R.id.star_rating)).getChildAt(4).performClick();
        // Submits with the first label and the fifth star, child index 4.
        tap(review, R.id.submit);
        app.until(OrderDetailsActivity.class);
        assertEquals("评价成功", AppDriver.toast());
        // A review moves the order to 6 and stores JSON with star 5 and label_ids "1", the id of
        // the chosen label.
        assertEquals(6, order.status);
        assertNotNull(order.evaluation);
        assertEquals(5, order.evaluation.getIntValue("star"));
        assertEquals("1", order.evaluation.getString("label_ids"));

        // Back on the details screen, the comment button appears and opens the review detail that
        // carries the text.
        app.until("the comment button", () -> details.findViewById(R.id.commenttv).isShown());
        tap(details, R.id.commenttv);
        EvaluateDetailsActivity shown = app.until(EvaluateDetailsActivity.class);
        waitText(shown, "带飞成功");
    }

    /** The player accepts a waiting order in the order centre, then marks it served. */
    @Test
    public void thePlayerAcceptsAndServesAnOrder() {
        // Logs in as player 1002 and plants a paid order from buyer 1003 on that player's own
        // game-1 skill.
        Store.User me = login("13800000002");
        Store.PlayOrder order = order(user(1003), skill(me.id, 1), 2);
        ReceivingCenterActivity centre = open(ReceivingCenterActivity.class);
        waitText(centre, centre.getString(R.string.order_state_tolerance));
        assertTrue(AppDriver.texts(centre).contains("晚风"));
        // The serve button stays hidden until the order is accepted.
        assertTrue(!centre.findViewById(R.id.serve).isShown());

        tap(centre, R.id.receiving);
        // The message carries the latest toast, so a failure shows why no dialog opened.
        assertNotNull("toast: " + AppDriver.toast(), AppDriver.dialog());
        tap(AppDriver.dialog(), R.id.youxin_text_dialog_confirm_tv);
        waitText(centre, centre.getString(R.string.order_state_serving));
        assertEquals("已接单", AppDriver.toast());
        // Accepting moves the order from 2 to 3, serving moves it to 4, and the complete button
        // then shows.
        assertEquals(3, order.status);

        tap(centre, R.id.serve);
        tap(AppDriver.dialog(), R.id.youxin_text_dialog_confirm_tv);
        waitText(centre, centre.getString(R.string.order_state_wait_confim));
        assertEquals(4, order.status);
        assertTrue(centre.findViewById(R.id.complete).isShown());
    }

    /** A refused order goes back to the buyer with the money. */
    @Test
    public void aRefusedOrderIsRefundedToTheBuyer() {
        Store.User me = login("13800000002");
        Store.User buyer = user(1003);
        Store.PlayOrder order = order(buyer, skill(me.id, 1), 2);
        ReceivingCenterActivity centre = open(ReceivingCenterActivity.class);
        waitText(centre, centre.getString(R.string.order_state_tolerance));
        tap(centre, R.id.refuse);
        tap(AppDriver.dialog(), R.id.youxin_text_dialog_confirm_tv);
        waitText(centre, centre.getString(R.string.order_state_is_reject));
        // Refusing sets status 7 and returns the 20 that order() debited, so buyer 1003 is back at
        // 800.
        assertEquals(7, order.status);
        assertEquals(800, buyer.coin);
    }

    /** The game list of the certification screen's play-with entry. */
    private MoreGamesActivity gameList() {
        // The list is opened with model 1 and the select_game title; the helper waits until the
        // adapter holds data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreGamesActivity.class)
                .putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.select_game)).putExtra("model", 1);
        MoreGamesActivity games = open(intent, MoreGamesActivity.class);
        androidx.recyclerview.widget.RecyclerView list = games.findViewById(R.id.more_games_rv);
        app.until("the games", () -> !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return games;
    }

    private void tapGame(MoreGamesActivity games, String name) {
        // Looks for the game's name in each row's tv_class_name view, scrolling until it finds it.
        scrollAndTap(games.findViewById(R.id.more_games_rv), R.id.tv_class_name, name);
    }

    /** A verified user certifies a game skill with a screenshot; take-orders and the game then open the publish form. */
    @Test
    public void aGameSkillIsCertifiedWithAScreenshot() throws Exception {
        Store.User me = login("13800000003");
        MoreGamesActivity games = gameList();
        tapGame(games, "和平精英");
        SkillCertificationActivity cert = app.until(SkillCertificationActivity.class);
        // Submitting with no level toasts the game-id prompt; with a level but no image, it toasts
        // the image prompt.
        tap(cert, R.id.accompany_home_top_attribute_iv);
        assertEquals(cert.getString(R.string.please_input_game_id), AppDriver.toast());
        AppDriver.type(cert, R.id.skill_certification_level_tv, "王牌");
        tap(cert, R.id.accompany_home_top_attribute_iv);
        assertEquals(cert.getString(R.string.please_select_game_img), AppDriver.toast());
        // Taps the add-picture tile, then picks the image named "rank" through the base class.
        tapAddPicture(cert.findViewById(R.id.skill_certification_img_rv));
        pickPicture(cert, "rank");
        tap(cert, R.id.accompany_home_top_attribute_iv);

        AvatarCertificationActivity result = app.until(AvatarCertificationActivity.class);
        waitText(result, result.getString(R.string.verify_success));
        // The new game-2 skill is stored with status 1, the game's name and an uploaded image
        // path.
        Store.Skill skill = skill(me.id, 2);
        assertEquals(1, skill.status);
        assertEquals("和平精英", skill.name);
        assertTrue(skill.img, skill.img.contains("/upload/"));
        // The take-orders button opens the publish form, titled with the game's name.
        tap(result, R.id.avatar_certification_success_to_order_tv);
        PublishInformationActivity taking = app.until(PublishInformationActivity.class);
        waitText(taking, "经典");
        assertEquals("和平精英", ((QMUITopBar) taking.findViewById(R.id.qmui_top_bar)).getTitle().toString());
        // Finishing the form brings back the result screen.
        taking.finish();
        app.until(AvatarCertificationActivity.class);

        result.finish();
        app.until(MoreGamesActivity.class);
        // Now that the game is certified, tapping it opens the publish form, not the certification
        // screen.
        tapGame(games, "和平精英");
        PublishInformationActivity publish = app.until(PublishInformationActivity.class);
        waitText(publish, "经典");
        // Publishing without a service time is refused with a toast, and the skill stays
        // unpublished.
        tap(publish, R.id.publish_information_finish_tv);
        assertEquals(publish.getString(R.string.publish_order_time), AppDriver.toast());
        assertTrue(!skill.published);
    }

    /** The certified game's card, from the game list. */
    private AccompanyGameInfoActivity certifiedGame() {
        // Player 1002's game-1 skill is already certified, so tapping that game opens its card
        // with the price 20.
        login("13800000002");
        MoreGamesActivity games = gameList();
        tapGame(games, "王者荣耀");
        AccompanyGameInfoActivity card = app.until(AccompanyGameInfoActivity.class);
        waitText(card, "20钻石/局");
        return card;
    }

    /** Editing a published skill shows its data again and publishes the changes. */
    @Test
    public void aPublishedSkillIsEditedAndPublishedAgain() {
        AccompanyGameInfoActivity card = certifiedGame();
        // The preservation button opens the publish form with the skill's stored data filled in.
        tap(card, R.id.preservation);
        PublishInformationActivity publish = app.until(PublishInformationActivity.class);
        waitText(publish, "打野");
        androidx.recyclerview.widget.RecyclerView form = publish.findViewById(R.id.publish_information_rv);
        form.scrollToPosition(form.getAdapter().getItemCount() - 1); // down to the foot
        // One step lays out the footer, so its sign box exists before it is read.
        app.step();
        android.widget.EditText sign = publish.findViewById(R.id.publish_information_footer_sign_et);
        assertEquals("国服打野带飞", String.valueOf(sign.getText()));
        sign.setText("周末带上分");
        tap(publish, R.id.publish_information_finish_tv);
        // The prefilled form is refused with please_select_all until the feature, level and price
        // tiles below are tapped.
        assertEquals(publish.getString(R.string.please_select_all), AppDriver.toast());
        assertFalse(AppDriver.dialog() != null && AppDriver.dialog().isShowing()); // no "Uploading" left over
        scrollAndTap(form, View.NO_ID, "打野");
        scrollAndTap(form, View.NO_ID, "王者");
        scrollAndTap(form, View.NO_ID, "30"); // a preset price tile
        tap(publish, R.id.publish_information_finish_tv);

        // A successful publish returns to the main screen with a success toast; the store then
        // holds the new sign, price 30 and both features.
        MainActivity main = app.until(MainActivity.class);
        assertTrue(AppDriver.toasted("发布成功"));
        Store.Skill skill = skill(1002, 1);
        assertEquals("周末带上分", skill.sign);
        assertEquals("30", skill.price);
        assertEquals("10:00-23:00", skill.startTime + "-" + skill.endTime); // the hours kept as they were
        assertTrue(skill.features, skill.features.contains("打野") && skill.features.contains("王者"));

        // The player's own page lists the skill under its skills tab.
        tapText(main.findViewById(R.id.tab), main.getString(R.string.main_tab_mine));
        app.until("the me tab", () -> main.findViewById(R.id.click_mine).isShown());
        // The me tab's click_mine view opens the player's own home page.
        tap(main, R.id.click_mine);
        UserHomePagerActivity page = app.until(UserHomePagerActivity.class);
        ((com.google.android.material.tabs.TabLayout) page.findViewById(R.id.tab)).getTabAt(1).select(); // the skills tab
        // Runs the app forward so the tab switch can proceed before the pager's scroll is
        // finished.
        app.run(400);
        page.findViewById(R.id.view_pager).computeScroll(); // a drawn frame: the pager's smooth scroll ends
        // The skills tab shows the edited price of 30.
        waitText(page, "30钻石/ 局");
    }

    /** Cancelling a certified skill takes it off the server after a confirmation. */
    @Test
    public void aCertifiedSkillIsCancelledAfterConfirming() {
        AccompanyGameInfoActivity card = certifiedGame();
        tap(card, R.id.publish_information_cancel_tv);
        Dialog ask = AppDriver.dialog();
        // Cancelling asks for confirmation in a dialog that carries the cancel-certification text.
        assertTrue(AppDriver.texts(ask).contains(card.getString(R.string.confim_cancel_authenticate)));
        tap(ask, R.id.youxin_text_dialog_confirm_tv);
        // The wait ends when the card is finishing or is no longer the top activity.
        app.until("the card closes", () -> card.isFinishing() || app.top() != card);
        assertEquals("已取消认证", AppDriver.toast());
        // After the cancel, no stored skill is left with uid 1002 and game 1.
        for (Store.Skill s : BackendServer.store().skills.values()) {
            assertTrue(s.uid != 1002 || s.gameId != 1);
        }
    }
}
