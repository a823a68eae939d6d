package com.daldenor.voice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldenor.backend.BackendServer;
import com.daldenor.backend.Store;
import com.daldenor.voice.json.JsonRequestConfig;
import com.daldenor.voice.json.JsonRequestUserBase;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Call;
import okhttp3.Response;

/**
 * What the wallet, certification and play-with job tests share: a fresh backend, a login the way
 * the app logs in (the config the splash saves, then the phone-code login's answer kept by
 * SaveData.loginSuccess), opening a screen with its starter's Intent, and taps on shown texts.
 */
abstract class WalletCertPlayJobsBase {

    final AppDriver app = new AppDriver();

    @Before
    public void startServer() throws Exception {
        AppDriver.startBackend();
        AppDriver.freshInstall();
    }

    @After
    public void stopServer() {
        app.closeAll();
        BackendServer.stop();
    }

    /** The answer to one Api call, stepping the app until it comes. */
    String answer(java.util.function.Consumer<StringCallback> call) {
        String[] out = new String[1];
        call.accept(new StringCallback() {
            @Override
            public void onSuccess(String s, Call c, Response r) {
                out[0] = s;
            }
        });
        app.until("the server's answer", () -> out[0] != null);
        return out[0];
    }

    /** Logs in the seed user with this phone as the app does, and gives its state in the stand-in. */
    Store.User login(String phone) {
        ConfigModel.saveInitData(JsonRequestConfig.getJsonObj(answer(Api::getConfigData)).getData());
        answer(cb -> Api.sendCode(phone, "86", cb));
        String code = BackendServer.lastSmsCode(phone);
        SaveData.loginSuccess(JsonRequestUserBase.getJsonObj(
                answer(cb -> Api.doMobileLogin(phone, code, "86", "", "", "", cb))).getData());
        return user(Integer.parseInt(SaveData.getInstance().getId()));
    }

    static Store.User user(int id) {
        return BackendServer.store().users.get(id);
    }

    /** Opens a screen with the Intent its starter builds, and waits until it is in front. */
    <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen), screen);
    }

    <T extends Activity> T open(Intent intent, Class<T> screen) {
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return app.until(screen);
    }

    /** Waits until the screen (or dialog) under root shows this text. */
    void waitText(View root, String text) {
        app.until("'" + text + "' in " + AppDriver.texts(root), () -> AppDriver.texts(root).contains(text));
    }

    void waitText(Activity screen, String text) {
        waitText(screen.getWindow().getDecorView(), text);
    }

    /** Taps the add tile (the last one) of a picture grid. */
    void tapAddPicture(androidx.recyclerview.widget.RecyclerView grid) {
        app.until("the add tile", () -> grid.getChildCount() > 0);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        app.step();
    }

    /** The user scrolls the list until a view with this id shows this text, and taps it. */
    void scrollAndTap(androidx.recyclerview.widget.RecyclerView list, int id, String text) {
        for (int i = 0; ; i++) {
            View v = find(list, id, text);
            if (v != null) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                app.step();
                return;
            }
            if (list.getAdapter() == null || i >= list.getAdapter().getItemCount()) {
                throw new AssertionError("'" + text + "' not in the list: " + AppDriver.texts(list));
            }
            list.scrollToPosition(i);
            app.step();
        }
    }

    /** A user's tap on the view with this id; the app then runs one step, as between two taps. */
    void tap(Activity screen, int id) {
        AppDriver.tap(screen, id);
        app.step();
    }

    void tap(android.app.Dialog dialog, int id) {
        AppDriver.tap(dialog, id);
        app.step();
    }

    void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    void tapText(View root, String text) {
        tapOn(root, text);
        app.step();
    }

    /** A user's tap on the shown text: the nearest clickable view holding it takes the click. */
    static void tapOn(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no '" + text + "' on screen: " + AppDriver.texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        return find(v, View.NO_ID, text);
    }

    /** The shown TextView with this text (and this id, unless NO_ID) under v, or null. */
    private static View find(View v, int id, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && (id == View.NO_ID || v.getId() == id)
                && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The gallery's answer to the screen's last picture pick: one new picture file, as the picker
     * hands it back (the system delivers the result to the screen).
     */
    void pickPicture(Activity screen, String name) throws java.io.IOException {
        if (app.top() instanceof com.luck.picture.lib.PictureSelectorActivity) {
            app.top().finish(); // the picker closes once the user has chosen
            app.step();
        }
        Intent result = AppDriver.pictureResult(screen, name + ".png");
        org.robolectric.Shadows.shadowOf(screen).receiveResult(
                new Intent(screen, com.luck.picture.lib.PictureSelectorActivity.class), Activity.RESULT_OK, result);
    }

    /** The system hands a finished screen's result to the one that started it for a result. */
    static void returnResult(Activity finished, Activity starter) {
        org.robolectric.Shadows.shadowOf(starter).receiveResult(new Intent(starter, finished.getClass()),
                org.robolectric.Shadows.shadowOf(finished).getResultCode(),
                org.robolectric.Shadows.shadowOf(finished).getResultIntent());
    }

    static String text(Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }
}
