/*
 * Drives the wallet, recharge, H5 store, income, withdrawal, task, invite and merchant-amount
 * screens against the in-process backend, using the login, screen opening and taps of
 * WalletCertPlayJobsBase. Each test logs in a seed user by phone, opens a screen by its Intent,
 * acts through AppDriver, then checks both what the screen shows and what the backend Store
 * recorded. No payment can complete from app code, so a paid order is simulated by changing the
 * Store directly under its lock. The seed users differ by phone: 13800000001 starts with 5000
 * coins, 13800000003 has ¥1200 to withdraw and 13800000004 only ¥90.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.dialog.IncomeTypeDialog;
import com.daldenor.voice.dialog.ReChangeMoneyDialog;
import com.daldenor.voice.dialog.SignInSuccessDialog;
import com.daldenor.voice.ui.BindWithDrawAccountActivity;
import com.daldenor.voice.ui.BogoSetCodeMoneyActivity;
import com.daldenor.voice.ui.InviteWebViewActivity;
import com.daldenor.voice.ui.MoneyHistoryActivity;
import com.daldenor.voice.ui.MyIncomeActivity;
import com.daldenor.voice.ui.MyTaskActivity;
import com.daldenor.voice.ui.MyWallertActivity;
import com.daldenor.voice.ui.RealNameCertificationActivity;
import com.daldenor.voice.ui.RealNameCertificationResultActivity;
import com.daldenor.voice.ui.RechargeActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.WithDrawActivity;
import com.daldenor.voice.webview.config.YuliaoClickInterface;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Wallet, recharge, H5 store, income, withdrawal, tasks, invite and the merchant pages. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends WalletCertPlayJobsBase {

    /**
     * Copies the Store's order map values into a list so a test can index them; the order follows
     * the map's iteration order, so get(0) is only read after checking there is exactly one order.
     */
    private List<Store.Order> orders() {
        return new ArrayList<>(BackendServer.store().orders.values());
    }

    /** A recharge makes an unpaid order; once the server has it paid, the wallet shows the coins. */
    @Test
    public void rechargeMakesAnUnpaidOrderAndThePaidOneRaisesTheBalance() {
        // This seed user starts with 5000 coins, which the wallet's first wait and the later
        // balance checks rely on.
        Store.User me = login("13800000001");
        MyWallertActivity wallet = open(MyWallertActivity.class);
        waitText(wallet, "5000");

        tap(wallet, R.id.wallert_rechange_rl);
        RechargeActivity recharge = app.until(RechargeActivity.class);
        // Waiting for the "¥ 30" tile means the price list has loaded; tapping that text selects
        // the item that the order later records as rule 2.
        waitText(recharge, "¥ 30");
        assertEquals("5000", text(recharge, R.id.tv_balance));
        tapText(recharge, "¥ 30");
        tap(recharge, R.id.btn_recharge);
        // The recharge button opens the pay-way dialog; a pay way must be tapped in it before
        // submitting, otherwise nothing is ordered (see aRechargeNeedsAPayWay).
        Dialog payWays = AppDriver.dialog();
        assertTrue(payWays instanceof ReChangeMoneyDialog);
        waitText(payWays.getWindow().getDecorView(), "支付宝");
        tapText(payWays.getWindow().getDecorView(), "支付宝");
        tap(payWays, R.id.rechange_money_submit_tv);

        String notPaid = recharge.getString(R.string.pay_not_completed);
        // The payment cannot finish here, so the app reports it as not completed; the order still
        // exists on the server, unpaid (status 0), and the balance is unchanged.
        app.until("the pay result", () -> notPaid.equals(AppDriver.toast()));
        assertEquals(1, orders().size());
        Store.Order order = orders().get(0);
        assertEquals(me.id, order.uid);
        assertEquals(2, order.ruleId);
        assertEquals("1", order.payType);
        assertEquals(0, order.status);
        assertEquals(5000, me.coin);

        // The payment service tells the server the order is paid (no app code can).
        synchronized (BackendServer.store()) {
            order.status = 1;
            me.coin += order.coin;
        }
        recharge.finish();
        // Closing the recharge screen brings the wallet back, which loads the balance again: 5000
        // plus the order's coin gives 5310, so this order carries 310 coins.
        waitText(app.until(MyWallertActivity.class), "5310");
    }

    /** Without a pay way chosen nothing is ordered. */
    @Test
    public void aRechargeNeedsAPayWay() {
        login("13800000001");
        RechargeActivity recharge = open(RechargeActivity.class);
        // Waiting for "¥ 6" means the items have loaded; neither an item nor a pay way is chosen,
        // so the dialog's submit only shows a toast.
        waitText(recharge, "¥ 6");
        tap(recharge, R.id.btn_recharge);
        tap(AppDriver.dialog(), R.id.rechange_money_submit_tv);
        assertEquals(recharge.getString(R.string.please_select_pay_way), AppDriver.toast());
        // Gives any stray request time to reach the server before checking that no order was made.
        app.run(300);
        assertTrue(orders().isEmpty());
    }

    /** The H5 store opens with the user's token; its pay button orders the item at its price, unpaid. */
    @Test
    public void theStorePageOrdersThroughTheServerAndStaysUnpaid() {
        Store.User me = login("13800000002");
        // The dress-up page URL comes from the saved config; the screen must append the user's uid
        // and token as query parameters.
        WebViewActivity.openH5Activity(RuntimeEnvironment.getApplication(), true, "装扮商城",
                ConfigModel.getInitData().getApp_h5().getDress_up(), true);
        WebViewActivity store = app.until(WebViewActivity.class);
        WebView page = store.findViewById(R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ConfigModel.getInitData().getApp_h5().getDress_up() + "?uid=" + me.id + "&token=" + me.token));

        YuliaoClickInterface js = (YuliaoClickInterface) shadowOf(page).getJavascriptInterface("AndroidJs");
        // The page's script asks for item 3 with pay type "1"; the order records the item's price
        // "12" and no coins, because a store item is not a coin recharge.
        js.pay_vip("3", "1");
        String notPaid = store.getString(R.string.pay_not_completed);
        app.until("the pay result", () -> notPaid.equals(AppDriver.toast()));
        assertEquals(1, orders().size());
        assertEquals(3, orders().get(0).item);
        assertEquals("12", orders().get(0).money);
        assertEquals(0, orders().get(0).coin);
        assertEquals(0, orders().get(0).status);
        // 20000 is this user's seed balance, unchanged because the order stays unpaid.
        assertEquals(20000, me.coin);

        tap(store, R.id.my_dress_tv);
        // Waits for the top screen to change rather than for a class, so the store page itself
        // cannot satisfy the wait.
        app.until("the backpack page", () -> app.top() != store);
        Activity backpack = app.top();
        assertTrue(shadowOf((WebView) backpack.findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith(ConfigModel.getInitData().getApp_h5().getShop_backpack() + "?uid=" + me.id));
    }

    /** The wallet shows both balances and the income; the income list filters by type. */
    @Test
    public void theWalletShowsBalancesAndTheIncomeListFiltersByType() {
        Store.User me = login("13800000003");
        // The incomes are put in before the wallet opens, so its first load includes them; type 1
        // is a gift and type 3 an order.
        synchronized (BackendServer.store()) {
            income(me, 1001, 100, 1, "送出玫瑰x1");
            income(me, 1002, 50, 3, "陪玩订单");
        }
        MyWallertActivity wallet = open(MyWallertActivity.class);
        waitText(wallet, "12000");
        assertEquals("800", text(wallet, R.id.wallert_balance_xin_tv));
        assertEquals(" ¥ 1200", text(wallet, R.id.wallert_my_income_tv));
        assertEquals("钻石" + wallet.getString(R.string.balance), text(wallet, R.id.money_title));

        tap(wallet, R.id.my_income_rl);
        MyIncomeActivity incomes = app.until(MyIncomeActivity.class);
        assertEquals("1200", text(incomes, R.id.income_money_tv));
        // An income line joins the sender's nickname in quotes, the record's text and its coin;
        // user 1001 is 小鹿 and 1002 is 阿杰.
        String gift = incomes.getString(R.string.with) + "“小鹿”送出玫瑰x1" + incomes.getString(R.string.get) + "100钻石";
        String order = incomes.getString(R.string.with) + "“阿杰”陪玩订单" + incomes.getString(R.string.get) + "50钻石";
        waitText(incomes, gift);
        assertTrue(AppDriver.texts(incomes).contains(order));

        tap(incomes, R.id.all_income_type_tv);
        Dialog types = AppDriver.dialog();
        assertTrue(types instanceof IncomeTypeDialog);
        waitText(types.getWindow().getDecorView(), "陪玩订单");
        tapText(types.getWindow().getDecorView(), "陪玩订单");
        // The list reloads after the filter is chosen, so the test waits until the gift line has
        // gone, then checks that the order line stayed and the label shows the chosen type.
        app.until("only the order income", () -> !AppDriver.texts(incomes).contains(gift));
        assertTrue(AppDriver.texts(incomes).contains(order));
        assertEquals("陪玩订单", text(incomes, R.id.all_income_type_tv));
    }

    /**
     * Builds an income record straight in the Store, bypassing the API; callers hold the Store's
     * lock while adding.
     */
    private static void income(Store.User to, int from, long coin, int type, String text) {
        Store.Income in = new Store.Income();
        in.uid = to.id;
        in.fromUid = from;
        in.coin = coin;
        in.type = type;
        in.text = text;
        BackendServer.store().incomes.add(in);
    }

    /** A bound account takes a withdrawal within the income; the server holds it for review. */
    @Test
    public void aWithdrawalToTheBoundAccountWaitsForReview() {
        Store.User me = login("13800000003");
        MyWallertActivity wallet = open(MyWallertActivity.class);
        tap(wallet, R.id.withdraw_rl);
        WithDrawActivity withdraw = app.until(WithDrawActivity.class);
        String available = withdraw.getString(R.string.available_cash_amount);
        waitText(withdraw, available + "1200");

        // This user can open the account form at once; the uncertified user in
        // aWithdrawalAccountNeedsRealNameCertificationFirst gets a dialog instead.
        tap(withdraw, R.id.alipay_info_rl);
        BindWithDrawAccountActivity bind = app.until(BindWithDrawAccountActivity.class);
        AppDriver.type(bind, R.id.et_name, "晚风");
        AppDriver.type(bind, R.id.et_pay, "wanfeng@example.com");
        tap(bind, R.id.btn_submit);
        app.until(WithDrawActivity.class);
        assertEquals("绑定成功", AppDriver.toast());
        assertEquals("wanfeng@example.com", me.payAccount);
        // The bind screen's result is handed to the withdraw screen by hand, as the system would
        // do, so the withdraw screen can show the bound account.
        returnResult(bind, withdraw);
        waitText(withdraw, "wanfeng@example.com");

        AppDriver.type(withdraw, R.id.with_draw_money_et, "100");
        tap(withdraw, R.id.submit_with_draw_data);
        app.until("the server's answer", () -> "提现申请已提交，请等待审核".equals(AppDriver.toast()));
        // Withdrawing ¥100 lowers what can be withdrawn from 1200 to 1100 and takes 1000 from the
        // earnings, leaving 11000: ten earnings units per yuan.
        waitText(withdraw, available + "1100");
        assertEquals(1, BackendServer.store().withdrawals.size());
        Store.Withdrawal w = BackendServer.store().withdrawals.get(0);
        assertEquals(me.id, w.uid);
        assertEquals("100", w.money);
        assertEquals(0, w.status);
        assertEquals(11000, me.earnings);

        tap(withdraw, R.id.all_rightbtn);
        MoneyHistoryActivity records = app.until(MoneyHistoryActivity.class);
        waitText(records, "审核中");
        assertTrue(AppDriver.texts(records).contains("+￥100"));
        assertTrue(AppDriver.texts(records).contains(records.getString(R.string.alipay_account) + "wanfeng@example.com"));
    }

    /** Nothing is sent without an account or above the income. */
    @Test
    public void aWithdrawalNeedsAnAmountWithinTheIncomeAndABoundAccount() {
        login("13800000003");
        WithDrawActivity withdraw = open(WithDrawActivity.class);
        waitText(withdraw, withdraw.getString(R.string.available_cash_amount) + "1200");
        // The checks run in order: first an empty amount, then an amount above the ¥1200 limit,
        // then a missing account.
        tap(withdraw, R.id.submit_with_draw_data);
        assertEquals(withdraw.getString(R.string.enter_the_withdrawal_amount), AppDriver.toast());
        AppDriver.type(withdraw, R.id.with_draw_money_et, "1201");
        tap(withdraw, R.id.submit_with_draw_data);
        assertEquals(withdraw.getString(R.string.Exceed_the_maximum_cash_withdrawal), AppDriver.toast());
        // Exactly 1200 passes the amount check and fails only on the missing account, so the limit
        // includes the full amount.
        AppDriver.type(withdraw, R.id.with_draw_money_et, "1200");
        tap(withdraw, R.id.submit_with_draw_data);
        assertEquals(withdraw.getString(R.string.Please_bind_the_withdrawal_account), AppDriver.toast());
        // Gives any request time to arrive before checking that no withdrawal was stored.
        app.run(300);
        assertTrue(BackendServer.store().withdrawals.isEmpty());
    }

    /** Without real-name certification the account tap asks for it first. */
    @Test
    public void aWithdrawalAccountNeedsRealNameCertificationFirst() throws Exception {
        login("13800000004");
        WithDrawActivity withdraw = open(WithDrawActivity.class);
        // This user has only ¥90 to withdraw and no real-name certification.
        waitText(withdraw, withdraw.getString(R.string.available_cash_amount) + "90");
        // Lets the screen finish its loads before the account tap.
        app.run(300);
        tap(withdraw, R.id.alipay_info_rl);
        Dialog ask = AppDriver.dialog();
        assertTrue(ask instanceof YouXinStyleTextDialog);
        assertTrue(AppDriver.texts(ask).contains(withdraw.getString(R.string.please_realename_verfy)));
        tap(ask, R.id.youxin_text_dialog_confirm_tv);
        RealNameCertificationActivity form = app.until(RealNameCertificationActivity.class);

        // Verified there and back: the account tap now opens the account form.
        AppDriver.type(form, R.id.real_name_et, "王北辰");
        AppDriver.type(form, R.id.real_phone_et, "13800000004");
        AppDriver.type(form, R.id.real_id_num_et, "11010519491231002X");
        // Each ID-card tile starts a picture pick, which pickPicture answers with a new file:
        // front first, then back.
        tap(form, R.id.left_id_card_rl);
        pickPicture(form, "front");
        tap(form, R.id.right_id_card_rl);
        pickPicture(form, "back");
        tap(form, R.id.real_name_certification_submit_tv);
        // Closing the result screen returns to the withdraw screen; the pause lets it take in the
        // new certification before the account tap is tried again.
        app.until(RealNameCertificationResultActivity.class).finish();
        app.until(WithDrawActivity.class);
        app.run(300);
        tap(withdraw, R.id.alipay_info_rl);
        app.until(BindWithDrawAccountActivity.class);
    }

    /** The task list shows the tasks; signing in pays the day's reward once and marks the task done. */
    @Test
    public void signingInPaysTheDaysRewardOnceAndCompletesTheTask() {
        Store.User me = login("13800000004");
        MyTaskActivity tasks = open(MyTaskActivity.class);
        waitText(tasks, "每日签到");
        waitText(tasks, tasks.getString(R.string.to_signing));
        assertTrue(AppDriver.texts(tasks).contains("(10积分)"));
        assertFalse(AppDriver.texts(tasks).contains(tasks.getString(R.string.completed)));

        // Signing in pays 10 points, so the earnings go from 900 (the ¥90 shown) to 910, and
        // signDays becomes 1.
        tapText(tasks, tasks.getString(R.string.to_signing));
        app.until("the reward dialog", () -> AppDriver.dialog() instanceof SignInSuccessDialog);
        Dialog reward = AppDriver.dialog();
        assertEquals("+10", String.valueOf(((android.widget.TextView) reward.findViewById(R.id.gift_money_tv)).getText()));
        assertEquals("签到成功，获得10积分", AppDriver.toast());
        assertEquals(910, me.earnings);
        assertEquals(1, me.signDays);
        // Closing the reward dialog leaves the button disabled and showing that signing is
        // finished.
        tap(reward, R.id.confim_text_tv);
        waitText(tasks, tasks.getString(R.string.sign_finish));
        assertFalse(tasks.findViewById(R.id.click_sign_tv).isEnabled());

        tasks.finish();
        app.step();
        // A freshly opened task list loads from the server again and shows the task as completed,
        // so the server keeps the day's sign-in.
        MyTaskActivity again = open(MyTaskActivity.class);
        waitText(again, again.getString(R.string.completed));
    }

    /** The invite page opens with the token; its share button shares the user's invite link. */
    @Test
    public void theInvitePageSharesTheUsersInviteLink() throws Exception {
        Store.User me = login("13800000001");
        InviteWebViewActivity.openH5Activity(RuntimeEnvironment.getApplication(), true, "邀请好友",
                ConfigModel.getInitData().getApp_h5().getInvited_share_url());
        InviteWebViewActivity invite = app.until(InviteWebViewActivity.class);
        String url = shadowOf((WebView) invite.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ConfigModel.getInitData().getApp_h5().getInvited_share_url() + "?uid=" + me.id));

        tap(invite, R.id.invite_share_btn);
        Dialog dialog = AppDriver.dialog();
        assertTrue(dialog instanceof CuckooShareDialog);
        String link = ((CuckooShareDialog) dialog).getShareUrl();
        // The share link must end with the download path and the user's id as invite code;
        // fetching it checks that the backend serves the download page.
        assertTrue(link, link.endsWith("/api/download_api/index?invite_code=" + SaveData.getInstance().getId()));
        try (InputStream in = new URL(link).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("下载应用"));
        }
    }

    /** The merchant amount page hands the amount back, and refuses an empty one. */
    @Test
    public void theMerchantAmountPageReturnsTheAmount() {
        login("13800000001");
        BogoSetCodeMoneyActivity page = open(BogoSetCodeMoneyActivity.class);
        // With no amount typed, the button shows a toast and the page stays on top.
        page.findViewById(R.id.right_btn).performClick();
        app.step();
        assertEquals(page.getString(R.string.input_money_count), AppDriver.toast());
        assertSame(page, app.top());

        AppDriver.type(page, R.id.et_number, "50");
        // No step is needed here: the click itself sets result code 103 with the amount as the
        // "money" extra and finishes the page.
        page.findViewById(R.id.right_btn).performClick();
        assertTrue(page.isFinishing());
        assertEquals(103, shadowOf(page).getResultCode());
        assertNotNull(shadowOf(page).getResultIntent());
        assertEquals("50", shadowOf(page).getResultIntent().getStringExtra("money"));
    }
}
