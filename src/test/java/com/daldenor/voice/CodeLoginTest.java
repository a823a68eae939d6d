/*
 * Drives the app's phone-and-SMS-code login against the in-process BackendServer, checking both
 * the screens and the server's Store. Before each test the backend is started and the install
 * wiped. The code is read from the server with lastSmsCode rather than from the UI. tearDown stops
 * the server, so each test begins with its own backend.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.ui.BogoVoiceCodeLoginActivity;
import com.daldenor.voice.ui.BogoVoiceLoginActivity;
import com.daldenor.voice.ui.BogoVoiceLoginSendCodeActivity;
import com.daldenor.voice.ui.MainActivity;
import com.http.okhttp.base.SaveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Logging in with a phone and the SMS code the server sends to it. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    /** A phone of an account the stand-in knows (its profile is complete). */
    private static final String PHONE = "13800000001";

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        AppDriver.freshInstall();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Scans every stored user and returns the first whose mobile equals the phone, or null if none
     * has it. The phone must not be null, because equals is called on it.
     */
    private static Store.User userWithPhone(String phone) {
        for (Store.User u : BackendServer.store().users.values()) {
            if (phone.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    @Test
    public void theCodeTheServerSentLogsInAndTheHallListsItsRooms() {
        // askForCode leaves the app on the code-entry screen after the server has been asked to
        // send the SMS.
        BogoVoiceLoginSendCodeActivity codeScreen = app.askForCode(PHONE);
        String code = BackendServer.lastSmsCode(PHONE);
        assertNotNull(code);
        assertEquals("验证码已发送", AppDriver.toast());
        // All visible texts are joined into one string so the phone number can be found wherever
        // the screen prints it.
        assertTrue(String.join(" ", AppDriver.texts(codeScreen)).contains(PHONE));

        AppDriver.type(codeScreen, R.id.et_code, code);
        AppDriver.tap(codeScreen, R.id.btn_login);
        // Waits until the main screen is reached and returns it.
        MainActivity main = app.until(MainActivity.class);

        // The user is looked up by phone, so the id and token that SaveData kept can be compared
        // with what the server issued.
        Store.User user = userWithPhone(PHONE);
        assertTrue(SaveData.getInstance().isIsLogin());
        assertEquals(String.valueOf(user.id), SaveData.getInstance().getId());
        assertEquals(user.token, SaveData.getInstance().getToken());
        assertNull(BackendServer.lastSmsCode(PHONE)); // a code logs in once
        // The room titles come from the Store, so the check follows whatever rooms the server
        // holds instead of a fixed list.
        List<String> rooms = new ArrayList<>();
        for (Store.Room room : BackendServer.store().rooms.values()) {
            rooms.add(room.title);
        }
        app.until("the hall's rooms " + rooms, () -> AppDriver.texts(main).containsAll(rooms));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        BogoVoiceLoginSendCodeActivity codeScreen = app.askForCode(PHONE);
        String code = BackendServer.lastSmsCode(PHONE);
        // Derives a four-digit code that always differs from the real one. For example, "0042"
        // becomes "0043", and "9999" wraps through % 10000 to 0, formatted as "0000".
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);

        AppDriver.type(codeScreen, R.id.et_code, wrong);
        AppDriver.tap(codeScreen, R.id.btn_login);
        app.until("the server's message", () -> "验证码错误".equals(AppDriver.toast()));
        // Running one more second gives any delayed navigation time to happen before the test
        // checks that the screen stayed put.
        app.run(1000);

        assertSame(codeScreen, app.top());
        assertFalse(SaveData.getInstance().isIsLogin());
        // The server never completed a login, so no token was issued.
        assertNull(userWithPhone(PHONE).token);
        assertEquals(code, BackendServer.lastSmsCode(PHONE)); // the right one still works
    }

    @Test
    public void codeLoginNeedsTheRulesTickedAndAPhoneNumber() {
        BogoVoiceLoginActivity login = app.toLoginScreen();
        // The rules box is not yet ticked, so this tap must only toast and leave the login screen
        // on top.
        AppDriver.tap(login, R.id.code_login_tv);
        app.run(500);
        assertEquals(login.getString(R.string.please_apply_rules), AppDriver.toast());
        assertSame(login, app.top());

        AppDriver.tap(login, R.id.rules_check_box);
        AppDriver.tap(login, R.id.code_login_tv);
        BogoVoiceCodeLoginActivity codeLogin = app.until(BogoVoiceCodeLoginActivity.class);
        // The number has eleven digits but fails the app's phone check, so no SMS may be requested
        // for it.
        String notAPhone = "12345678901";
        AppDriver.type(codeLogin, R.id.et_mobile, notAPhone);
        AppDriver.tap(codeLogin, R.id.btn_submit);
        app.run(500);
        assertEquals(login.getString(R.string.phone_illegal), AppDriver.toast());
        assertSame(codeLogin, app.top());
        // A null code proves the request never reached the server.
        assertNull(BackendServer.lastSmsCode(notAPhone));
    }
}
