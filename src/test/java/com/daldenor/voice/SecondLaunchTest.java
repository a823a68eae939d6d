/*
 * Checks that a second launch of the app skips the rules dialog and goes through the splash
 * straight to the right screen. Each test first reaches a state through one run, either logged in
 * by SMS code or left at the login screen, then relaunchUntil closes every activity, launches
 * again and checks every poll until the target screen is on top.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daldenor.backend.BackendServer;
import com.daldenor.voice.dialog.InitUserRuleDialog;
import com.daldenor.voice.ui.BogoVoiceLoginActivity;
import com.daldenor.voice.ui.BogoVoiceLoginSendCodeActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launching again: the rules were agreed to before, so the splash counts down at once. */
@RunWith(RobolectricTestRunner.class)
public class SecondLaunchTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The backend is started before each test and stopped after it, and freshInstall runs only
        // after the backend is up.
        AppDriver.startBackend();
        AppDriver.freshInstall();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Launches again; all the way, only the splash shows (no rules dialog) until the screen comes. */
    private void relaunchUntil(Class<? extends Activity> screen) {
        // Closing all activities first makes launch start the app from nothing.
        app.closeAll();
        app.launch();
        app.until(screen.getSimpleName(), () -> {
            // The asserts run on every poll, so a rules dialog or an unexpected screen shown at
            // any moment fails the test, not only one seen at the end.
            assertFalse("rules dialog shown again", AppDriver.dialog() instanceof InitUserRuleDialog);
            assertTrue(app.top() instanceof SplashActivity || screen.isInstance(app.top()));
            return screen.isInstance(app.top());
        });
    }

    @Test
    public void aSecondLaunchWhileLoggedInGoesStraightToTheMainScreen() {
        String phone = "13800000002";
        BogoVoiceLoginSendCodeActivity codeScreen = app.askForCode(phone);
        // The login code is read from the backend's last SMS for the phone.
        AppDriver.type(codeScreen, R.id.et_code, BackendServer.lastSmsCode(phone));
        AppDriver.tap(codeScreen, R.id.btn_login);
        app.until(MainActivity.class);

        relaunchUntil(MainActivity.class);
    }

    @Test
    public void aSecondLaunchWithoutALoginGoesToTheLoginScreen() {
        app.toLoginScreen();

        relaunchUntil(BogoVoiceLoginActivity.class);
    }
}
