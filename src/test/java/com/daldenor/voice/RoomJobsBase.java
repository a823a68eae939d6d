package com.daldenor.voice;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.ui.BogoVoiceLoginSendCodeActivity;
import com.daldenor.voice.ui.MainActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.LiveRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * What the room job tests share: a user logs in with the phone code, gets the microphone
 * permission and enters a room as the app does (Common.enterLiveRoom); taps on texts in lists.
 */
abstract class RoomJobsBase {

    /** 小鹿 (1001): owns room 1001 (阿杰 1002 is its admin, and inside); follows only 1002. */
    static final String DEER = "13800000001";
    static final int DEER_ID = 1001;
    /** 晚风 (1003): owns room 1003. */
    static final int WIND_ID = 1003;

    final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startBackend();
        AppDriver.freshInstall();
    }

    @After
    public void tearDown() {
        app.closeAll();
        BackendServer.stop();
    }

    static Store store() {
        return BackendServer.store();
    }

    static Store.Room room(int owner) {
        return store().rooms.get(owner);
    }

    /** Logs in with the code the server sends to this phone; gives the main screen. */
    MainActivity login(String phone) {
        BogoVoiceLoginSendCodeActivity codeScreen = app.askForCode(phone);
        AppDriver.type(codeScreen, R.id.et_code, BackendServer.lastSmsCode(phone));
        AppDriver.tap(codeScreen, R.id.btn_login);
        return app.until(MainActivity.class);
    }

    /** From the main screen into the room of this owner, with the microphone allowed; loaded. */
    /** The user allows the microphone (the app asks before entering a room). */
    static void grantMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    LiveRoomActivity enter(Activity from, int owner) {
        grantMicrophone();
        Common.enterLiveRoom(from, String.valueOf(owner));
        LiveRoomActivity room = app.until(LiveRoomActivity.class);
        app.until("the room loaded", () -> room.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        return room;
    }

    LiveRoomActivity enterAs(String phone, int owner) {
        return enter(login(phone), owner);
    }

    /** Steps until a dialog showing this text is on screen; gives it. */
    Dialog dialogWith(String text) {
        app.step(); // the tap's work runs (ButterKnife takes the next tap only after a step)
        app.until("a dialog with \"" + text + "\"", () -> AppDriver.dialog() != null
                && AppDriver.texts(AppDriver.dialog()).contains(text));
        return AppDriver.dialog();
    }

    /** Steps until a dialog with this view shown is on screen; gives it. */
    Dialog dialogShowing(int id) {
        app.step();
        app.until("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(id) != null
                        && AppDriver.dialog().findViewById(id).isShown());
        return AppDriver.dialog();
    }

    static String text(Activity a) {
        return String.join(" | ", AppDriver.texts(a));
    }

    static String text(Dialog d) {
        return String.join(" | ", AppDriver.texts(d));
    }

    /** A user's tap on the shown text: on the row or button that carries it. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + AppDriver.texts(root));
        }
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Whether a text (not a field's input) is shown for the user to tap. */
    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    static void tapText(Dialog d, String text) {
        tapText(d.getWindow().getDecorView(), text);
    }

    /**
     * What the system does when a screen that was started for a result closes: its result goes
     * back to the screen that asked for it.
     */
    void returnResult(Activity finished, Activity caller) {
        app.until(finished.getClass().getSimpleName() + " closed", finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** A user's tap on the button with this id in the list row that shows this text. */
    static void tapInRow(Activity a, String rowText, int id) {
        View v = find(a.getWindow().getDecorView(), rowText);
        if (v == null) {
            throw new AssertionError("no row \"" + rowText + "\" on screen: " + AppDriver.texts(a));
        }
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        AppDriver.tap(v, id);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) v.getParent();
            if (pager.getWidth() > 0 && (v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth())) {
                return null; // a page beside the one shown
            }
        }
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
