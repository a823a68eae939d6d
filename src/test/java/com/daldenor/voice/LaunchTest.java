/*
 * Covers the splash screen on a fresh install: it fetches the config, shows the rules dialog and
 * counts down to login. Other tests cover refusing the rules, a config error sent by the server,
 * and a server that is unreachable at first. Every test starts the backend and wipes the install
 * before launching, and stops the backend afterwards. Durations are measured with
 * SystemClock.uptimeMillis around the driver's waits.
 */
package com.daldenor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.daldenor.backend.BackendServer;
import com.daldenor.voice.dialog.InitUserRuleDialog;
import com.daldenor.voice.ui.BogoVoiceLoginActivity;
import com.daldenor.voice.ui.SplashActivity;
import com.http.okhttp.base.ConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first launch on a new install: config from the server, the rules dialog, the countdown. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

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
     * Waits until the shown dialog is the rules dialog and returns it. The cast assumes the dialog
     * has not changed between the wait and the second dialog() call.
     */
    private InitUserRuleDialog rulesDialog() {
        app.until("the rules dialog", () -> AppDriver.dialog() instanceof InitUserRuleDialog);
        return (InitUserRuleDialog) AppDriver.dialog();
    }

    @Test
    public void newInstallLoadsConfigShowsRulesThenCountsDownToLogin() {
        Activity splash = app.launch();
        assertTrue(splash instanceof SplashActivity);

        InitUserRuleDialog rules = rulesDialog();
        // open_app_time holds the countdown length in seconds, as a string. The countdown text
        // must start at this value.
        String openSeconds = ConfigModel.getInitData().getOpen_app_time();
        assertEquals("3", openSeconds); // the stand-in's config
        assertTrue(AppDriver.texts(rules).contains(splash.getString(R.string.private_rules_f)
                + "\n" + splash.getString(R.string.private_rules_s)));

        AppDriver.tap(rules, R.id.dialog_rules_agree);
        // The time is taken right after the agree tap, so the check before login measures the
        // whole countdown.
        long agreedAt = SystemClock.uptimeMillis();
        // One step lets the dialog close and the countdown start.
        app.step();
        assertNull(AppDriver.dialog());
        // Agreeing stores false under isShowRuleDialog. The default of true is what an unset key
        // reads as.
        assertFalse(SPUtils.getInstance().getBoolean("isShowRuleDialog", true));
        TextView count = splash.findViewById(R.id.time_text);
        assertTrue(splash.findViewById(R.id.text_timebtn).isShown());
        assertEquals(openSeconds, count.getText().toString());
        // The splash must still be on top at "1", so the countdown does not leave before its last
        // second.
        app.until("the countdown at 1", () -> "1".equals(count.getText().toString()));
        assertSame(splash, app.top());

        app.until(BogoVoiceLoginActivity.class);
        // With open_app_time at "3", at least 3000 ms must pass between agreeing and reaching
        // login.
        assertTrue(SystemClock.uptimeMillis() - agreedAt >= 3000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheRulesClosesTheSplash() {
        Activity splash = app.launch();
        AppDriver.tap(rulesDialog(), R.id.dialog_rules_disagree);
        // Five seconds is longer than the three-second countdown, so any late navigation would
        // have happened by now.
        app.run(5000);

        assertTrue(splash.isFinishing());
        assertNull(app.top());
        // Refusing leaves the flag unset, so the rules dialog would show again on the next launch.
        assertTrue(SPUtils.getInstance().getBoolean("isShowRuleDialog", true));
    }

    @Test
    public void aConfigErrorShowsItsMessageAndTheAppStaysOnTheSplash() {
        String closed = "服务器维护中，请稍后再试";
        // Setting maintenance makes the server answer the config request with this message as an
        // error.
        BackendServer.store().maintenance = closed;
        Activity splash = app.launch();

        app.until("the server's message", () -> closed.equals(AppDriver.toast()));
        app.run(5000);
        assertSame(splash, app.top());
        assertFalse(splash.isFinishing());
        // No rules dialog appears when the config request failed.
        assertNull(AppDriver.dialog());
    }

    @Test
    public void whileTheServerIsUnreachableTheSplashAsksAgainAndSkipWaits() throws Exception {
        // The server is stopped before launch, so the first config request fails.
        BackendServer.stop();
        Activity splash = app.launch();
        app.until("the error toast", () -> splash.getString(R.string.request_service_error).equals(AppDriver.toast()));
        // A skip tap before any config has loaded answers "wait" instead of leaving.
        AppDriver.tap(splash, R.id.text_timebtn);
        app.until("the skip's answer", () -> "wait".equals(AppDriver.toast()));
        app.run(3000);
        assertSame(splash, app.top());
        assertNull(AppDriver.dialog());

        AppDriver.startBackend();
        // After the backend restarts, the rules dialog appears without a new launch, so the splash
        // asked for the config again by itself.
        AppDriver.tap(rulesDialog(), R.id.dialog_rules_agree);
        assertEquals("3", ConfigModel.getInitData().getOpen_app_time());
        app.step();
        // After agreeing, skip moves to login at once, well within the three-second countdown; the
        // timing check below proves it.
        AppDriver.tap(splash, R.id.text_timebtn);
        long tappedAt = SystemClock.uptimeMillis();
        app.until(BogoVoiceLoginActivity.class);
        assertTrue(SystemClock.uptimeMillis() - tappedAt < 1000);
    }

    /** Leaving the splash while the server is unreachable: once the server is back, no rules dialog appears. */
    @Test
    public void aSplashLeftWhileTheServerIsUnreachableShowsNothingOnceItIsBack() throws Exception {
        BackendServer.stop();
        Activity splash = app.launch();
        app.until("the error toast", () -> splash.getString(R.string.request_service_error).equals(AppDriver.toast()));
        // Leaving while the config request is failing must stop any further retries.
        splash.onBackPressed();
        app.until("the splash closed", () -> app.top() == null);

        AppDriver.startBackend();
        // Three seconds with the server back would be enough for a pending retry to fire.
        app.run(3000);
        assertNull(AppDriver.dialog());
        assertNull(ConfigModel.getInitData().getOpen_app_time()); // the config was not asked for again
    }
}
