package com.daldenor.voice;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.daldenor.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Objects;

/**
 * The start (mvn -B -q test -Pstart): the backend stand-in starts in-process, Robolectric creates
 * the app from the manifest, and the launcher intent opens its launcher activity. Then the app
 * runs on its own; each screen it reaches (an activity or a dialog shown) is printed with its
 * visible texts, until no new screen has come for a while. On a new install the rules dialog
 * shows, and the start agrees to it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final long SETTLE_MS = 6_000;
    private static final long MAX_REAL_MS = 120_000;

    @Test
    public void start() throws Exception {
        AppDriver.startBackend();
        try {
            AppDriver app = new AppDriver();
            Object shown = app.launch();
            print(shown);
            String toast = null;
            long quietSince = SystemClock.uptimeMillis();
            long end = System.currentTimeMillis() + MAX_REAL_MS;
            while (SystemClock.uptimeMillis() - quietSince < SETTLE_MS && System.currentTimeMillis() < end) {
                Dialog dialog = AppDriver.dialog();
                Object now = dialog != null ? dialog : app.top();
                if (now != shown) {
                    shown = now;
                    quietSince = SystemClock.uptimeMillis();
                    print(now);
                    View agree = dialog == null ? null : dialog.findViewById(R.id.dialog_rules_agree);
                    if (agree != null) {
                        System.out.println("  tap: " + ((TextView) agree).getText());
                        agree.performClick();
                    }
                }
                if (!Objects.equals(toast, AppDriver.toast())) {
                    toast = AppDriver.toast();
                    System.out.println("  toast: " + toast);
                }
                app.step();
            }
            System.out.println("settled on:");
            print(AppDriver.dialog() != null ? AppDriver.dialog() : app.top());
        } finally {
            BackendServer.stop();
        }
    }

    private static void print(Object screen) {
        if (screen == null) {
            System.out.println("(no screen: the app has closed)");
        } else if (screen instanceof Dialog) {
            System.out.println("dialog " + screen.getClass().getName() + " " + AppDriver.texts((Dialog) screen));
        } else {
            System.out.println("screen " + screen.getClass().getName() + " " + AppDriver.texts((Activity) screen));
        }
    }
}
