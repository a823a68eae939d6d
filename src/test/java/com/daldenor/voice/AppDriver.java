package com.daldenor.voice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.daldenor.backend.BackendServer;
import com.daldenor.voice.dialog.InitUserRuleDialog;
import com.daldenor.voice.ui.BogoVoiceCodeLoginActivity;
import com.daldenor.voice.ui.BogoVoiceLoginActivity;
import com.daldenor.voice.ui.BogoVoiceLoginSendCodeActivity;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as a phone would, for the start and the tests: the backend
 * stand-in in-process, the launcher intent, each screen the app starts built in turn (the one below
 * paused and stopped, finished ones destroyed), the clock and main looper run forward in small
 * steps while the stand-in's answers come in on OkHttp's threads, and what the user sees (visible
 * texts, the dialog shown, the latest toast).
 */
final class AppDriver {

    /** App time per step; a little real time passes too, for the answers of the stand-in. */
    static final long STEP_MS = 50;
    private static final long WAIT_MS = 20_000;

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** Each open screen's task (its affinity): the task it was started in, or its own for a singleTask screen. */
    private final Map<ActivityController<? extends Activity>, String> tasks = new HashMap<>();

    /** The drivers made so far whose screens may still be open; the current test's is the last. */
    private static final List<AppDriver> DRIVERS = new ArrayList<>();

    AppDriver() {
        DRIVERS.add(this);
    }

    /**
     * Starts the backend stand-in with a fresh state on the port of the server_url setting; when
     * that port is taken, on a free one, which the server_url property then names for the app.
     */
    static void startBackend() throws IOException {
        closeLeftOpen();
        try {
            BackendServer.start(BackendServer.portFromSetting());
        } catch (BindException e) {
            int port;
            try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(BackendServer.HOST))) {
                port = s.getLocalPort();
            }
            System.setProperty("server_url", "http://" + BackendServer.HOST + ":" + port);
            BackendServer.start(port);
        }
    }

    /**
     * The screens earlier tests left open (their process is gone) are closed through their own
     * lifecycle, so that what they registered (EventBus subscribers, the open chat of the chat
     * kit, timers) no longer answers in this test. Their calls to the stopped server end first.
     */
    private static void closeLeftOpen() {
        if (DRIVERS.size() < 2) {
            return; // only this test's screens
        }
        while (DRIVERS.size() > 1) {
            List<ActivityController<? extends Activity>> left = DRIVERS.remove(0).screens;
            for (int i = left.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = left.get(i);
                try {
                    c.get().finish();
                    if (i == left.size() - 1) {
                        c.pause(); // the one in front; those below were stopped when it opened
                    }
                    c.stop().destroy();
                } catch (RuntimeException e) {
                    // a screen of the gone process that fails to close: nothing of this test is in it
                }
            }
            left.clear();
        }
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 200 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * A new install: nothing stored. Robolectric keeps one class loader for all tests of a run, so
     * the app's stores (singletons) may still hold what an earlier test wrote; they are emptied
     * through the app's own calls.
     */
    static void freshInstall() {
        SaveData.getInstance().clearData();
        ConfigModel.saveInitData(null);
        SPUtils.getInstance().clear();
        openClickGuards();
    }

    /**
     * A new process: the libraries' guards against double taps (statics) let the first tap through.
     * ButterKnife lets one click through per main-looper turn and opens again by a posted task,
     * which is dropped when a test ends with it still queued; the picture picker ignores a second
     * open within 800 ms of its clock, and the test clock starts again at each test, so an open
     * late in an earlier test would block the opens early in the next ones.
     */
    private static void openClickGuards() {
        try {
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            java.lang.reflect.Field lastOpen = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastOpen.setAccessible(true);
            lastOpen.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher's tap on the app's icon: the ACTION_MAIN / CATEGORY_LAUNCHER activity, shown. */
    Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return show(intent);
    }

    /** One step: app time runs on, the main looper runs what is due, and started screens open. */
    void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ComponentName target = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            if (target != null) { // nothing in the app answers e.g. the home screen
                show(new Intent(intent).setComponent(target));
            }
        }
        closeFinished();
    }

    /** Steps until the condition holds (at most WAIT_MS of real time). */
    void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; on screen: "
                        + (top() == null ? "nothing" : top().getClass().getSimpleName() + " " + texts(top())));
            }
            step();
        }
    }

    /** Steps until a screen of this class is in front, and gives it. */
    <T extends Activity> T until(Class<T> screen) {
        until(screen.getSimpleName(), () -> screen.isInstance(top()));
        return screen.cast(top());
    }

    /** Steps for this much app time. */
    void run(long millis) {
        for (long t = 0; t < millis; t += STEP_MS) {
            step();
        }
    }

    /** The activity in front, or null when all have closed. */
    Activity top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    /** The screen in front made again with its saved state, as a turn of the device does. */
    Activity recreate() {
        return screens.get(screens.size() - 1).recreate().get();
    }

    /** The dialog on screen, or null. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The text of the latest toast (a plain one, or one with its own view), or null. */
    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        if (text == null && toast != null && toast.getView() != null) {
            text = String.join(" ", texts(toast.getView()));
        }
        return text;
    }

    /** Whether a toast with this text was shown (a plain one, or one with its own view). */
    static boolean toasted(String text) {
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && String.join(" ", texts(t.getView())).equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** A user's tap on the view with this id (it must be on screen and enabled). */
    static void tap(View root, int id) {
        View v = root.findViewById(id);
        if (v == null || !v.isShown() || !v.isEnabled()) {
            throw new AssertionError("not tappable: " + root.getResources().getResourceEntryName(id));
        }
        v.performClick();
    }

    static void tap(Activity screen, int id) {
        tap(screen.getWindow().getDecorView(), id);
    }

    static void tap(Dialog dialog, int id) {
        tap(dialog.getWindow().getDecorView(), id);
    }

    /** A user types this text into the field with this id. */
    static void type(Activity screen, int id, String text) {
        TextView field = screen.findViewById(id);
        field.setText(text);
    }

    static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The non-empty texts of the visible TextViews under root (of a pager, the page shown). */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) v.getParent();
            if (pager.getWidth() > 0 && (v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth())) {
                return; // a page the pager keeps beside the one shown
            }
        }
        if (v instanceof TextView) {
            String text = String.valueOf(((TextView) v).getText()).trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A new install's way to the login screen: launch, agree to the rules, wait out the countdown. */
    BogoVoiceLoginActivity toLoginScreen() {
        launch();
        until("the rules dialog", () -> dialog() instanceof InitUserRuleDialog);
        tap(dialog(), R.id.dialog_rules_agree);
        return until(BogoVoiceLoginActivity.class);
    }

    /**
     * On from the login screen to the code screen: tick the rules box, open code login, enter the
     * phone; the code is sent when the screen opens.
     */
    BogoVoiceLoginSendCodeActivity askForCode(String phone) {
        BogoVoiceLoginActivity login = toLoginScreen();
        tap(login, R.id.rules_check_box);
        tap(login, R.id.code_login_tv);
        BogoVoiceCodeLoginActivity codeLogin = until(BogoVoiceCodeLoginActivity.class);
        type(codeLogin, R.id.et_mobile, phone);
        int toasts = ShadowToast.shownToastCount();
        tap(codeLogin, R.id.btn_submit);
        BogoVoiceLoginSendCodeActivity codeScreen = until(BogoVoiceLoginSendCodeActivity.class);
        until("the server's answer to sending the code", () -> ShadowToast.shownToastCount() > toasts);
        return codeScreen;
    }

    /**
     * The user picks one picture in the gallery the screen opened: the picker closes and the
     * screen gets the picture (a file the gallery holds).
     */
    void pickPicture(Activity screen, String name) throws Exception {
        until("the gallery", () -> top() instanceof com.luck.picture.lib.PictureSelectorActivity);
        Intent result = pictureResult(screen, name);
        Activity gallery = top();
        gallery.setResult(Activity.RESULT_OK, result);
        gallery.finish();
        until("back from the gallery", () -> top() == screen);
        shadowOf(screen).receiveResult(new Intent(screen, com.luck.picture.lib.PictureSelectorActivity.class), Activity.RESULT_OK, result);
        step();
    }

    /** What the gallery hands back for one picked picture: a small PNG of this name in the screen's cache. */
    static Intent pictureResult(Activity screen, String name) throws java.io.IOException {
        java.io.File file = new java.io.File(screen.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        return com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media)));
    }

    /** Closes the app's screens: what a user's leaving the app (and the system) does. */
    void closeAll() {
        for (ActivityController<? extends Activity> c : screens) {
            c.get().finish();
        }
        closeFinished();
    }

    /**
     * Opens a screen as the system would: the one in front pauses, the new one shows, the old one
     * stops. A singleTask screen that is open already comes to the front with the new intent, and
     * the screens of its task above it close.
     */
    private Activity show(Intent intent) {
        ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("started activity not in the build: " + intent.getComponent(), e);
        }
        // null for a library's screen, which the app's manifest doesn't declare (a standard one)
        ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        boolean singleTask = info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        ActivityController<? extends Activity> open = null;
        for (ActivityController<? extends Activity> c : screens) {
            if (singleTask && type.isInstance(c.get()) && !c.get().isFinishing()) {
                open = c;
            }
        }
        if (open == below && open != null) {
            open.pause().newIntent(intent).resume();
            return open.get();
        }
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> c;
        if (open != null) {
            for (int i = screens.indexOf(open) + 1; i < screens.size(); i++) {
                if (tasks.get(screens.get(i)).equals(tasks.get(open))) {
                    screens.get(i).get().finish();
                }
            }
            screens.remove(open);
            c = open.newIntent(intent).restart().resume();
        } else {
            String task = below != null && (info == null || !singleTask && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0)
                    ? tasks.get(below) : info.taskAffinity;
            c = Robolectric.buildActivity(type, intent).setup();
            tasks.put(c, task);
        }
        screens.add(c);
        if (below != null) {
            below.stop();
        }
        closeFinished();
        return c.get();
    }

    /** Finished screens are destroyed; when the one in front went, the one below comes back. */
    private void closeFinished() {
        boolean topGone = false;
        int last = screens.size() - 1;
        for (int i = last; i >= 0; i--) {
            ActivityController<? extends Activity> c = screens.get(i);
            if (!c.get().isFinishing()) {
                continue;
            }
            boolean isTop = i == last;
            if (isTop) {
                c.pause();
            }
            c.stop().destroy();
            screens.remove(i);
            tasks.remove(c);
            topGone |= isTop;
        }
        if (topGone && !screens.isEmpty()) {
            screens.get(screens.size() - 1).restart().resume();
        }
    }
}
