/*
 * Drives the app end to end under Robolectric against a local backend whose in-memory Store the
 * tests both prepare and check. Each test starts the backend and a fresh install, then walks
 * through screens with AppDriver taps and typing. It waits until an expected activity, dialog or
 * toast appears, then asserts on SaveData's session and on the Store's records. The backend stops
 * after every test. Helpers share the common ways in: the login screen, code login with the SMS
 * code the backend recorded, and settings reached from the main screen's me tab. The tests rely on
 * users 1001 to 1004 already being in the Store.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.daldenor.voice.AppDriver.toasted;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.loginout.LoginOutRulesActivity;
import com.daldenor.voice.loginout.LoginOutVerifyPhoneActivity;
import com.daldenor.voice.ui.BogoVoiceCodeLoginActivity;
import com.daldenor.voice.ui.BogoVoiceLoginActivity;
import com.daldenor.voice.ui.BogoVoiceLoginSendCodeActivity;
import com.daldenor.voice.ui.CuckooAccountSecureActivity;
import com.daldenor.voice.ui.CuckooAuthPhoneActivity;
import com.daldenor.voice.ui.CuckooBindingPhoneActivity;
import com.daldenor.voice.ui.FeedbackActivity;
import com.daldenor.voice.ui.JurisdictionActivity;
import com.daldenor.voice.ui.LinkPlayLabelSelectActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.PerfectRegisterInfoNewActivity;
import com.daldenor.voice.ui.SettingActivity;
import com.http.okhttp.base.SaveData;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The account jobs: platform sign-in, a new account's profile and labels, binding
 * a phone, account security and privacy, logging out, deleting the account
 * and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit makes a new test-class instance for each test, so no driver state carries over from
     * one test to the next.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        AppDriver.freshInstall();
    }

    @After
    public void tearDown() {
        // Stopping the server after each test lets the next setUp start it again.
        BackendServer.stop();
    }

    // ------------------------------------------------------------------------------- helpers

    /** A new install's way to the login screen (launch, agree to the rules, the countdown). */
    private BogoVoiceLoginActivity loginScreen() {
        return app.toLoginScreen();
    }

    /** A user's tap, then a moment (ButterKnife's clicks take the next tap only after the looper ran). */
    private void tap(Activity screen, int id) {
        AppDriver.tap(screen, id);
        app.step();
    }

    private void tap(Dialog dialog, int id) {
        AppDriver.tap(dialog, id);
        app.step();
    }

    /** A tap on the list row (or other clickable) that shows this text. */
    private void tapText(View root, String text) {
        // Fails with the searched text in the message, so a missing label is named in the failure
        // instead of causing a null pointer.
        TextView view = find(root, text);
        assertNotNull("no view shows " + text, view);
        View v = view;
        // Climbs from the matched label to the nearest ancestor with a click listener, since rows
        // often put the listener on the row rather than on the text. If no ancestor has one, the
        // topmost view reached is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.step();
    }

    /** The visible text view showing exactly this text, else the first one containing it. */
    private static TextView find(View v, String text) {
        // Exact matches win, so tapping a short label does not hit a longer text that merely
        // contains it. Containment is tried only when nothing matches exactly.
        TextView exact = find(v, text, true);
        return exact != null ? exact : find(v, text, false);
    }

    private static TextView find(View v, String text, boolean exact) {
        // A hidden or gone view skips its whole subtree, so text on an inactive layer or a
        // dismissed part never matches.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView) {
            String shown = String.valueOf(((TextView) v).getText());
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) v;
            }
        }
        // Searches depth-first with children in order, so the first match in layout order is
        // returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String screenText(Activity screen) {
        // Joins all the screen's texts with spaces so that a test can check with contains whether
        // some text is shown anywhere.
        return String.join(" ", AppDriver.texts(screen));
    }

    private static Store.User user(int id) {
        // Returns the backend's own user object. Changing its fields changes what the server
        // answers, which is how tests set an account up before the app asks for it.
        return BackendServer.store().users.get(id);
    }

    private static Store.User userWith(String phone) {
        // Linear scan that returns the first user with this mobile, or null while the phone has no
        // account yet.
        for (Store.User u : BackendServer.store().users.values()) {
            if (phone.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private static Store.User userByPlatform(String way, String openId) {
        for (Store.User u : BackendServer.store().users.values()) {
            // Users without this platform have no map entry, so the lookup gives null and they do
            // not match.
            if (openId.equals(u.platforms.get(way))) {
                return u;
            }
        }
        return null;
    }

    /** Login screen > code login > the phone > the code the server sent > log in. */
    private void codeLogin(String phone) {
        codeLogin(loginScreen(), phone);
    }

    private void codeLogin(BogoVoiceLoginActivity login, String phone) {
        // The rules box is ticked first; the platform sign-in test shows that an unticked box
        // stops login with a toast.
        tap(login, R.id.rules_check_box);
        tap(login, R.id.code_login_tv);
        BogoVoiceCodeLoginActivity codeLogin = app.until(BogoVoiceCodeLoginActivity.class);
        AppDriver.type(codeLogin, R.id.et_mobile, phone);
        tap(codeLogin, R.id.btn_submit);
        BogoVoiceLoginSendCodeActivity codeScreen = app.until(BogoVoiceLoginSendCodeActivity.class);
        // The code is read back from the backend, so this wait ends only once the send-code
        // request has reached the server.
        app.until("the code", () -> BackendServer.lastSmsCode(phone) != null);
        AppDriver.type(codeScreen, R.id.et_code, BackendServer.lastSmsCode(phone));
        tap(codeScreen, R.id.btn_login);
    }

    /** Logged in with the phone of a complete account: the main screen. */
    private MainActivity loggedIn(String phone) {
        codeLogin(phone);
        // Only a complete account reaches the main screen; a phone with no account goes to profile
        // completion instead, as newPhoneAccount shows.
        return app.until(MainActivity.class);
    }

    /** From the main screen: the "me" tab, then its settings entry. */
    private SettingActivity settings() {
        // Assumes the main screen is on top. The tab label is taken from string resources so the
        // tap follows whatever text the app shows.
        MainActivity main = (MainActivity) app.top();
        tapText(main.findViewById(R.id.tab), main.getString(R.string.main_tab_mine));
        String entry = main.getString(R.string.mine_setting);
        // The me tab's content appears only after the tap, so the test waits until the settings
        // entry is visible before tapping it.
        app.until("the me tab's menu", () -> AppDriver.texts(main).contains(entry));
        tapText(main.findViewById(R.id.vp), entry);
        return app.until(SettingActivity.class);
    }

    // ------------------------------------------------------------------------------- platform sign-in

    /** WeChat sign-in of an account that signed in with WeChat before opens the main screen. */
    @Test
    public void weChatSignInOfAKnownAccountOpensTheMainScreen() {
        // Linking user 1002 to the WeChat identity turns the sign-in into a login of a known
        // account rather than a new sign-up.
        Store.User known = user(1002);
        known.platforms.put("3", "wechat-user"); // the identity the WeChat stand-in signs in with
        BogoVoiceLoginActivity login = loginScreen();
        assertTrue(login.findViewById(R.id.click_wx).isShown() && login.findViewById(R.id.click_qq).isShown());
        assertFalse(login.findViewById(R.id.click_facebook).isShown()); // open_login_facebook 0
        tap(login, R.id.rules_check_box);
        tap(login, R.id.click_wx);
        app.until(MainActivity.class);

        assertTrue(toasted("登录成功"));
        assertTrue(SaveData.getInstance().isIsLogin());
        assertEquals(String.valueOf(known.id), SaveData.getInstance().getId());
        assertEquals(known.token, SaveData.getInstance().getToken());
        // Login sets a push alias of the user's id under the buguniao type; the logout test checks
        // that the alias is removed again.
        assertTrue(PushAgent.getInstance(login).getAliases("buguniao").contains(String.valueOf(known.id)));
    }

    /** The rules must be ticked; a WeChat identity the server does not know makes a new account. */
    @Test
    public void aNewWeChatIdentityMakesAnAccountThatCompletesItsProfile() {
        BogoVoiceLoginActivity login = loginScreen();
        // WeChat is tapped before the rules are ticked. After half a second the rules toast is the
        // last one shown, and no account exists for the identity.
        tap(login, R.id.click_wx);
        app.run(500);
        assertEquals(login.getString(R.string.please_apply_rules), AppDriver.toast());
        assertNull(userByPlatform("3", "wechat-user"));

        tap(login, R.id.rules_check_box);
        // After ticking, QQ is used. The new account is found under platform key "2" with the QQ
        // identity, while the WeChat lookups use key "3".
        tap(login, R.id.click_qq);
        app.until(PerfectRegisterInfoNewActivity.class);
        assertEquals("请完善资料", AppDriver.toast());
        Store.User made = userByPlatform("2", "qq-user");
        assertNotNull(made);
        // The account exists but is not complete, and the app is not logged in until the profile
        // is filled in.
        assertFalse(made.perfect);
        assertFalse(SaveData.getInstance().isIsLogin());
    }

    // ------------------------------------------------------------------------------- a new account's profile

    /** A new phone's account (code login with a phone the server does not know) at profile completion. */
    private PerfectRegisterInfoNewActivity newPhoneAccount(String phone) {
        codeLogin(phone);
        return app.until(PerfectRegisterInfoNewActivity.class);
    }

    /** Fills the whole profile form: nickname, sex, birthday (the dialog's first date) and avatar. */
    private void fillProfile(PerfectRegisterInfoNewActivity perfect, String nickname) throws Exception {
        AppDriver.type(perfect, R.id.et_name, nickname);
        tap(perfect, R.id.woman_uslv);
        tap(perfect, R.id.et_date);
        app.until("the birthday dialog", () -> AppDriver.dialog() != null);
        tap(AppDriver.dialog(), R.id.birthday_confirm_tv);
        tap(perfect, R.id.iv_avatar);
        app.pickPicture(perfect, "avatar.png");
    }

    /** The new account fills nickname, sex, birthday and avatar; the server keeps them, the labels open. */
    @Test
    public void aNewAccountCompletesItsProfileAndGoesOnToTheLabels() throws Exception {
        String phone = "13900000011";
        PerfectRegisterInfoNewActivity perfect = newPhoneAccount(phone);
        // Submit stays unclickable until every profile field has a value.
        assertFalse(perfect.findViewById(R.id.btn_submit).isClickable());
        fillProfile(perfect, "新朋友");
        assertTrue(perfect.findViewById(R.id.btn_submit).isClickable());

        tap(perfect, R.id.btn_submit);
        app.until(LinkPlayLabelSelectActivity.class);

        Store.User made = userWith(phone);
        assertTrue(made.perfect);
        assertEquals("新朋友", made.nickname);
        // Sex 2 comes from the woman choice in fillProfile, and the birthday is the date the
        // dialog starts on.
        assertEquals(2, made.sex);
        assertEquals("2000-01-01", made.birthday);
        // The avatar went through an upload, so the stored avatar address points under /upload.
        assertTrue(BackendServer.store().uploads.size() > 0);
        assertTrue(made.avatar.contains("/upload"));
        assertTrue(SaveData.getInstance().isIsLogin());
        assertEquals(String.valueOf(made.id), SaveData.getInstance().getId());
    }

    /** A nickname someone else has is refused with the server's message; the form stays. */
    @Test
    public void aTakenNicknameIsRefused() throws Exception {
        PerfectRegisterInfoNewActivity perfect = newPhoneAccount("13900000012");
        fillProfile(perfect, user(1001).nickname);
        tap(perfect, R.id.btn_submit);
        // Waits for the server's refusal, then runs half a second more so that any screen change
        // would already have happened before the checks.
        app.until("the server's answer", () -> "昵称已被使用".equals(AppDriver.toast()));
        app.run(500);

        assertSame(perfect, app.top());
        assertFalse(userWith("13900000012").perfect);
        assertFalse(SaveData.getInstance().isIsLogin());
    }

    // ------------------------------------------------------------------------------- labels

    private LinkPlayLabelSelectActivity labelScreen(String phone) throws Exception {
        PerfectRegisterInfoNewActivity perfect = newPhoneAccount(phone);
        // The nickname ends with the last four digits of the phone, for example "0013" for
        // 13900000013, so it is never refused as taken.
        fillProfile(perfect, "标签" + phone.substring(7));
        tap(perfect, R.id.btn_submit);
        LinkPlayLabelSelectActivity labels = app.until(LinkPlayLabelSelectActivity.class);
        // Both label grids load from the server; the test waits for one label from each grid so
        // taps do not come too early.
        app.until("the labels", () -> screenText(labels).contains("英雄联盟") && screenText(labels).contains("电台"));
        return labels;
    }

    /** The labels picked in both grids are saved to the account and the main screen opens. */
    @Test
    public void thePickedLabelsAreSavedAndTheMainScreenOpens() throws Exception {
        String phone = "13900000013";
        LinkPlayLabelSelectActivity labels = labelScreen(phone);
        View root = labels.getWindow().getDecorView();
        tapText(root, "英雄联盟");
        tapText(root, "和平精英");
        // A second tap toggles the label off, so only one play label and one talk label remain to
        // be saved.
        tapText(root, "和平精英"); // picked again: unpicked
        tapText(root, "电台");
        tap(labels, R.id.tv_confirm);
        app.until(MainActivity.class);

        assertTrue(toasted("提交成功"));
        Store.User made = userWith(phone);
        assertEquals(Collections.singletonList(3), made.playTags);
        assertEquals(Collections.singletonList(2), made.talkTags);
    }

    /** Skipping opens the main screen and saves nothing. */
    @Test
    public void skippingTheLabelsSavesNone() throws Exception {
        String phone = "13900000014";
        LinkPlayLabelSelectActivity labels = labelScreen(phone);
        // A label picked just before skipping must still not reach the server.
        tapText(labels.getWindow().getDecorView(), "王者荣耀");
        tap(labels, R.id.tv_jump);
        app.until(MainActivity.class);

        assertTrue(userWith(phone).playTags.isEmpty());
    }

    // ------------------------------------------------------------------------------- binding a phone

    /** A WeChat account without a phone is asked for one after signing in, binds it and goes on. */
    @Test
    public void aWeChatAccountWithoutAPhoneBindsOne() {
        Store.User known = user(1003);
        known.platforms.put("3", "wechat-user");
        // An empty mobile is what makes the app ask for a phone after sign-in.
        known.mobile = "";
        BogoVoiceLoginActivity login = loginScreen();
        tap(login, R.id.rules_check_box);
        tap(login, R.id.click_wx);
        CuckooAuthPhoneActivity bind = app.until(CuckooAuthPhoneActivity.class);
        assertTrue(bind.findViewById(R.id.tv_skip).isShown()); // binding is not required by the config

        String phone = "13900000021";
        AppDriver.type(bind, R.id.et_mobile, phone);
        // tv_time sends a code to the phone typed in et_mobile.
        tap(bind, R.id.tv_time);
        app.until("the code", () -> BackendServer.lastSmsCode(phone) != null);
        AppDriver.type(bind, R.id.et_code, BackendServer.lastSmsCode(phone));
        tap(bind, R.id.btn_submit);
        app.until(MainActivity.class);

        assertEquals(phone, known.mobile);
        // Both the server's user and the app's cached user info must carry the newly bound phone.
        assertEquals(phone, SaveData.getInstance().getUserInfo().getMobile());
    }

    /** A phone bound to another account is refused, and a wrong code too. */
    @Test
    public void bindingRefusesAnotherAccountsPhoneAndAWrongCode() {
        Store.User known = user(1003);
        known.platforms.put("3", "wechat-user");
        known.mobile = "";
        BogoVoiceLoginActivity login = loginScreen();
        tap(login, R.id.rules_check_box);
        tap(login, R.id.click_wx);
        CuckooAuthPhoneActivity bind = app.until(CuckooAuthPhoneActivity.class);

        String taken = user(1001).mobile;
        AppDriver.type(bind, R.id.et_mobile, taken);
        tap(bind, R.id.tv_time);
        // The code is still sent to a phone that is already bound elsewhere; the refusal only
        // comes when the form is submitted.
        app.until("the code", () -> BackendServer.lastSmsCode(taken) != null);
        AppDriver.type(bind, R.id.et_code, BackendServer.lastSmsCode(taken));
        tap(bind, R.id.btn_submit);
        app.until("the refusal", () -> "该手机号已绑定其他账号".equals(AppDriver.toast()));

        String phone = "13900000022";
        AppDriver.type(bind, R.id.et_mobile, phone);
        app.run(1000);
        // No code was requested for this phone, so the test relies on 000000 not being accepted.
        AppDriver.type(bind, R.id.et_code, "000000");
        tap(bind, R.id.btn_submit);
        app.until("the refusal", () -> "验证码错误".equals(AppDriver.toast()));
        assertSame(bind, app.top());
        // After both refusals the account is still on top of the bind screen and still has no
        // phone.
        assertEquals("", known.mobile);
    }

    // ------------------------------------------------------------------------------- account security and privacy

    /** Account security shows the bound phone and real-name state; the phone row opens the bound phone. */
    @Test
    public void accountSecurityShowsThePhoneAndTheRealNameState() {
        loggedIn("13800000001");
        SettingActivity settings = settings();
        tap(settings, R.id.ll_account_secure);
        CuckooAccountSecureActivity secure = app.until(CuckooAccountSecureActivity.class);
        app.until("the account's state", () -> secure.getString(R.string.binded)
                .equals(((TextView) secure.findViewById(R.id.tv_mobile_status)).getText().toString()));
        // tv_user_id shows the account's phone number.
        assertEquals("13800000001", ((TextView) secure.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals(1, user(1001).auth);
        assertEquals(secure.getString(R.string.verified),
                ((TextView) secure.findViewById(R.id.tv_user_info_status)).getText().toString());

        tap(secure, R.id.ll_mobile);
        CuckooBindingPhoneActivity bound = app.until(CuckooBindingPhoneActivity.class);
        // The bound-phone screen hides the middle four digits of the number.
        assertEquals("138****0001", ((TextView) bound.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** Privacy: a friend level is chosen for posts and saved on the server. */
    @Test
    public void privacyLevelsAreChosenAndSaved() {
        loggedIn("13800000002");
        SettingActivity settings = settings();
        tap(settings, R.id.ll_privacy);
        JurisdictionActivity privacy = app.until(JurisdictionActivity.class);
        // Waits until the saved levels have loaded; all-visible is where posts start.
        app.until("the levels", () -> "所有人可见".equals(((TextView) privacy.findViewById(R.id.dynamic_tv)).getText().toString()));

        tap(privacy, R.id.dynamic_rl);
        app.until("the level dialog", () -> AppDriver.dialog() != null);
        tapText(AppDriver.dialog().getWindow().getDecorView(), "仅自己可见");
        assertEquals("仅自己可见", ((TextView) privacy.findViewById(R.id.dynamic_tv)).getText().toString());
        tap(privacy, R.id.preservation);
        app.until("the privacy screen closes", () -> app.top() == settings);

        // Only the posts level changed, so the data level keeps its 0.
        assertEquals(2, user(1002).privacyDynamic);
        assertEquals(0, user(1002).privacyData);
    }

    // ------------------------------------------------------------------------------- logging out

    /** Logging out (after the confirmation) ends the session and shows the login screen. */
    @Test
    public void loggingOutReturnsToTheLoginScreen() {
        MainActivity main = loggedIn("13800000001");
        String id = SaveData.getInstance().getId();
        SettingActivity settings = settings();
        tap(settings, R.id.tv_login_out);
        app.until("the confirmation", () -> AppDriver.dialog() != null);
        // btn_right is the dialog's confirm button.
        tap(AppDriver.dialog(), R.id.btn_right);
        app.until(BogoVoiceLoginActivity.class);
        app.run(500);

        assertFalse(SaveData.getInstance().isIsLogin());
        // Logout also finishes the screens underneath it and removes the push alias set at login.
        assertTrue(main.isDestroyed());
        assertTrue(settings.isDestroyed());
        assertFalse(PushAgent.getInstance(main).getAliases("buguniao").contains(id));
    }

    /** When the account logged in on another device, the next answer 10001 sends this one to login. */
    @Test
    public void aSessionEndedElsewhereSendsTheUserBackToLogin() {
        user(1001).isTalker = 1; // takes paid calls: the settings list its call prices
        loggedIn("13800000001");
        SettingActivity settings = settings();
        // Changing the token on the server makes the app's stored token stale, so the call-price
        // request that follows is answered as a session ended elsewhere.
        user(1001).token = "token-of-another-device";
        tap(settings, R.id.ll_chat_price);
        app.until(BogoVoiceLoginActivity.class);

        assertEquals(settings.getString(R.string.login_out_msg), AppDriver.toast());
        assertFalse(SaveData.getInstance().isIsLogin());
    }

    // ------------------------------------------------------------------------------- deleting the account

    /** The rules, the SMS code to the bound phone, the last confirmation; a phone login in the 7 days cancels it. */
    @Test
    public void deletingTheAccountWithTheSmsCode() {
        loggedIn("13800000004");
        SettingActivity settings = settings();
        tap(settings, R.id.ll_logout_account);
        LoginOutRulesActivity rules = app.until(LoginOutRulesActivity.class);
        assertTrue(screenText(rules).contains("注销账号后"));
        tap(rules, R.id.login_out_comfim_tv);
        LoginOutVerifyPhoneActivity verify = app.until(LoginOutVerifyPhoneActivity.class);
        // The delete button stays disabled until a code is in the field.
        assertFalse(verify.findViewById(R.id.tv_logout).isEnabled());

        tap(verify, R.id.tv_time);
        app.until("the code", () -> BackendServer.lastSmsCode("13800000004") != null);
        // The code field is the first EditText inside the phonecode view, and its text is set
        // directly instead of typed.
        TextView codeField = findEditText(verify.findViewById(R.id.phonecode));
        codeField.setText(BackendServer.lastSmsCode("13800000004"));
        assertTrue(verify.findViewById(R.id.tv_logout).isEnabled());
        tap(verify, R.id.tv_logout);
        app.until("the last confirmation", () -> AppDriver.dialog() != null);
        tapText(AppDriver.dialog().getWindow().getDecorView(), "确认注销");
        BogoVoiceLoginActivity login = app.until(BogoVoiceLoginActivity.class);

        // The account is only marked deleted; logging in again with the same phone revives the
        // same id without adding a user.
        assertTrue(user(1004).deleted);
        assertFalse(SaveData.getInstance().isIsLogin());
        int accounts = BackendServer.store().users.size();
        codeLogin(login, "13800000004");
        app.until(MainActivity.class);
        assertFalse(user(1004).deleted);
        assertEquals("1004", SaveData.getInstance().getId());
        assertEquals(accounts, BackendServer.store().users.size());
    }

    /**
     * Depth-first search for the first EditText; unlike find, it ignores visibility.
     */
    private static TextView findEditText(View v) {
        if (v instanceof android.widget.EditText) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findEditText(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** An account without a bound phone cannot start the deletion. */
    @Test
    public void deletingNeedsABoundPhone() {
        Store.User known = user(1003);
        known.platforms.put("3", "wechat-user");
        known.mobile = "";
        BogoVoiceLoginActivity login = loginScreen();
        tap(login, R.id.rules_check_box);
        tap(login, R.id.click_wx);
        CuckooAuthPhoneActivity bind = app.until(CuckooAuthPhoneActivity.class);
        // Skipping the bind leaves the account without a phone, which is the state this test
        // needs.
        tap(bind, R.id.tv_skip);
        app.until(MainActivity.class);

        SettingActivity settings = settings();
        tap(settings, R.id.ll_logout_account);
        LoginOutRulesActivity rules = app.until(LoginOutRulesActivity.class);
        tap(rules, R.id.login_out_comfim_tv);
        app.run(500);
        // Deletion is refused on the rules screen with the bind-phone message, and that screen
        // stays on top.
        assertEquals(rules.getString(R.string.bind_phone_error), AppDriver.toast());
        assertSame(rules, app.top());
        assertFalse(known.deleted);
    }

    // ------------------------------------------------------------------------------- feedback

    /** Text, phone and a picture: the picture is uploaded, the server keeps the feedback. */
    @Test
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        loggedIn("13800000002");
        SettingActivity settings = settings();
        tap(settings, R.id.ll_feedback);
        FeedbackActivity feedback = app.until(FeedbackActivity.class);
        app.run(500); // the upload settings arrive
        AppDriver.type(feedback, R.id.feedbackI_ed, "房间里的音乐有时会卡顿一下");
        AppDriver.type(feedback, R.id.phone_ed, "13800000002");
        androidx.recyclerview.widget.RecyclerView pictures = feedback.findViewById(R.id.recycler);
        app.until("the add-picture tile", () -> pictures.getChildCount() > 0);
        // The first tile in the grid is the add-picture tile; clicking it opens the picker that
        // pickPicture then answers.
        pictures.getChildAt(0).performClick();
        app.pickPicture(feedback, "feedback.png");
        tap(feedback, R.id.preservation);
        app.until("the feedback screen closes", () -> app.top() == settings);

        assertEquals("感谢你的反馈", AppDriver.toast());
        // The first stored feedback; its uid must be the logged-in user 1002.
        JSONObject sent = BackendServer.store().feedbacks.get(0);
        assertEquals(1002, sent.getIntValue("uid"));
        assertEquals("房间里的音乐有时会卡顿一下", sent.getString("content"));
        assertEquals("13800000002", sent.getString("tel"));
        assertTrue(sent.getString("img").contains("/upload"));
    }

    /** Text under 10 characters is refused before anything is sent. */
    @Test
    public void shortFeedbackIsRefused() {
        loggedIn("13800000002");
        SettingActivity settings = settings();
        tap(settings, R.id.ll_feedback);
        FeedbackActivity feedback = app.until(FeedbackActivity.class);
        // Three characters, under the ten the screen requires.
        AppDriver.type(feedback, R.id.feedbackI_ed, "太卡了");
        AppDriver.type(feedback, R.id.phone_ed, "13800000002");
        tap(feedback, R.id.preservation);
        app.run(500);

        assertEquals(feedback.getString(R.string.please_input_content_10), AppDriver.toast());
        assertSame(feedback, app.top());
        // The refusal happens in the app, so the server receives no feedback.
        assertTrue(BackendServer.store().feedbacks.isEmpty());
    }
}
